/*
 * Binds StkResBean resources to ranked recommendation rows. Each row shows a rank badge at
 * positions 0, 1 and 2 only, the resource name as its title, and a like label.
 */
package app.adapter;

import android.view.View;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import java.util.Random;

import app.ui.binding.RecommendAllItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;
import stark.common.bean.StkResBean;

public class RecommendAllAdapter extends BaseDBRVAdapter<StkResBean, RecommendAllItemBaseBinding> {

    public RecommendAllAdapter() {
        super(R.layout.item_rv_recommend_all_style, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<RecommendAllItemBaseBinding> holder, StkResBean item) {
        super.convert(holder, item);
        RecommendAllItemBaseBinding recommendAllStyleBinding = holder.getDataBinding();

        // only the first three items show the rank badge
        recommendAllStyleBinding.rankBadge.setVisibility(holder.getAdapterPosition() < 3 ? View.VISIBLE : View.GONE);

        recommendAllStyleBinding.titleText.setText(item.getName());

        Random random = new Random();


        // The count is random on each bind, 0 to 3999, so a row scrolled off and back can show a
        // different number, such as 87 and then 3120, each followed by like_text.
        recommendAllStyleBinding.likeText.setText(random.nextInt(4000) + getContext().getString(R.string.like_text));
    }
}
