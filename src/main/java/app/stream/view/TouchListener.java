package app.stream.view;

import android.view.MotionEvent;
import android.view.View;

/** Surface touches go to the current touch mode. */
public final class TouchListener implements View.OnTouchListener {
    public final StreamPresenter presenter;

    public TouchListener(StreamPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return presenter.getView().touchModel.touchHandler.handleTouch(event);
    }
}
