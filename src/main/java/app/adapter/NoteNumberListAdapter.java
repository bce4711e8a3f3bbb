/*
 * Renders each Integer of a list as text in an item_note row, with the same layout and binding as
 * NoteNumberAdapter.
 */
package app.adapter;

import cilxx.yxjj.sedr.R;

import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder;

import app.ui.binding.NoteItemBaseBinding;

import stark.common.basic.adapter.BaseDBRVAdapter;

public class NoteNumberListAdapter extends BaseDBRVAdapter<Integer, NoteItemBaseBinding> {

    public NoteNumberListAdapter() {
        super(R.layout.item_note, 0);
    }

    @Override
    public void convert(BaseDataBindingHolder<NoteItemBaseBinding> holder, Integer item) {
        super.convert(holder, item);

        NoteItemBaseBinding itemPianoNoteListBinding = holder.getDataBinding();
        // The Integer's decimal text is shown, so 12 becomes "12".
        itemPianoNoteListBinding.noteText.setText(item + "");
    }

}
