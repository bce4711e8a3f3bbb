/*
 * A WebView subclass that enables JavaScript in its constructor. setLifecycleOwner ties onResume
 * and onPause to the owner's lifecycle events. The client setters pass the given clients on to
 * WebView.
 */
package flc.ast.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * The system WebView with JavaScript on, which pauses and resumes with its lifecycle owner. A null
 * view client falls back to the plain one, so links keep opening inside the view.
 */
public class BrowserView extends WebView {

    @SuppressLint("SetJavaScriptEnabled")
    public BrowserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getSettings().setJavaScriptEnabled(true);
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        // Each call adds a new observer, so calling this with two owners makes the view follow
        // both lifecycles.
        owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> {
            if (event == Lifecycle.Event.ON_RESUME) {
                onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                onPause();
            }
        });
    }

    public void setBrowserViewClient(BrowserViewClient client) {
        // Installing a plain WebViewClient for null means link navigation stays inside the view
        // rather than being handed elsewhere.
        setWebViewClient(client == null ? new WebViewClient() : client);
    }

    public void setBrowserChromeClient(BrowserChromeClient client) {
        // The chrome client is passed on unchanged, so null removes any earlier one.
        setWebChromeClient(client);
    }

    public static class BrowserViewClient extends WebViewClient {
    }

    public static class BrowserChromeClient extends WebChromeClient {

        /** The system WebView needs nothing from the view it serves. */
        public BrowserChromeClient(BrowserView browserView) {
        }
    }
}
