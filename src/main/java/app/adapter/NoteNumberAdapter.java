/*
 * Shows each Integer as plain text in an item_note row.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.ui.binding.NoteItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class NoteNumberAdapter extends BaseDBRVAdapter<Integer, NoteItemBaseBinding> {

    public NoteNumberAdapter() {
        super(R.layout.item_note, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<NoteItemBaseBinding> holder, Integer item) {
        super.convert(holder, item);
        NoteItemBaseBinding itemPianoNoteBinding = holder.getDataBinding();
        // Concatenating with an empty string gives the decimal text, so 7 shows as "7" and a null
        // item would show as "null".
        itemPianoNoteBinding.noteText.setText(item + "");
    }

}
