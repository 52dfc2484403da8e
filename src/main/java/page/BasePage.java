package page;

import androidx.fragment.app.FragmentActivity;

/**
 * The view side of a screen: binds its layout in {@link #onCreate} and hands clicks to its
 * {@link PageFactory}.
 */
public abstract class BasePage {
    PageFactory factory;

    public abstract void onCreate(FragmentActivity activity);

    public PageFactory getFactory() {
        return factory;
    }

    public FragmentActivity getActivity() {
        return factory.getHostActivity();
    }
}
