/*
 * Runs the app's bottom navigation. initView collects the four tab texts into mTabs and sets click
 * listeners; initData adds all three pages to flContainer, showing the first, and selects its tab.
 * A click then either opens PianoActivity or shows the matching page and moves the selection.
 * getPageType values index mTabs, so they must lie from 0 to 3; initView must run before initData,
 * which reads mTabs.
 */
package flc.ast.activity;

import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.FragmentUtils;

import cilxx.yxjj.sedr.R;

import flc.ast.BaseAc;
import flc.ast.fragment.BookFragment;
import flc.ast.fragment.HelperFragment;
import flc.ast.fragment.HomeFragment;

import app.ui.binding.HomeBaseBinding;

import stark.common.basic.base.BaseNoModelFragment;

/**
 * The launcher: a bottom bar of Home, Piano, Book and Helper. Piano opens PianoActivity; each
 * other tab shows the page whose page type is its position in the bar.
 */
public class HomeActivity extends BaseAc<HomeBaseBinding> {

    /**
     * Three pages for four tabs; the piano tab has no page here.
     */
    private final BaseNoModelFragment<?>[] mPages = {new HomeFragment(), new BookFragment(), new HelperFragment()};
    private TextView[] mTabs;

    @Override
    protected int onCreate() {
        return R.layout.activity_home;
    }

    @Override
    protected void initView() {
        mTabs = new TextView[]{mDataBinding.tvHome, mDataBinding.tvPiano, mDataBinding.tvBook, mDataBinding.tvHelper};
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    protected void initData() {
        FragmentUtils.add(getSupportFragmentManager(), mPages, R.id.flContainer, 0);
        // Selects the first page's tab, since FragmentUtils.add was told to show index 0.
        mTabs[mPages[0].getPageType()].setSelected(true);
    }

    @Override
    protected void onClickCallback(View v) {
        if (v == mDataBinding.tvPiano) {
            startActivity(PianoActivity.class);
            // Returns before the selection loop, so the current tab stays highlighted while
            // PianoActivity opens.
            return;
        }
        for (int i = 0; i < mPages.length; i++) {
            if (mTabs[mPages[i].getPageType()] == v) {
                // Shows page i and hides the others; if two pages shared one tab, the last match
                // would stay shown.
                FragmentUtils.showHide(i, mPages);
            }
        }
        for (BaseNoModelFragment<?> page : mPages) {
            // Selects the tab that was clicked and clears the rest, so exactly one page tab is
            // highlighted.
            mTabs[page.getPageType()].setSelected(mTabs[page.getPageType()] == v);
        }
    }
}
