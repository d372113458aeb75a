/*
 * Shows a URL or an HTML string in a WebView and keeps an offline copy of fetched pages. The
 * arguments give the URL, optional HTML and whether link navigation is blocked. setupViews
 * configures the settings and clients, setupComponents arms a ten-second timeout, and
 * onActivityCreated starts loading. While online, each non-image http(s) request is also fetched
 * through a CacheEntryRequest and stored under webcache by the MD5 of its URL; while offline,
 * requests are answered from that store, or with a placeholder for YouTube and Facebook embeds.
 * mLoaded, set in pageFinished, tells the timeout whether a page completed.
 */
package com.sollario.reader_sdk.fragment;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.sollario.downloads.RequestQueueSingleton;
import com.sollario.downloads.cache.CacheEntryRequest;
import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.listener.LoadingCallback;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.fragment.page.popup.PopupPageFragment;
import com.sollario.reader_sdk.util.PSUtils;
import com.sollario.utilities.Consts;
import com.sollario.utilities.MiscUtils;
import com.sollario.utilities.NetworkUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class WebViewFragment extends BaseContentFragment {

    /***********************************************************************************************
     * Attributes
     */

    private static final String TAG = "PS_" + WebViewFragment.class.getSimpleName();

    /**
     * Argument keys read in setupArguments, alongside the base class keys arg_contentId,
     * arg_page_type and arg_content.
     */
    public static final String ARGS_URL = "url", ARGS_DISABLE_REDIRECT_PROMPT = "disableRedirectPrompt", ARGS_HTML_CONTENT = "htmlContent", ARGS_POPUP_CONTENT = "popupContent";
    /**
     * mWebViewOffline holds the offline template string, in which {CONTENTS} is replaced by an
     * embed-specific message.
     */
    protected String mUrl, mHtmlContent, mWebViewOffline;
    protected WebView mWebView;
    protected boolean mDisableRedirectPrompt;

    /**
     * mWebViewLoadListener receives setup errors, request errors and the timeout;
     * mWebViewContentLoadListener is told when a page finishes or when pageFinished throws.
     */
    private LoadingCallback mWebViewLoadListener, mWebViewContentLoadListener;
    /**
     * Set to false by each loadContent and to true when the WebView reports a finished page; the
     * timeout reads it to decide whether to report failure.
     */
    private boolean mLoaded = false;
    private PopupPageFragment.ArticleInteractionListener mArticleInteractionListener;

    /***********************************************************************************************
     * Fragment Methods
     */

    @Override
    public int getLayout() {
        return R.layout.ps_webview_fragment;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The load listener is told of success once the activity exists, before the page itself
        // has loaded; page completion is reported separately through the content listener.
        if(mWebViewLoadListener != null) mWebViewLoadListener.loaded(true);

        // Loading starts here, after setupViews and setupComponents have run, so mWebView and its
        // clients are already in place.
        loadContent();
    }

    @Override
    public void loadContent() {
        try {
            mLoaded = false;
            loadUrl();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupArguments(Bundle args) {
        super.setupArguments(args);
        if (args != null) {
            String temp;
            try {
                temp = args.getString(ARGS_URL);
                if (!TextUtils.isEmpty(temp)) {
                    mUrl = temp;

                    // These are read only when a non-empty URL is present, so HTML passed without
                    // a URL is ignored and mHtmlContent stays null.
                    mDisableRedirectPrompt = args.getBoolean(ARGS_DISABLE_REDIRECT_PROMPT);
                    mHtmlContent = args.getString(ARGS_HTML_CONTENT, null);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupComponents() {
        super.setupComponents();
        try {
            // Fires once, ten seconds after the view is set up. It reports TIMEOUT only if no page
            // has finished by then and a load listener is still set, which onDestroy clears.
            mHandler.postDelayed(() -> {
                if (!mLoaded && mWebViewLoadListener != null) {
                    mWebViewLoadListener.failed(new ContentException(ContentException.Reason.TIMEOUT, TAG));
                }
            }, 10000);
            // Kept for getResponse, which runs on a WebView background thread and builds the
            // offline placeholder from this template.
            mWebViewOffline = getResources().getString(R.string.webview_offline);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setupViews(View view) {
        super.setupViews(view);

        try {
            mWebView = view.findViewById(R.id.webView);
            // Remote debugging of web contents is switched on only for debug builds on KitKat or
            // later, where the API exists.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && PSUtils.isDebug()) {
                WebView.setWebContentsDebuggingEnabled(true);
            }

            //Setup Required Listeners / Settings
            setupWebSettings();
            setupWebViewClient();
            setupWebChromeClient();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***********************************************************************************************
     * Overridable Methods
     */

    protected WebResourceResponse allowAppIntercept(WebView view, String url) {
        // Hook for subclasses to answer a request themselves; a null return lets the WebView load
        // the URL normally.
        return getResponse(url);
    }

    protected WebResourceResponse getResponse(String url) {
        try {
            // getActivity is needed below for the cache dir and the network check, so nothing is
            // intercepted once the fragment is detached or its state is saved.
            if (!usable()) {
                //Do nothing if fragment not useable
                return null;
            }
            // Only http and https requests are handled; other schemes such as file or data fall
            // through with null.
            if (url.startsWith("http://") || url.startsWith("https://")) {
                if (Consts.isDebug) Log.w(TAG, "Requested: " + url);
                // The check is on the URL text only, so an image URL with a query string, such as
                // photo.jpg?w=100, does not end in .jpg and is handled like any other file.
                if (!(url.endsWith(".jpg") || url.endsWith(".jpeg") || url.endsWith(".png") || url.endsWith(".gif"))) {
                    //Exclude image files
                    if (!NetworkUtils.isConnected(getActivity())) {
                        // Cache files are named by the MD5 of the full URL, the same name the
                        // online branch writes, so a page stored while online is found here only
                        // by its exact URL.
                        File cacheCheck = new File(getActivity().getCacheDir() + "/webcache/" + MiscUtils.makeMd5(url));
                        if (cacheCheck.exists()) {
                            FileInputStream stream = new FileInputStream(cacheCheck);
                            // The file holds the bytes as they came; text is taken as utf-8.
                            // The type is guessed from the extension: .css, .js, otherwise
                            // text/html.
                            String charset = "utf-8";
                            String mimeType = "text/html";
                            if (url.endsWith(".css")) mimeType = "text/css";
                            else if (url.endsWith(".js")) mimeType = "application/javascript";
                            return new WebResourceResponse(mimeType, charset, stream);
                        }
                        //YOUTUBE ZONE
                        if (url.contains("youtube.com/embed/")) {
                            String summary = "<div class=\"summary\">" + mWebViewOffline.replace("{CONTENTS}", getResources().getString(R.string.webview_offline_youtube)) + "</div>";
                            ByteArrayInputStream stream = new ByteArrayInputStream(summary.getBytes());
                            return new WebResourceResponse("text/html", "utf-8", stream);
                        } else if (url.contains("facebook.com/plugins")) {
                            String summary = "<div class=\"summary\">" + mWebViewOffline.replace("{CONTENTS}", getResources().getString(R.string.webview_offline_facebook)) + "</div>";
                            ByteArrayInputStream stream = new ByteArrayInputStream(summary.getBytes());
                            return new WebResourceResponse("text/html", "utf-8", stream);
                        }

                    } else {
                        // While online, the WebView still loads the URL itself and gets no
                        // response from here; this request fetches the same URL in parallel only
                        // to fill the offline store.
                        CacheEntryRequest cacheRequest = new CacheEntryRequest(url, false, (requestUrl, cacheEntry) -> {
                            if (usable() && cacheEntry != null) {
                                try {
                                    // The bytes are stored as they came, so fonts and other
                                    // binary files read back whole.
                                    File file = new File(getActivity().getCacheDir() + "/webcache/");
                                    // Creates webcache on first use; later writes overwrite the
                                    // file for the same URL, so the store keeps the latest copy.
                                    file.mkdirs();
                                    FileOutputStream stream = new FileOutputStream(new File(file, MiscUtils.makeMd5(requestUrl)));
                                    stream.write(cacheEntry.data);
                                    stream.flush();
                                    stream.close();

                                    RequestQueueSingleton.getInstance().fileWasGood(requestUrl, cacheEntry);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                        }, null);
                        // The request is queued and answered later on the callback, so the file is
                        // written after this method has already returned null.
                        RequestQueueSingleton.getInstance().addToRequestQueue(cacheRequest);
                    }
                }
            }
        } catch (Exception e) {
            // Errors are reported to the load listener, and the request then falls through to null
            // so the WebView loads it normally.
            if (mWebViewLoadListener != null) {
                mWebViewLoadListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
        return null;
    }

    protected void loadUrl() {
        try {
            // HTML content wins when present and is shown with mUrl as its base URL, so relative
            // links and resources in it resolve against that URL.
            if (mHtmlContent == null) mWebView.loadUrl(mUrl);
            else {
                //Load HTML Content
                mWebView.loadDataWithBaseURL(mUrl, mHtmlContent, "text/html", "utf-8", null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected boolean overrideUrl(WebView view, Uri url) {
        //Filter for custom load functionality
        try {
            if (url.getScheme().equalsIgnoreCase("infinity")) {
                //Custom function command (eg. share, print)
                String host = url.getHost();
                if(host.equalsIgnoreCase("share")){
                    if(mArticleInteractionListener != null) mArticleInteractionListener.share();
                } else if(host.equalsIgnoreCase("print")){
                    if(mArticleInteractionListener != null) mArticleInteractionListener.print();
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // For normal links the result is mDisableRedirectPrompt: true keeps the WebView on the
        // current page, and false lets it follow the link. A URL with no scheme throws, is caught
        // and also ends here.
        return mDisableRedirectPrompt;
    }

    protected void pageFinished(WebView view, String url) {
        try {

            // Marks success for the pending timeout; onPageFinished fires for each finished page,
            // including later navigations.
            mLoaded = true;
            if (mWebViewContentLoadListener != null) {
                mWebViewContentLoadListener.loaded(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void setupWebChromeClient() {
        try {
            //Setup Web Chrome Client
            WebChromeClient webChromeClient = new WebChromeClient();
            mWebView.setWebChromeClient(webChromeClient);
        } catch (Exception e) {
            if (mWebViewLoadListener != null) {
                mWebViewLoadListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
    }

    protected void setupWebSettings() {
        try {
            String webViewCacheDir = getActivity().getCacheDir().getAbsolutePath();
            WebSettings settings = mWebView.getSettings();
            // Scripts, DOM storage, databases, the app cache in the activity cache dir and file
            // access are all enabled for every page this fragment shows.
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDatabaseEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setLoadsImagesAutomatically(true);
            settings.setAppCacheEnabled(true);
            settings.setAllowFileAccess(true);
            settings.setAppCachePath(webViewCacheDir);
        } catch (Exception e) {
            if (mWebViewLoadListener != null) {
                mWebViewLoadListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
            }
        }
    }


    protected void setupWebViewClient() {
        //Setup WebView Client
        try {
            mWebView.setWebViewClient(new WebViewClient() {

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    try {
                        pageFinished(view, url);
                    } catch (Exception e) {
                        if (mWebViewContentLoadListener != null) {
                            mWebViewContentLoadListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                        }
                    }
                }

                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                }

                @Override
                public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                    try {
                        // A response from the hook replaces the network load; a null return or an
                        // exception falls back to the default behaviour.
                        WebResourceResponse cacheResponse = allowAppIntercept(view, url);
                        if (cacheResponse != null) return cacheResponse;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return super.shouldInterceptRequest(view, url);
                }


                @Override
                public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                    try {
                        // Both overloads route to overrideUrl, the request form on newer API
                        // levels and the string form on older ones; if overrideUrl throws, the
                        // default decision applies.
                        return overrideUrl(view, request.getUrl());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return super.shouldOverrideUrlLoading(view, request);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    try {
                        return overrideUrl(view, Uri.parse(url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return super.shouldOverrideUrlLoading(view, url);
                }

            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***********************************************************************************************
     * Other Methods
     */


    public LoadingCallback getWebViewLoadListener() {
        return mWebViewLoadListener;
    }

    public void setWebViewLoadListener(LoadingCallback listener) {
        this.mWebViewLoadListener = listener;
    }

    public LoadingCallback getWebViewContentLoadListener() {
        return mWebViewContentLoadListener;
    }

    public void setWebViewContentLoadListener(LoadingCallback mWebViewContentLoadListener) {
        this.mWebViewContentLoadListener = mWebViewContentLoadListener;
    }

    public PopupPageFragment.ArticleInteractionListener getArticleInteractionListener() {
        return mArticleInteractionListener;
    }

    public void setArticleInteractionListener(PopupPageFragment.ArticleInteractionListener mArticleInteractionListener) {
        this.mArticleInteractionListener = mArticleInteractionListener;
    }

    @Override
    public void onDestroy() {
        // Clearing this keeps the pending timeout and later request errors from reaching a
        // listener after the fragment is gone; the content listener is left set.
        mWebViewLoadListener= null;
        super.onDestroy();
    }

    public WebView getWebView() {
        return mWebView;
    }
}
