/*
 * Shows the staff clef types as icons and marks as selected the one equal to the StaffManager
 * singleton's current clef type.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.piano.lib.model.StaffClefType;
import com.valtaza.piano.lib.model.StaffManager;

import app.ui.binding.ClefItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class StaffClefAdapter extends BaseDBRVAdapter<StaffClefType, ClefItemBaseBinding> {

    public StaffClefAdapter() {
        super(R.layout.item_classify_setting_style, 0);
    }

    /**
     * Indexed by row position: row 0 uses num2_selector, row 1 uses num1_selector and row 2 uses
     * num3_selector. Three entries allow at most three rows.
     */
    public int[] clefIcons = {R.drawable.num2_selector, R.drawable.num1_selector, R.drawable.num3_selector};

    @Override
    public void convert(BaseDataBindingHolder<ClefItemBaseBinding> holder, StaffClefType item) {
        super.convert(holder, item);
        ClefItemBaseBinding clefItemBinding = holder.getDataBinding();

        clefItemBinding.clefIcon.setImageResource(clefIcons[holder.getAdapterPosition()]);

        // After the singleton's type changes, the rows must be rebound to move the highlight.
        boolean selected = StaffManager.getInstance().getStaffClefType() == item;
        clefItemBinding.clefIcon.setSelected(selected);

    }
}
