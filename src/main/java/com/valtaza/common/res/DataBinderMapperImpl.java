/*
 * Lets the data binding library bind layout_no_data: getDataBinder checks the root's tag and
 * builds LayoutNoDataBindingImpl, and getLayoutId maps that same tag back to the layout id.
 */
package com.valtaza.common.res;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import cilxx.yxjj.sedr.R;

import databinding.LayoutNoDataBindingImpl;

/**
 * Maps this module's one layout, the empty-state include layout_no_data, to its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    private static final String TAG_LAYOUT_NO_DATA = "layout/layout_no_data_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // Any other layout gives null, so a different mapper can handle it.
        if (layoutId != R.layout.layout_no_data) {
            return null;
        }
        final Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // The root must still carry this layout's tag; any other tag throws instead of binding a
        // view of the wrong layout.
        if (TAG_LAYOUT_NO_DATA.equals(tag)) {
            return new LayoutNoDataBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_no_data is invalid. Received: " + tag);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // Null or unknown tags give 0, meaning no layout.
        return TAG_LAYOUT_NO_DATA.equals(tag) ? R.layout.layout_no_data : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // Only BR id 0 has a name.
        return localId == 0 ? "_all" : null;
    }
}
