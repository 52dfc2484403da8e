/*
 * A Runnable that shows a toast for a privacy screen mode: 0 reports disabled, 1 reports enabled,
 * and any other mode shows nothing.
 */
package app.stream.ui;

import app.util.ToastHelper;

public final class PrivacyScreenToggle implements Runnable {
    public final int mode;

    @Override
    public final void run() {
        switch (mode) {

            case 0 : ToastHelper.Companion.show("Privacy Screen Disabled.");
                break;

            case 1 : ToastHelper.Companion.show("Privacy Screen Eanbled.");
                break;

            default : // other modes show nothing
                break;
        }
    }

    public PrivacyScreenToggle(int mode) {
        this.mode = mode;
    }
}
