package stark.common.basic.base;

import android.app.Activity;
import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Stand-in for the maker's centred dialog with an event (ad) slot, which shows nothing here: the
 * content layout is bound into mContentDataBinding before initContentView.
 */
public abstract class BaseEventDialog<DB extends ViewDataBinding> extends BaseSmartDialog<DB> {

    protected DB mContentDataBinding;

    public BaseEventDialog(Activity activity) {
        super(activity);
    }

    @Override
    protected int getLayoutId() {
        return getContentLayoutId();
    }

    @Override
    protected void initView(View view) {
        mContentDataBinding = mDataBinding;
        initContentView(view);
    }

    protected abstract int getContentLayoutId();

    protected abstract void initContentView(View contentView);
}
