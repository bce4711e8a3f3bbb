/*
 * Binds strings to tab rows and styles the one at selectedPosition as active, with a larger black
 * title and a visible indicator. The other tabs get a smaller grey title and no indicator.
 */
package app.adapter;

import android.graphics.Color;
import android.view.View;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.ui.binding.TabItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TabAdapter extends BaseDBRVAdapter<String, TabItemBaseBinding> {

    public TabAdapter() {
        super(R.layout.item_rv_tab_style, 0);
    }

    /**
     * Row position of the active tab. It defaults to 0, so the first tab starts active, and the
     * owner must rebind the rows after changing it.
     */
    public int selectedPosition;

    @Override
    public void convert(BaseDataBindingHolder<TabItemBaseBinding> holder, String item) {
        super.convert(holder, item);
        TabItemBaseBinding tabStyleBinding = holder.getDataBinding();

        tabStyleBinding.titleText.setText(item);

        int pos = holder.getAdapterPosition();

        // Both branches set size, colour and indicator, so a recycled view never keeps the
        // previous tab's styling.
        if (selectedPosition == pos) {
            tabStyleBinding.titleText.setTextSize(18);
            tabStyleBinding.titleText.setTextColor(Color.parseColor("#000000"));
            tabStyleBinding.indicator.setVisibility(View.VISIBLE);
        } else {
            tabStyleBinding.titleText.setTextSize(15);
            tabStyleBinding.titleText.setTextColor(Color.parseColor("#949494"));
            tabStyleBinding.indicator.setVisibility(View.GONE);
        }

    }
}
