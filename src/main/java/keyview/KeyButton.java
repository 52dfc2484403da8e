/*
 * A text view that acts as an on-screen game key; its position, size, title, background and input
 * behaviour come from the KeyBean stored as its tag. addToLayout must run first, since it sets
 * that tag and the layout params the later methods read. setupTouchListener picks the play-mode
 * listener. The KeyEditable methods switch to edit mode: a pressed-look background, preset square
 * sizes, and resizing clamped between 33dp and 98dp.
 */
package keyview;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import com.cloud.quicdesk.R;
import com.cloud.stream.bean.KeyBean;

import touch.BaseTouchListener;
import touch.ButtonTouchListener;
import touch.EditTouchListener;
import touch.MoveTouchListener;
import touch.ToggleTouchListener;

import app.util.AppContext;
import app.util.ScreenUtils;

public class KeyButton extends AppCompatTextView implements KeyEditable {
    public KeyButton(Context context) {
        super(context, null);
    }

    /**
     * Adds this view with plain size params, so it sits at the layout's top-left, and then moves
     * it into place by translation.
     */
    public final void addToLayout(RelativeLayout layout, KeyBean bean) {
        float x, y;
        int w, h;
        // Stored position is a fraction of the screen; width and height both scale with the screen width
        if (bean.getX() != 0 || bean.getY() != 0) {
            int screenWidth = ScreenUtils.Companion.getScreenWidth(layout.getContext());
            int screenHeight = ScreenUtils.Companion.getScreenHeight(layout.getContext());
            x = bean.getX() * screenWidth;
            y = bean.getY() * screenHeight;
            w = (int) (bean.getW() * screenWidth);
            h = (int) (bean.getH() * screenWidth);
        } else {
            // Unset keys get a 56dp square centred on the screen. The int division happens before
            // widening to float, so an odd remainder is dropped.
            w = ScreenUtils.Companion.dpToPx(56);
            h = ScreenUtils.Companion.dpToPx(56);
            x = (ScreenUtils.Companion.getScreenWidth(getContext()) - w) / 2;
            y = (ScreenUtils.Companion.getScreenHeight(getContext()) - h) / 2;
        }
        // The tag is set before anything reads it back, because the other methods here cast it to
        // KeyBean.
        setTag(bean);
        final int id = bean.getId();
        final String title = bean.getTitle();
        layout.addView(this, new ViewGroup.LayoutParams(w, h));
        setId(id);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, AppContext.context.getResources().getDimensionPixelSize(R.dimen.txt_14));
        setTextColor(Build.VERSION.SDK_INT >= 23 ? AppContext.context.getColor(R.color.txt_c) : AppContext.context.getResources().getColor(R.color.txt_c));
        setGravity(Gravity.CENTER);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.END);
        setTranslationX(x);
        setTranslationY(y);
        KeyBean keyBean = (KeyBean) getTag();
        if (TextUtils.isEmpty(keyBean.getBgName())) {
            setBackgroundResource(R.drawable.bg_game_circle);
        } else {
            Drawable drawable = null;
            // getIdentifier gives 0 when no resource has that name, so a drawable is tried first
            // and a mipmap second. The background changes only when a drawable comes back.
            int res = AppContext.context.getResources().getIdentifier(keyBean.getBgName(), "drawable", AppContext.context.getPackageName());
            if (res > 0) {
                drawable = AppContext.getDrawable(res);
            } else {
                res = AppContext.context.getResources().getIdentifier(keyBean.getBgName(), "mipmap", AppContext.context.getPackageName());
                drawable = AppContext.getDrawable(res);
            }
            if (drawable != null) {
                setBackgroundDrawable(drawable);
            }
        }
        setText(title);
    }

    /**
     * Picks the play-mode listener. Any positive id gets BaseTouchListener whatever the type.
     * Otherwise, types 1 to 6 get ButtonTouchListener, 101 to 108 and 111 to 118 get
     * MoveTouchListener, 130 gets ToggleTouchListener, and every other type, including 109 and
     * 110, gets the base listener.
     */
    public void setupTouchListener() {
        View.OnTouchListener touchListener;
        if (getId() > 0) {
            touchListener = new BaseTouchListener();
        } else {
            KeyBean keyBean = (KeyBean) getTag();
            switch (keyBean.getType()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                    touchListener = new ButtonTouchListener();
                    break;
                case 101:
                case 102:
                case 103:
                case 104:
                case 105:
                case 106:
                case 107:
                case 108:
                case 111:
                case 112:
                case 113:
                case 114:
                case 115:
                case 116:
                case 117:
                case 118:
                    touchListener = new MoveTouchListener();
                    break;
                case 130:
                    touchListener = new ToggleTouchListener();
                    break;
                default:
                    touchListener = new BaseTouchListener();
                    break;
            }
        }
        setOnTouchListener(touchListener);
    }

    /**
     * Enters edit mode. A null listener leaves the current one in place, but the background still
     * switches to the pressed variant, found by appending "_pressed" to the bean's name; "key_a"
     * looks up "key_a_pressed" as a drawable, then as a mipmap.
     */
    @Override
    public final void applyTouchListener(EditTouchListener editTouchListener) {
        if (editTouchListener != null) {
            setOnTouchListener(editTouchListener);
        }
        KeyBean keyBean = (KeyBean) getTag();
        if (TextUtils.isEmpty(keyBean.getBgName())) {
            // The default pressed look is a mipmap, while addToLayout's default circle is a
            // drawable.
            setBackgroundResource(R.mipmap.bg_game_circle_pressed);
        } else {
            Drawable drawable = null;
            int res = AppContext.context.getResources().getIdentifier(keyBean.getBgName() + "_pressed", "drawable", AppContext.context.getPackageName());
            if (res > 0) {
                drawable = AppContext.getDrawable(res);
            } else {
                res = AppContext.context.getResources().getIdentifier(keyBean.getBgName() + "_pressed", "mipmap", AppContext.context.getPackageName());
                drawable = AppContext.getDrawable(res);
            }
            if (drawable != null) {
                setBackgroundDrawable(drawable);
            }
        }
    }

    /**
     * Maps a preset number to a square side. Values 2 to 10 give 39, 44, 50, 56, 61, 67, 72, 86
     * and 98dp, and any other value, 1 included, gives 33dp, so every preset lies within
     * resizeBy's 33 to 98dp range.
     */
    @Override
    public final void applySizeAndText(int num, String title) {
        int w = 0, h = 0;
        switch (num) {
            case 2:
                w = ScreenUtils.Companion.dpToPx(39);
                h = ScreenUtils.Companion.dpToPx(39);
                break;
            case 3:
                w = ScreenUtils.Companion.dpToPx(44);
                h = ScreenUtils.Companion.dpToPx(44);
                break;
            case 4:
                w = ScreenUtils.Companion.dpToPx(50);
                h = ScreenUtils.Companion.dpToPx(50);
                break;
            case 5:
                w = ScreenUtils.Companion.dpToPx(56);
                h = ScreenUtils.Companion.dpToPx(56);
                break;
            case 6:
                w = ScreenUtils.Companion.dpToPx(61);
                h = ScreenUtils.Companion.dpToPx(61);
                break;
            case 7:
                w = ScreenUtils.Companion.dpToPx(67);
                h = ScreenUtils.Companion.dpToPx(67);
                break;
            case 8:
                w = ScreenUtils.Companion.dpToPx(72);
                h = ScreenUtils.Companion.dpToPx(72);
                break;
            case 9:
                w = ScreenUtils.Companion.dpToPx(86);
                h = ScreenUtils.Companion.dpToPx(86);
                break;
            case 10:
                w = ScreenUtils.Companion.dpToPx(98);
                h = ScreenUtils.Companion.dpToPx(98);
                break;
            default:
                w = ScreenUtils.Companion.dpToPx(33);
                h = ScreenUtils.Companion.dpToPx(33);
                break;
        }
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            // Without layout params yet, the key falls back to the default 56dp size
            w = ScreenUtils.Companion.dpToPx(56);
            h = ScreenUtils.Companion.dpToPx(56);
            params = new ViewGroup.LayoutParams(w, h);
        }
        params.width = w;
        params.height = h;
        setLayoutParams(params);
        setText(title);
    }

    /**
     * Grows the key by a drag delta and returns the part of the delta actually applied after each
     * side is clamped to 33 to 98dp. Example at 3x density: a width of 120px with offsetX -40
     * gives 80, below the 99px minimum, so diff is 19, offsetX becomes -21 and the width becomes
     * 99.
     */
    @Override
    public final PointF resizeBy(float offsetX, float offsetY) {
        KeyBean keyBean = (KeyBean) getTag();
        int minSize = ScreenUtils.Companion.dpToPx(33);
        int maxSize = ScreenUtils.Companion.dpToPx(98);
        ViewGroup.LayoutParams params = getLayoutParams();
        // Compound assignment on the int width drops the fraction of the float offset, so 100 plus
        // 2.7 gives 102.
        params.width += offsetX;
        // Keys without a custom background stay round: height follows width
        if (!TextUtils.isEmpty(keyBean.getBgName())) {
            params.height += offsetY;
        } else {
            params.height = params.width;
            offsetY = offsetX;
        }
        if (params.width < minSize) {
            float diff = minSize - params.width;
            offsetX = offsetX > 0 ? offsetX - diff : offsetX + diff;
            params.width = minSize;
        } else if (params.width > maxSize) {
            float diff = params.width - maxSize;
            offsetX = offsetX > 0 ? offsetX - diff : offsetX + diff;
            params.width = maxSize;
        } else if ((params.width == maxSize) || (params.width == minSize)) {
            offsetX = 0;
        }
        // Height is clamped the same way. For round keys it equals the unclamped width and offsetY
        // equals offsetX, so both come out alike.
        if (params.height < minSize) {
            offsetY = offsetY > 0 ? (offsetY - (minSize - params.height)) : (offsetY + (minSize - params.height));
            params.height = minSize;
        } else if (params.height > maxSize) {
            offsetY = offsetY > 0 ? (offsetY - (params.height - maxSize)) : (offsetY + (params.height - maxSize));
            params.height = maxSize;
        } else if ((params.height == maxSize) || (params.height == minSize)) {
            offsetY = 0;
        }
        setLayoutParams(params);
        System.out.println("onEdit -->x:" + offsetX + ",y:" + offsetY + ",bg:" + TextUtils.isEmpty(keyBean.getBgName()));
        return new PointF(offsetX, offsetY);
    }
}
