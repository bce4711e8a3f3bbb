/*
 * Lets the user pick a time signature from two wheel pickers, shown at the bottom of the screen: a
 * note value of 1, 2, 4, 8 or 16, and a beat count from 1 to 16. The caller seeds the starting
 * values with setNote and setBeat. Each picker updates its field as a pick lands, and confirm
 * writes the pair into the metronome activity's label and beat settings. Cancel drops the picks.
 */
package flc.ast.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import cilxx.yxjj.sedr.R;

import app.adapter.NoteNumberAdapter;
import app.adapter.NoteNumberListAdapter;
import app.ui.binding.NoteBinding;

import flc.ast.activity.MetronomeActivity.MetronomeNoteListener;
import flc.ast.view.PickerLayoutManager;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseSmartDialog;

public class NoteDialog extends BaseSmartDialog<NoteBinding> implements View.OnClickListener {

    /**
     * Note value picked so far; it is seeded by setNote and replaced from the adapter on each
     * pick.
     */
    private int currentNotes;
    private int currentBeats;
    private OnNoteListener listener;

    public NoteDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_note;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public void initView(View contentView) {
        mDataBinding.ivNoteCancel.setOnClickListener(this);
        mDataBinding.ivNoteConfirm.setOnClickListener(this);

        // Only these five values are offered, so a seeded value outside the list leaves the picker
        // at position 0.
        List<Integer> notes = new ArrayList<>();
        notes.add(1);
        notes.add(2);
        notes.add(4);
        notes.add(8);
        notes.add(16);

        // This linear search compares each unboxed Integer with the seed, so a seed of 4 finds
        // index 2.
        int notePosition = 0;
        for (int i = 0; i < notes.size(); i++) {
            if (notes.get(i) == currentNotes) {
                notePosition = i;
                break;
            }
        }

        PickerLayoutManager noteLayoutManager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, .5f, true);
        mDataBinding.rvNotes.setLayoutManager(noteLayoutManager);
        NoteNumberListAdapter noteNumberAdapter = new NoteNumberListAdapter();
        mDataBinding.rvNotes.setAdapter(noteNumberAdapter);
        noteNumberAdapter.setList(notes);
        noteLayoutManager.scrollToPosition(notePosition);
        // The callback reads the value at the picked position rather than keeping the position
        // itself, so position 3 yields 8.
        noteLayoutManager.onPickListener = new PickerLayoutManager.OnPickListener() {
            @Override
            public void onPick(View view, int position) {
                currentNotes = noteNumberAdapter.getItem(position);
            }
        };

        List<Integer> beats = new ArrayList<>();
        // Beats run from 1 to 16, so each index equals the beat minus one; a seeded 5 scrolls to
        // index 4.
        for (int i = 1; i <= 16; i++) {
            beats.add(i);
        }
        int beatPosition = 0;
        for (int i = 0; i < beats.size(); i++) {
            if (beats.get(i) == currentBeats) {
                beatPosition = i;
                break;
            }
        }

        PickerLayoutManager beatLayoutManager = new PickerLayoutManager(getContext(), PickerLayoutManager.VERTICAL, false, 0, .5f, true);
        mDataBinding.rvBeats.setLayoutManager(beatLayoutManager);
        NoteNumberAdapter beatNumberAdapter = new NoteNumberAdapter();
        mDataBinding.rvBeats.setAdapter(beatNumberAdapter);
        beatNumberAdapter.setList(beats);
        beatLayoutManager.scrollToPosition(beatPosition);
        beatLayoutManager.onPickListener = new PickerLayoutManager.OnPickListener() {
            @Override
            public void onPick(View view, int position) {
                currentBeats = beatNumberAdapter.getItem(position);
            }
        };

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivNoteCancel:
                dismiss();
                break;
            case R.id.ivNoteConfirm:
                dismiss();
                if (listener != null) {
                    // The listener must be a MetronomeNoteListener, or this cast fails.
                    MetronomeNoteListener noteListener = (MetronomeNoteListener) listener;
                    // The label shows notes, a slash, then beats: currentNotes 4 with currentBeats
                    // 3 gives "4/3".
                    noteListener.activity.mDataBinding.tvNote.setText(currentNotes + "/" + currentBeats);
                    noteListener.activity.mBeatSettingManager.setNotes(currentNotes);
                    noteListener.activity.mBeatSettingManager.setBeats(currentBeats);
                }
                break;
        }
    }

    /**
     * initView reads this value when it builds the pickers, so call this and setBeat before then
     * for the pickers to open on these values.
     */
    public void setNote(int note) {
        this.currentNotes = note;
    }

    public void setBeat(int beat) {
        this.currentBeats = beat;
    }

    public void setListener(OnNoteListener listener) {
        this.listener = listener;
    }

    public interface OnNoteListener {

    }

}
