/*
 * Keeps the score dialog's views in final fields set once from constructor arguments, so a binding
 * always refers to the views of the tree it was built from.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import databinding.StaticBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Holds the practice score dialog's close, again and next buttons, star row and score text.
 */
public abstract class PracticeBinding extends StaticBinding {

    public final ImageView ivClose;

    public final ImageView ivPracticeAgain;

    public final ImageView ivPracticeNext;

    public final RecyclerView rvPractice;

    public final TextView tvScore;

    /**
     * The three ImageViews come first in close, again, next order; a swapped pair still compiles
     * but wires the wrong button.
     */
    public PracticeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivPracticeAgain, ImageView ivPracticeNext,
            RecyclerView rvPractice, TextView tvScore) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.ivPracticeAgain = ivPracticeAgain;
        this.ivPracticeNext = ivPracticeNext;
        this.rvPractice = rvPractice;
        this.tvScore = tvScore;
    }
}
