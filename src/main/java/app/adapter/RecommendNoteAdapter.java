/*
 * Binds StkResBean items to note recommendation rows that show the name and a like label.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.Random;

import app.ui.binding.RecommendNoteItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class RecommendNoteAdapter extends BaseDBRVAdapter<StkResBean, RecommendNoteItemBaseBinding> {

    public RecommendNoteAdapter() {
        super(R.layout.item_rv_recommend_note_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<RecommendNoteItemBaseBinding> holder, StkResBean item) {
        super.convert(holder, item);
        RecommendNoteItemBaseBinding recommendNoteStyleBinding = holder.getDataBinding();

        recommendNoteStyleBinding.titleText.setText(item.getName());

        Random random = new Random();

        // The like figure comes from a new Random on every bind, in the range 0 to 3999, with
        // like_text appended. Nothing ties it to the item, so it can differ between rebinds.
        recommendNoteStyleBinding.likeText.setText(random.nextInt(4000) + getContext().getString(R.string.like_text));
    }
}
