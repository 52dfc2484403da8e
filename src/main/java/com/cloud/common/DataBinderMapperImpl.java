/*
 * Turns a layout resource id and a root view into the generated binding class, for the web page
 * layout and the title bar layout. layoutIds maps a layout id to a local index used by the switch.
 * TagMap maps a root tag back to a layout id. Adding a layout therefore needs an entry in both
 * tables and a new switch case.
 */
package com.cloud.common;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.quicdesk.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import binding.TitleUserBinding;
import binding.WebActivityBinding;

/**
 * Mapper of the common module: the web page layout and the title bar it includes.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local indexes start at 1 because SparseIntArray.get returns 0 for a missing key, which
     * getDataBinder reads as "not a layout of this mapper".
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_web, 1);
        layoutIds.put(R.layout.title_bar, 2);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        // Lists another mapper as a dependency, so layouts that this one does not know can still
        // be resolved.
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // Example: R.layout.title_bar gives 2, which selects TitleUserBinding after the tag check
        // below; an unknown layout gives 0.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            // Returning null, rather than throwing, lets a lookup continue past a layout this
            // mapper does not own.
            return null;
        }
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        switch (localizedLayoutId) {
            case 1:
                // The tag must match exactly; a layout with the right id but another tag throws
                // instead of returning null.
                if ("layout/activity_web_0".equals(tag)) {
                    return new WebActivityBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            case 2:
                if ("layout/title_bar_0".equals(tag)) {
                    return new TitleUserBinding(view, component);
                }
                throw new IllegalArgumentException("The tag for title_bar is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for no views, for an unknown layout, or when the first view has a tag. It
        // throws only when a known layout arrives with an untagged first view.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null or unknown tag yields 0. Example: "layout/activity_web_0" yields
        // R.layout.activity_web.
        if (tag == null || (layoutId = TagMap.tags.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    public static final class TagMap {
        public static final HashMap<String, Integer> tags = new HashMap<>(2);

        static {
            tags.put("layout/activity_web_0", Integer.valueOf(R.layout.activity_web));
            tags.put("layout/title_bar_0", Integer.valueOf(R.layout.title_bar));
        }
    }
}
