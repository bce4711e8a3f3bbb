/*
 * Shows a bottom sheet for picking a beat sound from a three-column grid of every BeatSoundType.
 * The caller seeds the current sound with setTimbre before initView highlights it. Clicks move
 * both the highlight and the field, and only confirm hands the choice to the metronome activity's
 * label and beat settings. Cancel discards it.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cilxx.yxjj.sedr.R;

import com.valtaza.beat.lib.core.BeatSoundType;

import app.adapter.TimbreAdapter;
import app.ui.binding.TimbreBinding;

import flc.ast.activity.MetronomeActivity.MetronomeTimbreListener;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import stark.common.basic.base.BaseSmartDialog;

public class TimbreDialog extends BaseSmartDialog<TimbreBinding> implements View.OnClickListener {

    /**
     * Must be non-null by the time confirm runs, set either by setTimbre or by an item click,
     * because confirm reads its name.
     */
    private BeatSoundType currentBeatSoundType;
    private OnTimbreListener listener;

    public TimbreDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_timbre;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View contentView) {
        mDataBinding.ivTimbreCancel.setOnClickListener(this);
        mDataBinding.ivTimbreConfirm.setOnClickListener(this);

        // values() of an enum returns a new array on each call, so Arrays.asList wraps a copy that
        // no other caller shares.
        BeatSoundType[] beatSoundTypes = BeatSoundType.values();
        List<BeatSoundType> result;
        if (beatSoundTypes == null || beatSoundTypes.length == 0) {
            result = Collections.emptyList();
        } else {
            result = Arrays.asList(beatSoundTypes);
        }

        // Preselect the current timbre
        int position = 0;
        // A seed that is not found in the list leaves position 0 highlighted.
        for (int i = 0; i < result.size(); i++) {
            if (result.get(i) == currentBeatSoundType) {
                position = i;
                break;
            }
        }

        mDataBinding.rvTimbre.setLayoutManager(new GridLayoutManager(getContext(), 3));
        TimbreAdapter timbreAdapter = new TimbreAdapter();
        // The selection is set before setList, so the first bind already shows it.
        timbreAdapter.selectedPosition = position;
        mDataBinding.rvTimbre.setAdapter(timbreAdapter);
        timbreAdapter.setList(result);
        timbreAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rebinding every item clears the old highlight and draws the new one.
                timbreAdapter.selectedPosition = position;
                timbreAdapter.notifyDataSetChanged();
                currentBeatSoundType = timbreAdapter.getItem(position);
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTimbreCancel:
                dismiss();
                break;
            case R.id.ivTimbreConfirm:
                dismiss();
                if (listener != null) {
                    // The listener must be a MetronomeTimbreListener for this cast to succeed.
                    MetronomeTimbreListener timbreListener = (MetronomeTimbreListener) listener;
                    timbreListener.activity.mDataBinding.tvTimbre.setText(currentBeatSoundType.getName());
                    // The label and the beat setting manager get the same type, so the text
                    // matches the sound that plays.
                    timbreListener.activity.mBeatSettingManager.setBeatSoundType(currentBeatSoundType);
                }
                break;
        }
    }

    public void setTimbre(BeatSoundType beatSoundType) {
        this.currentBeatSoundType = beatSoundType;
    }

    public void setListener(OnTimbreListener listener) {
        this.listener = listener;
    }

    public interface OnTimbreListener {

    }

}
