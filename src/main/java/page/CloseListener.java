package page;

import android.app.Activity;
import android.view.View;

/** Closes the page whose view was clicked. */
public final class CloseListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        ((Activity) v.getContext()).finish();
    }
}
