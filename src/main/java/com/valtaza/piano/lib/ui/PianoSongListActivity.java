/*
 * Lets the user browse MIDI songs by category and import MIDI files from the system document
 * picker. A category RecyclerView drives one PianoSongListFragment: each category click replaces
 * the fragment's list and sets whether its entries may be deleted. Picked documents come back
 * through onActivityResult, are parsed into MidFileBean records and handed to
 * MidImportFileManager. They are then shown by selecting the imported category as if it had been
 * clicked. The label order in loadCategories must match the positions handled in
 * handleItemClickCallback.
 */
package com.valtaza.piano.lib.ui;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.PianoCategoryAdapter;

import cilxx.yxjj.sedr.R;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.FragmentUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.UriUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import com.valtaza.midi.lib.mid.MidiFile;
import com.valtaza.midi.lib.model.MidFileBean;
import com.valtaza.midi.lib.model.MidFileProvider;
import com.valtaza.midi.lib.model.MidImportFileManager;

import databinding.ActivityPianoSongListBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseNoModelActivity;
import stark.common.basic.utils.IOUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.UriUtil;

public class PianoSongListActivity extends BaseNoModelActivity<ActivityPianoSongListBinding> {

    /**
     * Request code that onActivityResult checks to recognise the picker's result.
     */
    private static final int REQ_IMPORT_MID_FILE = 1;
    /**
     * Its selectedPosition field holds the highlighted category index; initView and
     * handleItemClickCallback keep it in step with the list shown.
     */
    private PianoCategoryAdapter mCategoryAdapter;
    /**
     * A single fragment is reused for every category; only its list and delete flag change.
     */
    private PianoSongListFragment mSongListFragment;

    /**
     * Parses the document at uri as MIDI and builds a bean for it, or returns null when it cannot
     * be opened or parsed, has no tracks, or naming throws. Exceptions are printed and swallowed.
     * The stream is closed in finally on every path, including the early return for zero tracks.
     */
    private MidFileBean createFromUri(Uri uri) {
        InputStream inputStream = null;
        try {
            inputStream = getContentResolver().openInputStream(uri);
            MidiFile mid = new MidiFile(inputStream);
            if (mid.getTrackCount() <= 0) {  // 不是midi文件
                return null;
            }
            MidFileBean bean = new MidFileBean();
            bean.setFileUriStr(uri.toString());
            // Prefers the name of a local file the uri resolves to, without its extension, so a
            // path ending in song.mid gives song; when no file is found, UriUtil supplies the name
            // instead.
            File file = UriUtils.uri2FileNoCacheCopy(uri);
            String fileName;
            if (file != null) {
                fileName = FileUtils.getFileNameNoExtension(file.getPath());
            } else {
                fileName = UriUtil.getFileNameByUri(uri);
            }
            bean.setFileName(fileName);
            return bean;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            IOUtil.close(inputStream);
        }
        return null;
    }

    /**
     * Highlights the clicked category, redrawing only when it changed, then loads that category's
     * list into the fragment. Deletion is switched off first and turned back on only for position
     * 4, the imported list from MidImportFileManager, so long-press delete applies to no other
     * category. The import path calls this directly with position 4 and a null view.
     */
    private void handleItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        if (mCategoryAdapter.selectedPosition != position) {
            mCategoryAdapter.selectedPosition = position;
            mCategoryAdapter.notifyDataSetChanged();
        }
        mSongListFragment.setCanDel(false);
        // Each case must line up with the label at the same index in loadCategories; a position
        // outside 0 to 5 loads no list but still leaves deletion off.
        switch (position) {
            case 0:
                mSongListFragment.setFileBeanList(MidFileProvider.getHot());
                break;
            case 1:
                mSongListFragment.setFileBeanList(MidFileProvider.getChildrenSong());
                break;
            case 2:
                mSongListFragment.setFileBeanList(MidFileProvider.getClassic());
                break;
            case 3:
                mSongListFragment.setFileBeanList(MidFileProvider.getDance());
                break;
            case 4:
                mSongListFragment.setCanDel(true);
                mSongListFragment.setFileBeanList(MidImportFileManager.getInstance().getFileBeanList());
                break;
            case 5:
                mSongListFragment.setFileBeanList(MidFileProvider.getMore());
                break;
        }
    }

    @Override
    public void onItemClickCallback(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        handleItemClickCallback(adapter, view, position);
    }

    @Override
    public int onCreate() {
        return R.layout.activity_piano_song_list;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(v -> handleBackClick(v));
        mDataBinding.ivImportMusic.setOnClickListener(v -> handleClickImportMusic());

        mDataBinding.rvCategory.setLayoutManager(new LinearLayoutManager(this));
        // Adds 10dp above and below every category row; dp2px scales by screen density, so at
        // density 2.0 that is 20px on each side.
        mDataBinding.rvCategory.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                                       @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                int offset = SizeUtils.dp2px(10.0F);
                outRect.set(0, offset, 0, offset);
            }
        });
        mCategoryAdapter = new PianoCategoryAdapter();
        mCategoryAdapter.setNewInstance(loadCategories());
        mCategoryAdapter.setOnItemClickListener(this);
        mDataBinding.rvCategory.setAdapter(mCategoryAdapter);
        // Forces the first category to be highlighted so the selection matches the getHot list
        // loaded into the fragment below.
        if (mCategoryAdapter.selectedPosition != 0) {
            mCategoryAdapter.selectedPosition = 0;
            mCategoryAdapter.notifyDataSetChanged();
        }

        mSongListFragment = new PianoSongListFragment();
        // The list is set before the fragment's views exist; the fragment keeps it and applies it
        // in its own initView.
        mSongListFragment.setFileBeanList(MidFileProvider.getHot());
        FragmentUtils.add(getSupportFragmentManager(), mSongListFragment, R.id.flContainer);
    }

    /**
     * Opens the system picker limited to openable audio/midi documents with multi-select allowed;
     * the choice returns to onActivityResult under REQ_IMPORT_MID_FILE.
     */
    private void handleClickImportMusic() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("audio/midi");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        startActivityForResult(intent, REQ_IMPORT_MID_FILE);
    }

    /**
     * Shows the handling dialog, then in doBackground builds a bean per uri via createFromUri,
     * dropping nulls, and emits the list once to accept. accept closes the dialog; only a
     * non-empty list is stored and shown by switching to category 4. For example, three picked
     * files with one non-MIDI give two beans, while all failing changes nothing but closing the
     * dialog.
     */
    private void handleImportMusicFile(final List<Uri> uris) {
        showDialog(getString(R.string.handling));
        RxUtil.create(new RxUtil.Callback<List<MidFileBean>>() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                List<MidFileBean> mfList = new ArrayList<>();
                for (Uri uri : uris) {
                    MidFileBean fileBean = createFromUri(uri);
                    if (fileBean != null) {
                        mfList.add(fileBean);
                    }
                }
                emitter.onNext(mfList);
            }

            @Override
            public void accept(List<MidFileBean> mfList) {
                dismissDialog();
                if (mfList != null && mfList.size() > 0) {
                    MidImportFileManager.getInstance().addMidFileBeans(mfList);
                    handleItemClickCallback(mCategoryAdapter, null, 4);
                }
            }
        });
    }

    private void handleBackClick(View view) {
        onBackPressed();
    }

    @Override
    public void initData() {
    }

    /**
     * The order of these labels defines the category positions used by handleItemClickCallback;
     * reordering here needs matching switch cases.
     */
    private List<String> loadCategories() {
        List<String> data = new ArrayList<>();
        data.add(getString(R.string.piano_hot));
        data.add(getString(R.string.piano_er_ge));
        data.add(getString(R.string.piano_classic));
        data.add(getString(R.string.piano_dance_song));
        data.add(getString(R.string.mine));
        data.add(getString(R.string.more));
        return data;
    }

    /**
     * Cancelled picks end here unchanged. A single choice arrives in getData; when that is null, a
     * multi-selection is read from getClipData, collecting each item's uri in order.
     */
    @Override
    public void onActivityResult(int reqId, int resCode, Intent data) {
        super.onActivityResult(reqId, resCode, data);
        if (resCode !=RESULT_OK){
            return;
        }
        if (reqId == REQ_IMPORT_MID_FILE) {
            if (data == null) {
                return;
            }
            Uri uri = data.getData();
            List<Uri> uris = new ArrayList<>();
            if (uri != null) {
                uris.add(uri);
                handleImportMusicFile(uris);
            } else {// 多选
                ClipData clipData = data.getClipData();
                if (clipData == null) {
                    return;
                }
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    uri = item.getUri();
                    uris.add(uri);
                }
                handleImportMusicFile(uris);
            }
        }
    }
}
