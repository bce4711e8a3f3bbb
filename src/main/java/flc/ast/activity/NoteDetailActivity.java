/*
 * Shows one note resource passed in through the intent: its name, its thumbnail loaded with Glide,
 * a description text and a collect toggle stored through NoteCollectHelper. The view button opens
 * a full-screen image viewer on that same thumbnail. start() is the entry point: it puts the bean
 * under "data" and the text under "content", which initView reads back, and if no bean arrives the
 * screen closes at once.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import cilxx.yxjj.sedr.R;

import com.bumptech.glide.Glide;
import com.king.image.imageviewer.ImageViewerActivity;
import com.king.image.imageviewer.ImageViewerSpec;

import flc.ast.BaseAc;

import java.util.ArrayList;

import app.ui.binding.NoteDetailBinding;

import collect.NoteCollectHelper;

import loader.ViewerImageLoader;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class NoteDetailActivity extends BaseAc<NoteDetailBinding> {

    /**
     * Set only from the intent; a null here makes initView close the screen before any click
     * listener is attached.
     */
    private StkResBean mResBean;
    private String mLikeDesc;

    @Override
    public int onCreate() {
        return R.layout.activity_note_detail;
    }

    @Override
    public void initView() {
        // These calls run before the null check, so they happen even when the screen then closes.
        getStartEvent1(mDataBinding.eventContainer1);
        getStartEvent5(mDataBinding.eventContainer5);
        // These keys have to match the ones written in start().
        mResBean = (StkResBean) getIntent().getSerializableExtra("data");
        mLikeDesc = getIntent().getStringExtra("content");
        if (mResBean == null) {
            onBackPressed();
            return;
        }
        // The collect image's selected state mirrors whether the bean is already saved.
        mDataBinding.ivCollect.setSelected(new NoteCollectHelper().isCollect(mResBean));
        mDataBinding.tvName.setText(mResBean.getName());
        mDataBinding.tvName.setSelected(true);
        mDataBinding.tvLike.setText(mLikeDesc);
        Glide.with(this).load(mResBean.getThumbUrl()).into(mDataBinding.ivImage);

        mDataBinding.ivBack.setOnClickListener(this);
        mDataBinding.ivSee.setOnClickListener(this);
        mDataBinding.ivCollect.setOnClickListener(this);

    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        // ImageViewerSpec.INSTANCE is one shared object read by ImageViewerActivity, so each of
        // its fields used here is set before every launch.
        ImageViewerSpec viewerSpec = ImageViewerSpec.INSTANCE;
        if (FastClickUtil.isFastClick()) return;

        if (v.getId() == R.id.ivBack) {
            onBackPressed();
        } else if (v.getId() == R.id.ivCollect) {
            // Toggle: the saved state is read, flipped in storage, and the image's selected state
            // is set to match without reading storage again.
            if (new NoteCollectHelper().isCollect(mResBean)) {
                new NoteCollectHelper().del(mResBean);
                mDataBinding.ivCollect.setSelected(false);
            } else {
                new NoteCollectHelper().add(mResBean);
                mDataBinding.ivCollect.setSelected(true);
            }
        } else if (v.getId() == R.id.ivSee) {
            String url = mResBean.getThumbUrl();
            // reset the viewer's shared state, then show the single image
            viewerSpec.listData = null;
            viewerSpec.theme = R.style.ImageViewerTheme;
            // SCREEN_ORIENTATION_BEHIND makes the viewer use the same orientation as the activity
            // beneath it.
            viewerSpec.orientation = ActivityInfo.SCREEN_ORIENTATION_BEHIND;
            // A list with one element, so the viewer shows only this note's thumbnail.
            ArrayList images = new ArrayList<>();
            images.add(url);
            viewerSpec.listData = images;
            viewerSpec.imageLoader = new ViewerImageLoader();
            // Launches with custom enter and exit animations, passed through the options bundle.
            startActivity(new Intent(this, ImageViewerActivity.class),
                    ActivityOptionsCompat.makeCustomAnimation(this, R.anim.image_viewer_anim_in,
                            R.anim.image_viewer_anim_out).toBundle());
        } else {
            super.onClick(v);
        }
    }

    /**
     * The bean goes in as a Serializable extra, which is how initView reads it back; content may
     * be null, in which case the like text is simply empty.
     */
    public static void start(Context context, StkResBean stkResBean, String content) {
        Intent intent = IntentUtil.getIntent(context, NoteDetailActivity.class);
        intent.putExtra("data", stkResBean);
        intent.putExtra("content", content);
        context.startActivity(intent);
    }
}
