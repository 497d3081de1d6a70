/*
 * Shows the FAQ web page in a WebView and restyles it with a fixed CSS block. On KitKat and newer,
 * initWebView loads the page address directly, and when the page finishes it runs JavaScript that
 * appends the style to the page head. On older releases a background OkHttp download fetches the
 * HTML, splices in the same rules as an inline style tag and loads the result as data. A
 * WebViewClient hands mailto links to another app, hides the progress bar when a page finishes,
 * and reports load failures through an ErrorDialog on the stored FragmentManager. Nothing loads
 * until initWebView is called.
 */
package com.galleren.slydial.services.viewmodel;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.galleren.slydial.services.R;
import com.galleren.slydial.services.dialog.ErrorDialog;
import com.galleren.slydial.services.event.ExpandItem;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import de.greenrobot.event.EventBus;

import java.io.IOException;

public class FaqViewModel extends BaseApiViewModel {
    private final static String TAG = FaqViewModel.class.getSimpleName();

    /**
     * Read once when the class loads; setting the system property slydial.faq.url replaces the
     * built-in address for both load paths.
     */
    private static final String FAQ_URL = System.getProperty("slydial.faq.url", "https://www.voicedrop.example/appfaqandroid.html");
    private final String fontCss = "@font-face { \n    font-family: 'MontserratBold'; \n    src: url('file:///android_asset/fonts/Montserrat-Bold.ttf');\n}";

    private final String font2Css = "@font-face { \n    font-family: 'MontserratRegular'; \n    src: url('file:///android_asset/fonts/Montserrat-Regular.ttf');\n}";

    private final String cssString = "* { color: rgba(57, 59, 72, 1.0); background: rgba(255, 255, 255, 1.0); font-family: Lato-Regular; font-weight: bold } " +
            "body { padding: 14px; color:rgba(57, 59, 72, 0.5);font-weight: normal } table { border-collapse: collapse; width: 100%; } td, table, tr { border: solid white 1px; } td { padding: 4px; }";

    /**
     * Holds the same rules as cssString, wrapped in a style tag so they can be spliced into raw
     * HTML on the pre-KitKat path.
     */
    private final String inlineCssString = "<style type=\"text/css\"> * { color: rgba(57, 59, 72, 1.0); background: rgba(255, 255, 255, 1.0); font-family: Lato-Regular; font-weight: bold } " +
            "body { padding: 14px; color:rgba(57, 59, 72, 0.5);font-weight: normal } table { border-collapse: collapse; width: 100%; } td, table, tr { border: solid white 1px; } td { padding: 4px; } </style>";

    /**
     * The CSS is placed inside a single-quoted JavaScript string. cssString must therefore hold no
     * single quote or line break, or the script fails to parse and the page stays unstyled.
     */
    private final String jsString = "var style = document.createElement('style'); style.innerHTML = '%s'; document.head.appendChild(style)";
    private final String jsFormatString = String.format(jsString, cssString);

    private final WebView webView;
    private final ProgressBar progressbar;

    /**
     * Only stores the views and fragment manager; no WebView setting is applied here.
     */
    public FaqViewModel(WebView webView, ProgressBar progressbar, FragmentManager fragmentManager) {
        this.webView = webView;
        this.progressbar = progressbar;
        this.mFragmentManager = fragmentManager;
    }

    @Override
    public void onStart() {
        // Registering here and unregistering in onStop limits event delivery to the started
        // period.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
    }

    public void onEvent(ExpandItem event) {
    }

    public void initWebView() {

        // Needed for the evaluateJavascript call in onPageFinished that injects the style.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_OUTSIDE_OVERLAY);

        webView.setWebViewClient(new WebViewClient() {
            // The test is contains, not a prefix check, so any URL with mailto: anywhere in it
            // goes to an ACTION_VIEW intent and the WebView does not navigate. Other URLs get the
            // default handling.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("mailto:")) {
                    view.getContext().startActivity(
                            new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            // Below KitKat no script runs here, because that path has already spliced the style
            // into the HTML before loading it.
            public void onPageFinished(WebView view, String url) {
                hideProgressbar();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    webView.evaluateJavascript(jsFormatString, new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            Log.e(TAG, "JS EXECUTED!!! result:\n\n\n" + s);
                        }
                    });
                }
            }

            @Override
            public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
                Log.e(TAG, "Error: " + description);
                new ErrorDialog.Builder()
                        .message(webView.getContext().getString(R.string.faq_connection_error))
                        .isError(true)
                        .buildAndShow(mFragmentManager);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
                // WebResourceError.getDescription exists only from API 23, so older devices skip
                // the log line but still get the dialog.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Log.e(TAG, "Error: " + error.getDescription());
                }

                new ErrorDialog.Builder()
                        .message(webView.getContext().getString(R.string.faq_connection_error))
                        .isError(true)
                        .buildAndShow(mFragmentManager);
            }

            @Override
            public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse response) {
                super.onReceivedHttpError(webView, request, response);
                // getReasonPhrase needs API 21, hence the guard around the log line.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Log.e(TAG, "Error: " + response.getReasonPhrase());
                }
                // A failed sub-resource, such as an icon, leaves the page itself shown.
                if (!request.isForMainFrame()) {
                    return;
                }

                new ErrorDialog.Builder()
                        .message(webView.getContext().getString(R.string.faq_connection_error))
                        .isError(true)
                        .buildAndShow(mFragmentManager);
            }
        });

        // evaluateJavascript needs API 19, so older devices download the HTML themselves and
        // inject the style before loading it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.loadUrl(FAQ_URL);
        } else {
            getFaqContentsUsingAsyncTask();
        }
    }

    /**
     * Downloads the FAQ page contents in the background on older API levels.
     */
    private void getFaqContentsUsingAsyncTask() {
        new FaqTask().execute();
    }

    /**
     * Downloads in doInBackground and reports a Boolean success. onPostExecute then runs on the
     * main thread, where it may touch the WebView. contents starts empty, so a failed or non-2xx
     * call leaves an empty string rather than null.
     */
    private class FaqTask extends AsyncTask<Void, Boolean, Boolean> {
        String contents = "";

        @Override
        protected Boolean doInBackground(Void... params) {
            OkHttpClient client = new OkHttpClient();
            Request request = new Request.Builder()
                    .url(FAQ_URL)
                    .build();

            Response response = null;
            try {

                response = client.newCall(request).execute();
                // The body is read only for a 2xx status; otherwise contents stays empty.
                if (response.isSuccessful()) {
                    contents = response.body().string();
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "Failed to get FAQ contents");
                return false;
            }
            // False when the server answered with a non-2xx status; the call or reading its body
            // throwing has returned false above.
            return response != null && response.isSuccessful();
        }

        @Override
        protected void onPostExecute(Boolean success) {
            super.onPostExecute(success);

            // The style replaces the literal text <head>. For example, <html><head><title> becomes
            // <html><style ...>...</style><title>. A page with no exact <head> is loaded without
            // the inline style.
            if (success) {
                contents = contents.replace("<head>",
                        inlineCssString);
                // The progress bar is then hidden by onPageFinished once this data has loaded. The
                // page's address is its base, so relative links resolve and "#" or "%" in the
                // HTML is read as text.
                webView.loadDataWithBaseURL(FAQ_URL, contents, "text/html", "UTF-8", null);
            } else {
                // No page load finishes on this branch, so onPageFinished will not hide the bar;
                // it has to be done here.
                hideProgressbar();
                Toast.makeText(webView.getContext(), "Unable to load FAQ contents", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showProgressbar() {
        progressbar.setVisibility(View.VISIBLE);
        // Raising the bar above its sibling views, such as the WebView, keeps it visible over the
        // page.
        progressbar.bringToFront();
    }

    public void hideProgressbar() {
        progressbar.setVisibility(View.GONE);
    }
}
