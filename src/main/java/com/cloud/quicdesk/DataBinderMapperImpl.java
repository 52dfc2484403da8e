/*
 * An empty data-binding mapper that hands every lookup on to the library, common, stream and user
 * module mappers. Its layout table and tag table start out empty, so `getDataBinder` and
 * `getLayoutId` answer nothing themselves. The actual bindings come from the mappers returned by
 * `collectDependencies`.
 */
package com.cloud.quicdesk;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(0);

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get yields 0 for an absent key, so while the table is still empty this
        // lookup gives 0 and the method returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        // A layout known here whose view is untagged fails below; a tagged view gets null, because
        // this mapper has no binding classes to build.
        if (view.getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returns null for an empty array, an unknown layout or a tagged first view; any other
        // case throws.
        if (views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer layoutId;
        // A null tag or one missing from the empty tag map gives 0, which means "no layout".
        if (tag == null || (layoutId = TagMap.tags.get(tag)) == null) {
            return 0;
        }
        return layoutId.intValue();
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // The order of this list is the order the dependency mappers are added in.
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(4);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        mappers.add(new com.cloud.common.DataBinderMapperImpl());
        mappers.add(new com.cloud.stream.DataBinderMapperImpl());
        mappers.add(new com.cloud.user.DataBinderMapperImpl());
        return mappers;
    }

    public static final class TagMap {
        public static final HashMap<String, Integer> tags = new HashMap<>(0);
    }
}
