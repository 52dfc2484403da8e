/*
 * An on-screen direction pad of four arrow icons that can be placed, sized and resized while a
 * keyboard is being edited. `inflate` builds it through data binding and keeps the binding.
 * `placeInLayout` must run next: it stores the `KeyBean` as the tag, sets each arrow's id to the
 * key code it represents, and adds the view to a `RelativeLayout` with a size and translation. The
 * size and resize methods change the layout params that step created, so calling them before it
 * would meet null params.
 */
package com.cloud.stream.ui.keyboard.view;

import touch.EditTouchListener;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;

import keyview.KeyEditable;

import com.cloud.quicdesk.R;
import com.cloud.stream.bean.KeyBean;

import app.util.ScreenUtils;

import app.databinding.ItemDirectionBinding;

public class DirectionView extends FrameLayout implements KeyEditable {

    public ItemDirectionBinding binding;

    public DirectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DirectionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The inflated root must be a `DirectionView` for this cast to work. The binding is attached
     * to the view because the constructors leave it null.
     */
    public static DirectionView inflate(Context context) {
        ItemDirectionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_direction, null, false);
        DirectionView view = (DirectionView) binding.getRoot();
        view.binding = binding;
        return view;
    }

    public final void placeInLayout(RelativeLayout ref, KeyBean bean) {
        setTag(bean);
        int width;
        int height;
        float x, y;

        // Reads the type back from the tag just set, so it is the bean's own type. Types other
        // than 11, 12 and 123 leave the arrows' ids and icons as inflated.
        int type = ((KeyBean) getTag()).getType();

        // The arrow views carry the key code they send as their id
        if (type == 11) {
            binding.upIcon.setId(KeyEvent.KEYCODE_W);
            binding.rightIcon.setId(KeyEvent.KEYCODE_D);
            binding.downIcon.setId(KeyEvent.KEYCODE_S);
            binding.leftIcon.setId(KeyEvent.KEYCODE_A);
            binding.upIcon.setImageResource(R.drawable.ic_game_w);
            binding.leftIcon.setImageResource(R.drawable.ic_game_a);
            binding.downIcon.setImageResource(R.drawable.ic_game_s);
            binding.rightIcon.setImageResource(R.drawable.ic_game_d);
        } else if (type == 12 || type == 123) {
            binding.upIcon.setId(KeyEvent.KEYCODE_DPAD_UP);
            binding.rightIcon.setId(KeyEvent.KEYCODE_DPAD_RIGHT);
            binding.downIcon.setId(KeyEvent.KEYCODE_DPAD_DOWN);
            binding.leftIcon.setId(KeyEvent.KEYCODE_DPAD_LEFT);
            binding.upIcon.setImageResource(R.drawable.ic_game_up);
            binding.rightIcon.setImageResource(R.drawable.ic_game_right);
            binding.downIcon.setImageResource(R.drawable.ic_game_down);
            binding.leftIcon.setImageResource(R.drawable.ic_game_left);
        }


        // A bean with x and y both 0 is treated as unplaced: it gets a 160dp square centred on
        // screen. The centring divides in int before the float assignment. For example, with a
        // screen 1920px wide and 160dp = 480px, x = (1920 - 480) / 2 = 720.
        if (bean.getX() == 0 && bean.getY() == 0) {
            width = ScreenUtils.Companion.dpToPx(160);
            height = ScreenUtils.Companion.dpToPx(160);
            x = (ScreenUtils.Companion.getScreenWidth(getContext()) - width) / 2;
            y = (ScreenUtils.Companion.getScreenHeight(getContext()) - height) / 2;
        } else {
            // Stored sizes are fractions of the screen width, positions fractions of the screen
            int screenWidth = ScreenUtils.Companion.getScreenWidth(getContext());
            int screenHeight = ScreenUtils.Companion.getScreenHeight(getContext());
            width = (int) (bean.getW() * (float) screenWidth);
            // Height also scales by screen width, so equal w and h give a square. For example, w =
            // h = 0.1 on a 2000px-wide screen gives 200 x 200px.
            height = (int) (bean.getH() * (float) screenWidth);
            x = (float) screenWidth * bean.getX();
            y = bean.getY() * (float) screenHeight;
        }

        if (getChildCount() > 0) {
            // Each direct `ImageView` child gets 33% of the pad's size, truncated. For example, a
            // 480px pad gives 158px icons, since 480 * 0.33 = 158.4. Other children keep their
            // size.
            final int halfWidth = (int) (width * 0.33F);
            final int halfHeight = (int) (height * 0.33F);

            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (child instanceof ImageView) {
                    ViewGroup.LayoutParams imgParams = child.getLayoutParams();
                    imgParams.width = halfWidth;
                    imgParams.height = halfHeight;
                }
            }
        }
        // Position is applied by translation from the parent's origin; the layout params added
        // below carry only width and height.
        setTranslationX(x);
        setTranslationY(y);

        ref.addView(this, new ViewGroup.LayoutParams(width, height));
    }

    @Override
    public final void applyTouchListener(EditTouchListener touchListener) {
        // The pressed-state background is set together with the edit listener.
        setOnTouchListener(touchListener);
        setBackgroundResource(R.mipmap.bg_direction_pressed);
    }

    @Override
    public final void applySizeAndText(int size, String text) {
        Context context;
        float sizeDp = 110.0F;
        // Sizes 2 to 10 map to 100 + 10 * size dp, for example 5 gives 150dp. Any other value,
        // including 1, keeps 110dp. The text argument is not used, and the view stays square.
        switch (size) {
            case 2:
                context = getContext();
                sizeDp = 120.0F;
                break;
            case 3:
                context = getContext();
                sizeDp = 130.0F;
                break;
            case 4:
                context = getContext();
                sizeDp = 140.0F;
                break;
            case 5:
                context = getContext();
                sizeDp = 150.0F;
                break;
            case 6:
                context = getContext();
                sizeDp = 160.0F;
                break;
            case 7:
                context = getContext();
                sizeDp = 170.0F;
                break;
            case 8:
                context = getContext();
                sizeDp = 180.0F;
                break;
            case 9:
                context = getContext();
                sizeDp = 190.0F;
                break;
            case 10:
                context = getContext();
                sizeDp = 200.0F;
                break;
            default:
                context = getContext();
                break;
        }

        int width = ScreenUtils.Companion.dpToPx(sizeDp);
        int height = ScreenUtils.Companion.dpToPx(sizeDp);

        // Needs the params set when `placeInLayout` added the view.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = width;
        layoutParams.height = height;

        setLayoutParams(layoutParams);
    }

    @Override
    public final PointF resizeBy(float dw, float dh) {
        // The pad is kept between 110dp and 200dp on each side, the same range `applySizeAndText`
        // produces.
        int initialSize = ScreenUtils.Companion.dpToPx(110.0F);
        int maxSize = ScreenUtils.Companion.dpToPx(200.0F);

        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        // The view stays square, so only the width change is applied
        int newWidth = (int) (layoutParams.width + dw);
        layoutParams.width = newWidth;
        layoutParams.height = newWidth;

        // Width and height both start from `newWidth`, so both clamps give the same result and the
        // view stays square. For example, at 3px per dp a 330px pad with dw = -30 would drop to
        // 300 and is held at 330.
        if (newWidth < initialSize) {
            layoutParams.width = initialSize;
        } else if (newWidth > maxSize) {
            layoutParams.width = maxSize;
        }

        if (layoutParams.height < initialSize) {
            layoutParams.height = initialSize;
        } else if (layoutParams.height > maxSize) {
            layoutParams.height = maxSize;
        }

        setLayoutParams(layoutParams);

        // Reports the requested change for both axes, not the clamped one that was applied, and
        // `dh` is not used.
        return new PointF(dw, dw);
    }
}
