/*
 * Declares the handles of item_direction: the root DirectionView and its four arrow images.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.cloud.stream.ui.keyboard.view.DirectionView;

public abstract class AbstractItemDirectionBinding extends ViewDataBinding {
    public final DirectionView directionView;
    public final ImageView downIcon;
    public final ImageView leftIcon;
    public final ImageView rightIcon;
    public final ImageView upIcon;

    public AbstractItemDirectionBinding(Object bindingComponent, View root, DirectionView directionView,
            ImageView downIcon, ImageView leftIcon, ImageView rightIcon, ImageView upIcon) {
        super(bindingComponent, root, 0);
        this.directionView = directionView;
        this.downIcon = downIcon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.upIcon = upIcon;
    }
}
