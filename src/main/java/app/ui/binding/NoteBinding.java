/*
 * Declares the note dialog's two buttons and two pickers as final fields set once from the
 * constructor.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import databinding.StaticBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the note dialog's cancel and confirm buttons and its note and beat pickers.
 */
public abstract class NoteBinding extends StaticBinding {

    public final ImageView ivNoteCancel;

    public final ImageView ivNoteConfirm;

    public final RecyclerView rvBeats;

    public final RecyclerView rvNotes;

    /**
     * rvBeats comes before rvNotes here while the id table indexes notes first, so arguments must
     * follow this parameter order; both are RecyclerViews, so a swap still compiles.
     */
    public NoteBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivNoteCancel, ImageView ivNoteConfirm, RecyclerView rvBeats, RecyclerView rvNotes) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNoteCancel = ivNoteCancel;
        this.ivNoteConfirm = ivNoteConfirm;
        this.rvBeats = rvBeats;
        this.rvNotes = rvNotes;
    }
}
