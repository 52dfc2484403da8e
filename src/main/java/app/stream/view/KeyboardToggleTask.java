package app.stream.view;

/** Shows or hides the on-screen keyboard on the UI thread. */
public final class KeyboardToggleTask implements Runnable {
    public final boolean visible;
    public final StreamPresenter presenter;

    public KeyboardToggleTask(boolean visible, StreamPresenter presenter) {
        this.visible = visible;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        presenter.getView().getKeyboardModel().setKeyboardVisible(visible);
    }
}
