/*
 * Shows a practice result: the score as text and a row of four stars whose highlight count comes
 * from the score band. setScore must be called before initContentView reads the score. Close only
 * dismisses. Replay and next dismiss, then call into the piano training activity through the
 * listener, which must be a PianoTrainPracticeListener for the casts to succeed.
 */
package flc.ast.dialog;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import cilxx.yxjj.sedr.R;

import app.adapter.StartAdapter;
import app.ui.binding.PracticeBinding;

import flc.ast.activity.PianoTrainActivity.PianoTrainPracticeListener;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.base.BaseEventDialog;

public class PracticeDialog extends BaseEventDialog<PracticeBinding> implements View.OnClickListener {

    /**
     * The score is read once, in initContentView. A value below 0 or above 100 matches no band, so
     * highlightCount keeps whatever value the adapter already holds.
     */
    private int currentScore;
    private StartAdapter mStartAdapter;
    private OnPracticeListener listener;

    public PracticeDialog(Activity activity) {
        super(activity);
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.dialog_practice;
    }

    @Override
    public boolean canceledOnTouchOutside() {
        return true;
    }

    @Override
    public void initContentView(View contentView) {
        // Four columns with four items put every star on a single row.
        mContentDataBinding.rvPractice.setLayoutManager(new GridLayoutManager(getContext(), 4));
        mStartAdapter = new StartAdapter();
        mContentDataBinding.rvPractice.setAdapter(mStartAdapter);
        // The list holds the indexes 0 to 3, one for each star.
        List<Integer> startData = new ArrayList<>();
        startData.add(0);
        startData.add(1);
        startData.add(2);
        startData.add(3);
        mStartAdapter.setList(startData);

        // Highlight stars according to the score
        if (currentScore == 0) {
            // A score of 0 gives -1. Each later branch maps a score band to a count; for example,
            // 30 falls in 21 to 60 and gives 1.
            mStartAdapter.highlightCount = -1;
        } else if (currentScore > 0 && currentScore <= 20) {
            mStartAdapter.highlightCount = 0;
        } else if (currentScore > 20 && currentScore <= 60) {
            mStartAdapter.highlightCount = 1;
        } else if (currentScore > 60 && currentScore <= 80) {
            mStartAdapter.highlightCount = 2;
        } else if (currentScore > 80 && currentScore <= 100) {
            mStartAdapter.highlightCount = 3;
        }

        // The number sits between two string resources, so a score of 75 appears between
        // local_score_text and score_text with no added spacing.
        mContentDataBinding.tvScore.setText(getContext().getString(R.string.local_score_text) + currentScore + getContext().getString(R.string.score_text));

        mContentDataBinding.ivClose.setOnClickListener(this);
        mContentDataBinding.ivPracticeAgain.setOnClickListener(this);
        mContentDataBinding.ivPracticeNext.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivClose:
                dismiss();
                break;
            case R.id.ivPracticeAgain:
                dismiss();
                if (listener != null) {
                    ((PianoTrainPracticeListener) listener).activity.playAgain();
                }
                break;
            case R.id.ivPracticeNext:
                dismiss();
                if (listener != null) {
                    ((PianoTrainPracticeListener) listener).activity.next();
                }
                break;
        }
    }

    public void setScore(int score) {
        this.currentScore = score;
    }

    /**
     * A null listener is allowed; replay and next then only dismiss.
     */
    public void setListener(OnPracticeListener listener) {
        this.listener = listener;
    }

    public interface OnPracticeListener {

    }

}
