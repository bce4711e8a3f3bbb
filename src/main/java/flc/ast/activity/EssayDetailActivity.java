/*
 * Shows a teaching article, a StkResBean passed under the "data" extra by start, in a BrowserView.
 * Buttons toggle the article in TeachCollectRepo and share its URL as text. PageViewClient shows a
 * loading dialog when a page starts and dismisses it after 1000 ms when the page finishes or
 * fails. TitleChromeClient copies each non-null page title into the activity title. initView reads
 * the extra and initData loads its URL, so the extra must be set before launch; onDestroy detaches
 * both clients and destroys the view.
 */
package flc.ast.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;

import cilxx.yxjj.sedr.R;

import flc.ast.BaseAc;
import flc.ast.view.BrowserView;

import app.ui.binding.EssayDetailBinding;

import collect.TeachCollectRepo;

import stark.common.basic.utils.FastClickUtil;
import stark.common.basic.utils.IntentUtil;
import stark.common.bean.StkResBean;

public class EssayDetailActivity extends BaseAc<EssayDetailBinding> {

    private StkResBean mResBean;

    @Override
    public int onCreate() {
        return R.layout.activity_essay_detail;
    }

    @Override
    public void initView() {
        mDataBinding.ivBack.setOnClickListener(this);
        // start() stores the bean under this same key; without it, mResBean stays null and the
        // later calls on it cannot succeed.
        mResBean = (StkResBean) getIntent().getSerializableExtra("data");
        mDataBinding.browserView.setLifecycleOwner(this);
        mDataBinding.ivCollect.setOnClickListener(this);
        // The icon's selected state mirrors whether the article is already in the collection.
        mDataBinding.ivCollect.setSelected(new TeachCollectRepo().isCollect(mResBean));
        mDataBinding.ivLink.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.browserView.setBrowserViewClient(new PageViewClient());
        mDataBinding.browserView.setBrowserChromeClient(new TitleChromeClient(mDataBinding.browserView));
        mDataBinding.browserView.loadUrl(mResBean.getUrl());
    }

    @Override
    public void onClick(View v) {
        if (FastClickUtil.isFastClick()) {
            return;
        }
        int viewId = v.getId();
        if (viewId == R.id.ivBack) {
            onBackPressed();
        } else if (viewId == R.id.ivCollect) {
            // The collection is queried again rather than trusting the icon, and the icon is then
            // set to match the new state.
            if (new TeachCollectRepo().isCollect(mResBean)) {
                new TeachCollectRepo().del(mResBean);
                mDataBinding.ivCollect.setSelected(false);
            } else {
                new TeachCollectRepo().add(mResBean);
                mDataBinding.ivCollect.setSelected(true);
            }
        } else if (viewId == R.id.ivLink) {
            IntentUtil.shareText(mContext, mResBean.getUrl());
        } else {
            super.onClick(v);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Teardown stops loading, clears history and detaches both clients so no callback reaches
        // the finished activity, then removes child views before destroying the view.
        BrowserView webView = mDataBinding.browserView;
        webView.stopLoading();
        webView.clearHistory();
        webView.setBrowserChromeClient(null);
        webView.setBrowserViewClient(null);
        webView.removeAllViews();
        webView.destroy();
    }

    public class PageViewClient extends BrowserView.BrowserViewClient {

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            showDialog(getString(R.string.loading_text));
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // The dismissal waits 1000 ms after the page reports finished.
            dismissDialog(1000L);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            // A load error only ends the loading dialog; reloading here would retry forever.
            dismissDialog(1000L);
        }
    }

    public class TitleChromeClient extends BrowserView.BrowserChromeClient {

        public TitleChromeClient(BrowserView browserView) {
            super(browserView);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            // A null title is ignored, so the previous title stays.
            if (title == null) {
                return;
            }
            setTitle(title);
        }

        @Override
        public void onReceivedIcon(WebView view, Bitmap icon) {

        }

        @Override
        public void onProgressChanged(WebView webView, int newProgress) {

        }
    }

    public static void start(Context context, StkResBean stkResBean) {
        Intent intent = IntentUtil.getIntent(context, EssayDetailActivity.class);
        intent.putExtra("data", stkResBean);
        context.startActivity(intent);
    }
}
