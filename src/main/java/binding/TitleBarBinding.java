/*
 * Exposes a title bar layout's root RelativeLayout and logo ImageView to data binding, fixed once
 * by the constructor.
 */
package binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * A data binding used with title_bar.xml layout file.
 */
public abstract class TitleBarBinding extends ViewDataBinding{

    public final ImageView          logoImage;

    public final RelativeLayout     rootLayout;

    public TitleBarBinding(Object bindingComponent,View root,
                           RelativeLayout rootLayout, ImageView logo) {
        // Zero is the count of observed local fields, so this base class watches nothing that
        // would trigger a rebind.
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.logoImage = logo;
    }
}
