/*
 * Binds StkResBean resources to teaching rows with a thumbnail, a title and a like label.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.Random;

import app.ui.binding.LikeItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class PianoTeachAdapter extends BaseDBRVAdapter<StkResBean, LikeItemBaseBinding> {

    public PianoTeachAdapter() {
        super(R.layout.item_rv_piano_teach_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<LikeItemBaseBinding> holder, StkResBean item) {
        super.convert(holder, item);
        LikeItemBaseBinding pianoTeachStyleBinding = holder.getDataBinding();

        // Glide loads the thumbnail URL into ivImg asynchronously, tied to the adapter's context.
        Glide.with(getContext()).load(item.getThumbUrl()).into(pianoTeachStyleBinding.ivImg);

        pianoTeachStyleBinding.tvTitle.setText(item.getName());

        Random random = new Random();
        // The like number does not come from the bean. A fresh Random gives 0 to 3999 on each
        // bind, for example 1234 followed by like_text, so the number changes when the row
        // rebinds.
        pianoTeachStyleBinding.tvLike.setText(random.nextInt(4000) + getContext().getString(R.string.like_text));
    }
}
