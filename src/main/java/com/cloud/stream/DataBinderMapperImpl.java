/*
 * Maps the stream module's layouts to their generated binding classes and maps tag strings back to
 * layout ids. The static `layoutIds` table turns a resource id into a local index from 1 to 16.
 * `getDataBinder` switches on that index and checks the root view's tag string before it
 * constructs a binding. `TagMap` goes the other way, from tag string to resource id, for
 * `getLayoutId`. The module's only dependencies are the base-adapter library mapper and the common
 * mapper.
 */
package com.cloud.stream;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.quicdesk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.databinding.ItemDirectionBinding;
import app.databinding.ActivityEditKeyboardBinding;
import app.databinding.ItemHotKeyBinding;
import app.databinding.ActivityPreviewKeyboardBinding;
import app.databinding.ItemStorageKeyboardBinding;
import app.databinding.ActivityStorageBinding;
import app.databinding.ItemStreamFloatBallBinding;
import app.databinding.StreamActivityBindingImpl;
import app.databinding.EditKeyboardBindingImpl;
import app.databinding.TitleItemBindingImpl;
import app.databinding.RecyclerPageBindingImpl;
import app.databinding.FragmentCtrlBinding;
import app.databinding.FragmentCtrlSw600dpBinding;
import app.databinding.FragmentFrameBinding;
import app.databinding.FragmentHotKeyBinding;
import app.databinding.ItemAddKeyMouseBinding;
import app.databinding.ItemAddKeyRockerBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids and values are local case numbers from 1 to 16. A missing key
     * reads as 0, which `getDataBinder` treats as "not this module's layout".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(16);

    static {
        // The numbers given here must match the case labels in `getDataBinder`. If one is
        // renumbered without the other, a layout is bound with the wrong class or rejected.
        layoutIds.put(R.layout.activity_edit_keyboard, 1);
        layoutIds.put(R.layout.activity_preview_keyboard, 2);
        layoutIds.put(R.layout.activity_storage, 3);
        layoutIds.put(R.layout.activity_stream, 4);
        layoutIds.put(R.layout.dialog_edit_keyboard, 5);
        layoutIds.put(R.layout.dialog_preview_keyboard, 6);
        layoutIds.put(R.layout.dialog_storage, 7);
        layoutIds.put(R.layout.fragment_ctrl, 8);
        layoutIds.put(R.layout.fragment_frame, 9);
        layoutIds.put(R.layout.fragment_hot_key, 10);
        layoutIds.put(R.layout.item_add_key_mouse, 11);
        layoutIds.put(R.layout.item_add_key_rocker, 12);
        layoutIds.put(R.layout.item_direction, 13);
        layoutIds.put(R.layout.item_hot_key, 14);
        layoutIds.put(R.layout.item_storage_keyboard, 15);
        layoutIds.put(R.layout.item_stream_float_ball, 16);
    }

    /**
     * Only the base-adapter and common mappers are declared, so lookups this mapper can't answer
     * go to those two.
     */
    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(2);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.cloud.common.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id outside this module's table gives 0 and returns null, so another mapper can answer
        // for it instead.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // Each inflated root is expected to carry a "layout.../<name>_0" tag string. An untagged
        // view of a known layout is a hard error rather than a null result.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case accepts only the exact tag string of its layout and throws
        // IllegalArgumentException for any other tag. For example, layout `item_hot_key` maps to
        // 14 and needs the tag "layout/item_hot_key_0".
        switch (localizedLayoutId) {
            case 1:
                if ("layout/activity_edit_keyboard_0".equals(tag)) {
                    return new ActivityEditKeyboardBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_edit_keyboard is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_preview_keyboard_0".equals(tag)) {
                    return new ActivityPreviewKeyboardBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_preview_keyboard is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_storage_0".equals(tag)) {
                    return new ActivityStorageBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_storage is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_stream_0".equals(tag)) {
                    return new StreamActivityBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_stream is invalid. Received: " + tag);
            case 5:
                if ("layout/dialog_edit_keyboard_0".equals(tag)) {
                    return new EditKeyboardBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_edit_keyboard is invalid. Received: " + tag);
            case 6:
                if ("layout/dialog_preview_keyboard_0".equals(tag)) {
                    return new TitleItemBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_preview_keyboard is invalid. Received: " + tag);
            case 7:
                if ("layout/dialog_storage_0".equals(tag)) {
                    return new RecyclerPageBindingImpl(view, component);
                }
                throw new IllegalArgumentException("The tag for dialog_storage is invalid. Received: " + tag);
            // `fragment_ctrl` has two resource variants, so this case accepts either tag. The
            // sw600dp tag is tried first and the default one second.
            case 8:
                // Example: a view tagged "layout-sw600dp/fragment_ctrl_0" with
                // `R.layout.fragment_ctrl` maps to 8 and gets `FragmentCtrlSw600dpBinding`. A view
                // tagged "layout/fragment_ctrl_0" gets `FragmentCtrlBinding`.
                if ("layout-sw600dp/fragment_ctrl_0".equals(tag)) {
                    return new FragmentCtrlSw600dpBinding(view, component);
                }
                if ("layout/fragment_ctrl_0".equals(tag)) {
                    return new FragmentCtrlBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_ctrl is invalid. Received: " + tag);
            case 9:
                if ("layout/fragment_frame_0".equals(tag)) {
                    return new FragmentFrameBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_frame is invalid. Received: " + tag);
            case 10:
                if ("layout/fragment_hot_key_0".equals(tag)) {
                    return new FragmentHotKeyBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for fragment_hot_key is invalid. Received: " + tag);
            case 11:
                if ("layout/item_add_key_mouse_0".equals(tag)) {
                    return new ItemAddKeyMouseBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_add_key_mouse is invalid. Received: " + tag);
            case 12:
                if ("layout/item_add_key_rocker_0".equals(tag)) {
                    return new ItemAddKeyRockerBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_add_key_rocker is invalid. Received: " + tag);
            case 13:
                if ("layout/item_direction_0".equals(tag)) {
                    return new ItemDirectionBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_direction is invalid. Received: " + tag);
            case 14:
                if ("layout/item_hot_key_0".equals(tag)) {
                    return new ItemHotKeyBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_hot_key is invalid. Received: " + tag);
            case 15:
                if ("layout/item_storage_keyboard_0".equals(tag)) {
                    return new ItemStorageKeyboardBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_storage_keyboard is invalid. Received: " + tag);
            case 16:
                if ("layout/item_stream_float_ball_0".equals(tag)) {
                    return new ItemStreamFloatBallBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for item_stream_float_ball is invalid. Received: " + tag);
        }
        // This point is reached only by an index in the table that has no case label; every index
        // from 1 to 16 returns or throws above.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // No layout here is bound from several root views. The method returns null for an empty
        // array, an unknown layout or a tagged first view, and throws for an untagged first view
        // of a known layout.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag or one not in `TagMap` gives 0. Otherwise the resource id stored for that tag
        // is returned.
        if (tag == null || (layoutId = TagMap.tags.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    public static final class TagMap {
        /**
         * Holds 17 entries for 16 layouts, because both `fragment_ctrl` tags map to the same
         * resource id.
         */
        public static final HashMap<String, Integer> tags;

        static {
            HashMap<String, Integer> map = new HashMap<>(17);
            // `map` and `tags` are the same object, so the puts through either name fill the same
            // table.
            tags = map;
            map.put("layout/activity_edit_keyboard_0", Integer.valueOf(R.layout.activity_edit_keyboard));
            tags.put("layout/activity_preview_keyboard_0", Integer.valueOf(R.layout.activity_preview_keyboard));
            tags.put("layout/activity_storage_0", Integer.valueOf(R.layout.activity_storage));
            tags.put("layout/activity_stream_0", Integer.valueOf(R.layout.activity_stream));
            tags.put("layout/dialog_edit_keyboard_0", Integer.valueOf(R.layout.dialog_edit_keyboard));
            tags.put("layout/dialog_preview_keyboard_0", Integer.valueOf(R.layout.dialog_preview_keyboard));
            tags.put("layout/dialog_storage_0", Integer.valueOf(R.layout.dialog_storage));
            tags.put("layout-sw600dp/fragment_ctrl_0", Integer.valueOf(R.layout.fragment_ctrl));
            tags.put("layout/fragment_ctrl_0", Integer.valueOf(R.layout.fragment_ctrl));
            tags.put("layout/fragment_frame_0", Integer.valueOf(R.layout.fragment_frame));
            tags.put("layout/fragment_hot_key_0", Integer.valueOf(R.layout.fragment_hot_key));
            tags.put("layout/item_add_key_mouse_0", Integer.valueOf(R.layout.item_add_key_mouse));
            tags.put("layout/item_add_key_rocker_0", Integer.valueOf(R.layout.item_add_key_rocker));
            tags.put("layout/item_direction_0", Integer.valueOf(R.layout.item_direction));
            tags.put("layout/item_hot_key_0", Integer.valueOf(R.layout.item_hot_key));
            tags.put("layout/item_storage_keyboard_0", Integer.valueOf(R.layout.item_storage_keyboard));
            tags.put("layout/item_stream_float_ball_0", Integer.valueOf(R.layout.item_stream_float_ball));
        }
    }
}
