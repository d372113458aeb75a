/*
 * Shows a popup article in a child WebViewFragment and lets the reader resize its text, share it
 * and print it. loadPageContent stores the PopupContentObject and splices a text-size script into
 * the end of its HTML body. loadWebView then builds the child fragment, with listeners that
 * register a JavaScript bridge, report the content as loaded and route share and print. Through
 * the bridge the size is saved in shared preferences and a TEXT_SIZE_CHANGED action carrying this
 * page's id is broadcast, and handleAction on any page with a different id re-applies the stored
 * size through setFontSizeTo. Printing renders the body in a separate WebView and hands it to the
 * system print manager once loading finishes.
 */
package com.sollario.reader_sdk.fragment.page.popup;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.FragmentTransaction;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.listener.LoadingCallback;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.content.PopupContentObject;
import com.sollario.reader_sdk.component.threading.PSThreadManager;
import com.sollario.reader_sdk.fragment.WebViewFragment;
import com.sollario.reader_sdk.fragment.page.PageFragment;
import com.sollario.utilities.FileManipUtils;

import java.util.HashMap;

public abstract class PopupPageFragment extends PageFragment
{
    private static final String TAG = "PS_" + PopupPageFragment.class.getSimpleName();
    /**
     * Holds the child WebViewFragment, placed by container id, and is made visible only in
     * onPageContentLoaded.
     */
    protected ViewGroup mWebViewContainer;
    protected WebViewFragment mWebViewFragment;
    /**
     * Set by loadPageContent and read by the share, print and web view listeners; null until popup
     * content arrives.
     */
    protected PopupContentObject mPopupContentObject;
    /**
     * Keeps the print WebView referenced while its HTML loads; onPageFinished clears it.
     */
    private WebView mPrintWebView;

    @Override
    public String getContentEndpoint(BaseContent content)
    {
        return content.getUrl();
    }

    @Override
    public int getLayout()
    {
        return R.layout.pspopup_page_fragment;
    }

    @Override
    public void loadPageContent(BaseContent content)
    {
        // Content of any other type is ignored, so no web view is loaded for it.
        if(content instanceof PopupContentObject)
        {
            PopupContentObject popupContentObject = (PopupContentObject) content;
            mPopupContentObject = popupContentObject;

            String body = popupContentObject.getBody();

            body =  injectTextSizeCallbacks(body);

            // The injected body is written back into the content object, so the print path, which
            // reads getBody, prints the same markup including the script.
            popupContentObject.setBody(body);

            loadWebView();
        }
    }

    protected String injectTextSizeCallbacks(String body)
    {
        try
        {
            // An empty body, a fragment that is not usable, a body with another ending, or any
            // exception such as a failed asset read all return the body unchanged.
            if(!TextUtils.isEmpty(body) && usable())
            {
                // Only a body ending exactly in this closing pair, with no trailing whitespace,
                // gets the script.
                if(body.endsWith("</body></html>"))
                {
                    String jsCallbackCode = FileManipUtils.loadAssetTextAsString(getContext(), "article-text-size-injct.js");

                    String size = getArticleTextSizePreference();

                    // The stored size, such as the default 26px, replaces the placeholder so the
                    // script starts at the saved size.
                    jsCallbackCode = jsCallbackCode.replace("[[FONTSIZE]]", size);
                    StringBuilder sb = new StringBuilder(body);

                    // 14 is the length of "</body></html>", so the script lands just before
                    // "</body>"; a 100-character body gets it inserted at index 86.
                    int endBody = body.length() - 14;

                    sb.insert(endBody, "<script>" + jsCallbackCode + "</script>");

                    return sb.toString();
                }
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return body;
    }

    @Override
    public void onPageContentLoaded(IContent content)
    {
        super.onPageContentLoaded(content);
        // setVisibility is routed through the UI thread so the call is valid whichever thread
        // delivers this callback.
        PSThreadManager.getInstance().submitOnUiThread(() -> mWebViewContainer.setVisibility(View.VISIBLE));
    }

    @Override
    public void setupViews(View rootview)
    {
        super.setupViews(rootview);

        // The runnable in onPageContentLoaded dereferences this field, so it must be set before
        // content finishes loading.
        mWebViewContainer = rootview.findViewById(R.id.webViewContainer);
    }

    protected void loadWebView()
    {
        try
        {
            if(usable())
            {
                // A new child fragment is built on every call and replaces whatever the container
                // held.
                mWebViewFragment = new WebViewFragment();
                Bundle webViewFragArgs = new Bundle();
                webViewFragArgs.putString("url", mContent.getUrl());
                // The child gets the content URL and the script-injected body, with its redirect
                // prompt turned off.
                webViewFragArgs.putString("htmlContent", mPopupContentObject.getBody());
                webViewFragArgs.putBoolean("disableRedirectPrompt", true);

                mWebViewFragment.setArguments(webViewFragArgs);

                mWebViewFragment.setWebViewLoadListener(new LoadingCallback()
                {
                    @Override
                    public void loaded(boolean success)
                    {
                        // The bridge is added only after the WebView reports it has loaded,
                        // exposing TextSizeChangeInterface to page scripts under the name Android.
                        mWebViewFragment.getWebView().addJavascriptInterface(new TextSizeChangeInterface(), "Android");
                    }

                    @Override
                    public void failed(ContentException e)
                    {
                        hideProgressBar();
                    }
                });

                mWebViewFragment.setWebViewContentLoadListener(new LoadingCallback()
                {
                    @Override
                    public void loaded(boolean success)
                    {
                        // Success and failure both hide the progress bar and report the content as
                        // loaded, so the container becomes visible either way.
                        hideProgressBar();

                        onPageContentLoaded(mPopupContentObject);
                    }

                    @Override
                    public void failed(ContentException e)
                    {
                        hideProgressBar();

                        onPageContentLoaded(mPopupContentObject);
                    }
                });

                mWebViewFragment.setArticleInteractionListener(new ArticleInteractionListener()
                {
                    @Override
                    public void share()
                    {
                        if(usable())
                        {
                            if(mPopupContentObject != null)
                            {
                                // The headline fills both of the first two text arguments.
                                mReaderManager.getSharingManager().share(getActivity(), mPopupContentObject.getHeadline(), mPopupContentObject.getHeadline(), mPopupContentObject.getShareLink());
                            }
                        }
                    }

                    @Override
                    public void print()
                    {
                        if(mPopupContentObject != null)
                        {
                            // The body printed is the stored one, which includes the injected
                            // script.
                            createWebPrintJob(mPopupContentObject.getBody());
                        }
                    }
                });

                FragmentTransaction ft = getChildFragmentManager().beginTransaction();
                // replace swaps out any earlier WebViewFragment in the container; commit only
                // schedules the transaction, so the child attaches later.
                ft.replace(R.id.webViewContainer, mWebViewFragment);
                ft.commit();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    @Override
    public boolean handleAction(Action action)
    {
        if(action != null)
        {
            try
            {
                Action.ActionName actionName = action.getName();
                HashMap<Action.ActionParam, Object> params = action.getParams();
                // TEXT_SIZE_CHANGED is the only case; any other name falls out of the switch to
                // super.handleAction.
                switch(actionName)
                {
                    case TEXT_SIZE_CHANGED:
                        if(params != null)
                        {
                            Object pageGuid = params.get(Action.ActionParam.PAGE_GUID);
                            if(pageGuid instanceof String)
                            {
                                // The page that raised the change is skipped; every other page
                                // re-reads the saved size and applies it.
                                if(!((String) pageGuid).equals(mContent.getId()))
                                {
                                    // post runs the script on the WebView's thread; the WebView is
                                    // fetched again and null-checked inside, since it may be gone
                                    // by then.
                                    mWebViewFragment.getWebView().post(new Runnable()
                                    {
                                        @Override
                                        public void run()
                                        {
                                            WebView webView = mWebViewFragment.getWebView();
                                            if(webView != null)
                                            {
                                                String size = getArticleTextSizePreference();
                                                webView.evaluateJavascript("setFontSizeTo(\"" + size + "\")", null);
                                            }
                                        }
                                    });
                                }
                            }
                        }

                        Log.d(TAG, "Action: " + actionName);
                        // The action counts as handled even when params or the page id are
                        // missing; an exception instead falls through to super.handleAction.
                        return true;
                }

            }
            catch(Exception ex)
            {
                ex.printStackTrace();
            }
        }

        return super.handleAction(action);
    }

    @Override
    public String getUniqueId()
    {
        if(mContent instanceof BaseReaderPage)
        {
            // Pages of the same edition share this id; content that is not a BaseReaderPage has
            // none and gets null.
            return ((BaseReaderPage) mContent).getEditionGuid();
        }

        return null;
    }

    /**
     * Implemented inside loadWebView and handed to the WebViewFragment, which calls back for share
     * and print.
     */
    public interface ArticleInteractionListener
    {
        void share();

        void print();
    }

    @SuppressWarnings("unused") //JS calls this
    public class TextSizeChangeInterface
    {
        @JavascriptInterface
        public void increaseTextSize(String size)
        {
            updateTextSize(size);
        }

        @JavascriptInterface
        public void decreaseTextSize(String size)
        {
            updateTextSize(size);
        }
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void createWebPrintJob(String html)
    {
        try
        {
            if(usable())
            {
                // A separate WebView is used so printing never disturbs the one on screen.
                WebView webView = new WebView(getActivity());

                webView.getSettings().setDefaultTextEncodingName("utf-8");

                //Once we have markup get the print manager (class)
                PrintManager printManager = (PrintManager) getActivity().getSystemService(Context.PRINT_SERVICE);

                //Now lets set our print PrintJobName
                String jobName = getString(R.string.app_name) + " Document";

                // The job starts once the body has loaded; until then the field keeps the WebView.
                mPrintWebView = webView;
                // The print adapter can only be built once the HTML has rendered, so the job is
                // queued from onPageFinished.
                webView.setWebViewClient(new WebViewClient()
                {
                    @Override
                    public void onPageFinished(WebView view, String url)
                    {
                        mPrintWebView = null;
                        try
                        {
                            //Create the print adapter for the web view
                            PrintDocumentAdapter printAdapter = null;

                            // From API 21 the adapter takes the job name as its document name;
                            // earlier versions use the no-argument form.
                            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
                            {
                                printAdapter = view.createPrintDocumentAdapter(jobName);
                            }
                            else
                            {
                                printAdapter = view.createPrintDocumentAdapter();
                            }

                            //Then we'll add a print job to the print queue
                            printManager.print(jobName, printAdapter,
                                    new PrintAttributes.Builder().build());
                        }
                        catch(Exception ex)
                        {
                            ex.printStackTrace();
                        }
                    }
                });

                // Loading the data is what eventually fires onPageFinished and starts the job.
                webView.loadData(html, "text/html; charset=utf-8", "utf-8");
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void saveArticleTextSizePreference(String size)
    {
        try
        {
            // A fragment that is not usable skips the save silently.
            if(usable())
            {
                // The file and key must match getArticleTextSizePreference.
                SharedPreferences.Editor editor = getActivity().getSharedPreferences("user_preferences", Context.MODE_PRIVATE).edit();

                editor.putString("article_text_size_key", size);

                // commit writes synchronously, so the size is stored before updateTextSize
                // broadcasts its action.
                editor.commit();
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public String getArticleTextSizePreference()
    {
        try
        {
            if(usable())
            {
                SharedPreferences prefs = getActivity().getSharedPreferences("user_preferences", Context.MODE_PRIVATE);

                // 26px is returned both when the key is absent and when the fragment is not usable
                // or reading fails.
                return prefs.getString("article_text_size_key", "26px");
            }
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }

        return "26px";
    }

    /*
     * Saves the new text size to preferences and triggers an Action.ActionName.TEXT_SIZE_CHANGED event
     */
    public void updateTextSize(String size)
    {
        // Saving must come first, because receivers of the action read the size back through
        // getArticleTextSizePreference.
        saveArticleTextSizePreference(size);

        // The action carries this page's id as PAGE_GUID, which handleAction uses to skip the
        // sending page.
        Action action = new Action(Action.ActionName.TEXT_SIZE_CHANGED, TAG, Action.ActionParam.PAGE_GUID, mContent.getId());
        // Forced notification makes sure the action is delivered even if the action manager would
        // otherwise drop it.
        action.setForceNotify(true);

        mReaderManager.getActionManager().notify(action);
    }

    @Override
    public String getPageType()
    {
        // Identifies this fragment to the reader as a popup page.
        return "popup";
    }
}
