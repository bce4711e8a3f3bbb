/*
 * Keeps the one text view of a picker row in a final field that a subclass fills from the inflated
 * row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import databinding.StaticBinding;

/**
 * Holds the number text of a picker row.
 */
public abstract class NoteItemBaseBinding extends StaticBinding {

    public final TextView noteText;

    public NoteItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.noteText = noteText;
    }
}
