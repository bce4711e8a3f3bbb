/*
 * Binds ClassifyItemBean entries to note tab rows, showing the bean's icon drawable and name with
 * no selection state.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.ui.binding.TitleItemBaseBinding;

import app.bean.ClassifyItemBean;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class TabIconTextAdapter extends BaseDBRVAdapter<ClassifyItemBean, TitleItemBaseBinding> {

    public TabIconTextAdapter() {
        super(R.layout.item_rv_note_tab_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<TitleItemBaseBinding> holder, ClassifyItemBean item) {
        super.convert(holder, item);
        TitleItemBaseBinding noteTabStyleBinding = holder.getDataBinding();

        // item.icon is used as a drawable resource id, so it must hold a valid drawable id.
        noteTabStyleBinding.itemImage.setImageResource(item.icon);

        noteTabStyleBinding.titleText.setText(item.name);
    }
}
