/*
 * Draws a row of stars and lights them by position against highlightCount. The Integer items only
 * set how many stars exist.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.ui.binding.StartItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class StartAdapter extends BaseDBRVAdapter<Integer, StartItemBaseBinding> {

    public StartAdapter() {
        super(R.layout.item_rv_start_style, 0);
    }

    public int highlightCount;

    @Override
    public void convert(BaseDataBindingHolder<StartItemBaseBinding> holder, Integer item) {
        super.convert(holder, item);
        StartItemBaseBinding startStyleBinding = holder.getDataBinding();

        int pos = holder.getAdapterPosition();
        // The test is <=, so positions 0 through highlightCount light up. A highlightCount of 2
        // lights three stars, and a highlightCount of 0 still lights the first.
        if (pos <= highlightCount) {
            startStyleBinding.star.setSelected(true);
        } else {
            startStyleBinding.star.setSelected(false);
        }
    }
}
