/*
 * Opens a fixed home URL in a JavaScript-enabled WebView, shows a non-cancellable progress dialog
 * from each page start until that page finishes, and turns key code 4 into in-page back navigation
 * while history remains.
 */
package com.fenvedor.plzcome.Webview;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvedor.plzcome.R;

public class Webpage extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webpage);
        this.webView = findViewById(R.id.urlWebPage);
        this.webView.setWebViewClient(new myWebClient());
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.loadUrl("https://www.app-home.example/");
    }

    private class myWebClient extends WebViewClient {
        ProgressDialog progressDialog = null;

        private myWebClient() {
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Any dialog from an earlier start is dismissed first, so consecutive starts do not
            // stack dialogs.
            if (this.progressDialog != null) {
                this.progressDialog.dismiss();
            }
            this.progressDialog = new ProgressDialog(Webpage.this);
            this.progressDialog.setMessage("Please Wait...");
            this.progressDialog.setCancelable(false);
            this.progressDialog.show();
        }

        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            this.progressDialog.dismiss();
            // Clears the WebView's cache, disk files included, after every finished page.
            view.clearCache(true);
        }
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Other keys, or key code 4 with no history, go to the default handling; otherwise the
        // WebView steps back and the event is consumed.
        if (keyCode != 4 || !this.webView.canGoBack()) {
            return super.onKeyDown(keyCode, event);
        }
        this.webView.goBack();
        return true;
    }
}
