/*
 * Shows each MidFileBean as a classify row with its file name and an icon picked by row position
 * from the icons list.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;
import com.valtaza.midi.lib.model.MidFileBean;

import java.util.List;

import app.ui.binding.ClassifyItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class MidFileClassifyAdapter extends BaseDBRVAdapter<MidFileBean, ClassifyItemBaseBinding> {

    /**
     * The owner sets this before the rows bind. Entry i is the drawable for row i, so the list
     * needs an entry for every row position.
     */
    public List<Integer> icons;

    public MidFileClassifyAdapter() {
        super(R.layout.item_rv_classify_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<ClassifyItemBaseBinding> holder, MidFileBean item) {
        super.convert(holder, item);
        ClassifyItemBaseBinding classifyStyleBinding = holder.getDataBinding();

        classifyStyleBinding.nameText.setText(item.getFileName());

        classifyStyleBinding.icon.setImageResource(icons.get(holder.getBindingAdapterPosition()));
    }
}
