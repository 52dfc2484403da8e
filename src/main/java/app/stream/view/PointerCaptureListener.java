package app.stream.view;

import android.view.MotionEvent;
import android.view.View;

import app.stream.SettingsHolder;
import kotlin.jvm.internal.Ref;

/** Captured mouse events (pointer capture on the focused pointer view) go to the controller. */
public final class PointerCaptureListener implements View.OnCapturedPointerListener {
    public final StreamPresenter presenter;
    public final Ref.BooleanRef isRequest;
    public final Ref.BooleanRef captured;

    public PointerCaptureListener(StreamPresenter presenter, Ref.BooleanRef isRequest, Ref.BooleanRef captured) {
        this.presenter = presenter;
        this.isRequest = isRequest;
        this.captured = captured;
    }

    @Override
    public boolean onCapturedPointer(View view, MotionEvent event) {
        captured.element = true;
        SettingsHolder.getInstance().controller.sendMotionEvent(event);
        return true;
    }
}
