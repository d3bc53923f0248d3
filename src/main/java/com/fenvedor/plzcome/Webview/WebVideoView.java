/*
 * Plays a video page full screen in a JavaScript-enabled WebView, taking the URL from the
 * "video_link" extra and loading it only on a fresh start with an active network. MyChrome moves
 * the page's full-screen video view onto the window's decor view and puts back the saved UI flags
 * and orientation when it is hidden, so onShowCustomView must come before onHideCustomView.
 * myWebClient blocks the screen with a progress dialog while each page loads. WebView state
 * travels through the instance-state bundle.
 */
package com.fenvedor.plzcome.Webview;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvedor.plzcome.R;

public class WebVideoView extends AppCompatActivity {
    /**
     * Stays empty when the intent carries no extras, and loadUrl is then called with it as is.
     */
    String link = "";
    private class MyChrome extends WebChromeClient {
        /**
         * Non-null only while a full-screen view is attached; getDefaultVideoPoster and
         * onShowCustomView branch on it.
         */
        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {
        }

        public Bitmap getDefaultVideoPoster() {
            // No poster is given until a custom view is showing; after that the video_poster
            // drawable is decoded again on every call.
            if (this.mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(WebVideoView.this.getApplicationContext().getResources(), R.drawable.video_poster);
        }

        /**
         * Removes the view, restores the UI flags and orientation captured in onShowCustomView,
         * then tells the WebView the view is gone; it relies on a prior show, since
         * mCustomViewCallback is dereferenced.
         */
        public void onHideCustomView() {
            ((FrameLayout) WebVideoView.this.getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            WebVideoView.this.getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            WebVideoView.this.setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View paramView, CustomViewCallback paramCustomViewCallback) {
            // A second show request while a view is up acts as a toggle: the current view is
            // hidden and the new one is not added.
            if (this.mCustomView != null) {
                onHideCustomView();
                return;
            }
            this.mCustomView = paramView;
            // Captured before the view is attached and the flags changed, so onHideCustomView can
            // put them back.
            this.mOriginalSystemUiVisibility = WebVideoView.this.getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = WebVideoView.this.getRequestedOrientation();
            this.mCustomViewCallback = paramCustomViewCallback;
            ((FrameLayout) WebVideoView.this.getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(-1, -1));
            WebVideoView.this.getWindow().getDecorView().setSystemUiVisibility(3846);
        }
    }

    private class myWebClient extends WebViewClient {
        ProgressDialog progressDialog = null;

        private myWebClient() {
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // A dialog left from an earlier page start is dismissed first so redirects do not
            // stack dialogs; the new one cannot be cancelled, so onPageFinished has to close it.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            this.progressDialog = new ProgressDialog(WebVideoView.this);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            view.clearCache(true);
        }
    }

    WebView videoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_video_view);
        this.videoView = findViewById(R.id.videoView);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            this.link = extras.getString("video_link");
        }
        this.videoView.setWebViewClient(new myWebClient());
        WebSettings webSettings = this.videoView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(true);
        this.videoView.setWebChromeClient(new MyChrome());
        // A restored activity gets its page back through onRestoreInstanceState, so the URL is
        // loaded only on a fresh create.
        if (savedInstanceState == null) {
            ConnectivityManager cm = (ConnectivityManager) getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
            if (activeNetwork == null || !activeNetwork.isConnected()) {
                Toast.makeText(this, getString(R.string.validation_internet), Toast.LENGTH_SHORT).show();
            } else {
                this.videoView.loadUrl(this.link);
            }
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Reapplies the fixed system UI flags every time the window regains focus.
        if (hasFocus) {
            hideSystemUI();
        }
    }

    private void hideSystemUI() {
        getWindow().getDecorView().setSystemUiVisibility(5894);
    }

    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        this.videoView.saveState(outState);
    }

    protected void onRestoreInstanceState(Bundle inState) {
        super.onRestoreInstanceState(inState);
        this.videoView.restoreState(inState);
    }
}
