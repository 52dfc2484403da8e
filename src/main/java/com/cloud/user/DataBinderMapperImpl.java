/*
 * Resolves bindings for this module's single layout. A layout id is accepted only when layoutIds
 * holds it, the root's tag then picks the binding class, and collectDependencies adds the library
 * mapper for layouts outside this module.
 */
package com.cloud.user;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cloud.quicdesk.R;

import java.util.ArrayList;
import java.util.List;

import databinding.LoginBindingImpl;

/** Mapper of the user module: the login layout. */
public class DataBinderMapperImpl extends DataBinderMapper {
    public static final SparseIntArray layoutIds = new SparseIntArray(1);

    static {
        layoutIds.put(R.layout.activity_login, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get gives 0 for absent ids, so any other layout returns null here.
        if (layoutIds.get(layoutId) <= 0) {
            return null;
        }
        Object tag = view.getTag();
        if ("layout/activity_login_0".equals(tag)) {
            return new LoginBindingImpl(view, component);
        }
        // A registered layout whose root lacks the expected tag is treated as an error rather than
        // a miss.
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Multi-root layouts are never resolved by this mapper.
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        return "layout/activity_login_0".equals(tag) ? R.layout.activity_login : 0;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> mappers = new ArrayList<>(1);
        mappers.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return mappers;
    }
}
