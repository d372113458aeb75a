/*
 * Opens editions in the reader by resolving the input, fetching missing content and then choosing
 * where to show it. Edition ids, JSON, JSON strings and URLs are each turned into a ReaderEdition
 * and passed to loadEdition with no activity. loadEdition fetches pages through the content
 * manager when the edition has none, then hands over to loadCompleteEdition. That method reuses
 * the reader already held by an IReaderContainer activity, places a new reader fragment into a
 * plain activity, or, without an activity, starts options.activityClass with the edition and
 * options as intent extras. Subclasses inherit all of this and share the ReaderManager singleton
 * captured at construction.
 */
package com.sollario.reader_sdk.component.reader;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.activity.IReaderContainer;
import com.sollario.reader_sdk.activity.reader.PSReaderContainerActivity;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.parser.content.ReaderEditionParser;
import com.sollario.reader_sdk.fragment.IEditionReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ReaderLoader implements IReaderLoader
{
    /**
     * Passed as the source of every ContentException this class creates.
     */
    private static final String TAG = "PS_" + ReaderLoader.class.getSimpleName();

    private final ReaderManager mReaderManager;

    /**
     * Captures the singleton once, so ReaderManager must be initialised before any loader is
     * built.
     */
    public ReaderLoader()
    {
        mReaderManager = ReaderManager.getInstance();
    }

    @Override
    public IEditionReader getReaderFragment(ReaderEdition edition,ReaderLoadListener loadListener)
    {
        return getReaderFragment(edition, new ContentOptions(), loadListener);
    }

    /**
     * Creates the reader through the public no-argument constructor of options.fragmentClass and
     * configures it with the options and edition. With null options it returns null without
     * calling the listener. With a null edition the unconfigured instance is still returned after
     * INVALID_PAGES is reported. A missing class reports UNKNOWN, and reflection failures report
     * EXCEPTION.
     */
    @Override
    public IEditionReader getReaderFragment(ReaderEdition edition, ContentOptions options, ReaderLoadListener loadListener)
    {
        IEditionReader fragment = null;
        if (options != null)
        {
            if (options.fragmentClass != null)
            {
                try
                {
                    fragment = options.fragmentClass.newInstance();
                    if (edition != null)
                    {
                        fragment.setContentOptions(options);
                        fragment.setPageType(options.pageType);
                        fragment.setEdition(edition);
                    }
                    else
                    {
                        loadListener.failed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                    }
                }
                catch (IllegalAccessException iae)
                {
                    iae.printStackTrace();
                    loadListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, iae));
                }
                catch (InstantiationException ie)
                {
                    ie.printStackTrace();
                    loadListener.failed(new ContentException(ContentException.Reason.EXCEPTION, TAG, ie));
                }
            }
            else
            {
                loadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
            }
        }
        return fragment;
    }

    /**
     * Decides where a ready edition is displayed. Null options report CANT_RECOVER, and any
     * Exception thrown on the way is caught, logged and reported as UNKNOWN.
     */
    @Override
    public void loadCompleteEdition(Context context, AppCompatActivity baseActivity, ReaderEdition edition, ContentOptions options, ReaderLoadListener loadListener)
    {
        try
        {
            if (options != null)
            {
                if (baseActivity != null)
                {
                    // A container activity keeps its current reader, which is reused when present,
                    // so the same fragment is updated rather than replaced.
                    if (baseActivity instanceof IReaderContainer)
                    {
                        IReaderContainer container = (IReaderContainer) baseActivity;
                        IEditionReader readerFragment = container.getReader();
                        if (readerFragment != null)
                        {
                            if (edition != null)
                            {
                                ReaderEdition existingEdition = readerFragment.getEdition();
                                if (existingEdition != null)
                                {
                                    // The same edition is only navigated within, which avoids a
                                    // reload. A different or unset edition is swapped in through
                                    // updateEdition with the new options.
                                    if (existingEdition.getId().equals(edition.getId()))
                                    {
                                        if (readerFragment.getCurrentPage() instanceof BaseReaderPage)
                                        {
                                            BaseReaderPage readerPage = (BaseReaderPage) readerFragment.getCurrentPage();
                                            // A page number wins over a page id. For example,
                                            // pageNum 3 with the reader on page 5 jumps to page 3,
                                            // and with the reader on page 3 it does nothing. With
                                            // pageNum -1 the reader moves to the page whose id is
                                            // options.pageId, unless it is already showing that
                                            // page.
                                            if (options.pageNum > -1)
                                            {
                                                if (readerPage.getPageNum() != options.pageNum)
                                                {
                                                    readerFragment.goToPage(options.pageNum);
                                                }
                                            }
                                            else if (readerPage.getId().equals(options.pageId))
                                            {
                                                //DO NOTHING
                                            }
                                            else
                                            {
                                                readerFragment.goToPage(readerFragment.getPageGroups().getPageById(options.pageId).getPageNum());
                                            }
                                        }
                                        else
                                        {
                                            // A current page that is not a BaseReaderPage has no
                                            // number or id to compare, so the edition is reloaded
                                            // instead.
                                            readerFragment.updateEdition(edition, options);
                                        }
                                    }
                                    else
                                    {
                                        readerFragment.updateEdition(edition, options);
                                    }
                                }
                                else
                                {
                                    readerFragment.updateEdition(edition, options);
                                }
                            }
                            else
                            {
                                if (loadListener != null)
                                {
                                    loadListener.failed(new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
                                }
                            }
                        }
                        else
                        {
                            // With no reader yet, a new one is built and registered with the
                            // container before being placed in options.layoutId.
                            readerFragment = getReaderFragment(edition, options, loadListener);
                            loadReaderFragment(container, options.layoutId, readerFragment);
                        }
                    }
                    else
                    {
                        // A plain activity does not track its reader, so a new fragment is built
                        // and shown, and no listener is handed to getReaderFragment here.
                        IEditionReader readerFragment = getReaderFragment(edition, options, null);
                        loadReaderFragment(baseActivity, options.layoutId, options.addToBackStack, readerFragment);
                    }
                }
                else
                {
                    // Without an activity the reader opens as its own screen, and the edition,
                    // options, fragment class name, layout id and page number travel as intent
                    // extras under the arg_ keys.
                    Intent readerIntent = new Intent(context, options.activityClass);
                    if (edition != null)
                    {
                        readerIntent.putExtra("arg_edition", (Parcelable) edition);
                    }
                    else
                    {
                        if (loadListener != null)
                        {
                            loadListener.failed(new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
                        }
                        // Returning here keeps the activity from starting with no edition to show.
                        return;
                    }

                    // The options travel whole in the intent, so ContentOptions has to be a type
                    // that putExtra accepts.
                    readerIntent.putExtra("arg_content_options", options);

                    if (options.fragmentClass != null)
                    {
                        readerIntent.putExtra("arg_fragment_type", options.fragmentClass.getCanonicalName());
                    }
                    else
                    {
                        if (loadListener != null)
                        {
                            loadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
                        }
                    }

                    readerIntent.putExtra("arg_loadedFromReader", options.wasLoadedFromReader);
                    readerIntent.putExtra("arg_viewId", options.layoutId);

                    readerIntent.putExtra("arg_pagenum", options.pageNum);
                    // Starting an activity from a non-Activity context, such as the application
                    // context, requires FLAG_ACTIVITY_NEW_TASK.
                    if (!(context instanceof Activity))
                        readerIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(readerIntent);

                    // With a single reader instance, an opening activity other than the parent is closed
                    if (context instanceof Activity)
                    {
                        Activity activity = (Activity) context;
                        // The first activity that launches the reader this way is recorded as the
                        // parent, and later launches compare against it.
                        if (mReaderManager.getParent() == null)
                        {
                            mReaderManager.setParent(activity);
                        }
                        else
                        {
                            if (context != mReaderManager.getParent())
                            {
                                if (mReaderManager.getUseSingleReaderInstance())
                                {
                                    // When options.wasLoadedFromReader is set, the calling
                                    // activity stays open even in single-instance mode.
                                    if (!options.wasLoadedFromReader)
                                    {
                                        activity.finish();
                                    }
                                }
                            }
                        }
                    }
                }
            }
            else
            {
                if (loadListener != null)
                {
                    loadListener.failed(new ContentException(ContentException.Reason.CANT_RECOVER, TAG));
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (loadListener != null)
            {
                loadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
            }
        }
    }

    /**
     * Requires a non-empty edition guid. Missing pages are fetched first, then the method runs
     * again with the delivered edition, which fails with INVALID_PAGES if it still has none. With
     * null edition or options, nothing happens and the listener is not called. Exceptions are
     * reported to the listener as UNKNOWN.
     */
    @Override
    public void loadEdition(Context context, AppCompatActivity baseActivity, ReaderEdition edition, ContentOptions options, ReaderLoadListener loadListener)
    {
        try
        {
            if (edition != null && options != null)
            {
                String editionGuid = edition.getEditionGuid();
                if (!TextUtils.isEmpty(editionGuid))
                {
                    List<?> pages = null;
                    // A popup page type reads the edition's articles instead of its pages, both
                    // here and in the check on the fetched result.
                    if(!TextUtils.isEmpty(options.pageType) && options.pageType.equals("popup"))
                    {
                        pages = edition.getArticles();
                    }
                    else
                    {
                        pages = edition.getPages();
                    }

                    if (pages == null || pages.size() <= 0)
                    {
                        IContentManager.IContentListener<ReaderEdition> editionListener = new IContentManager.IContentListener<ReaderEdition>()
                        {
                            @Override
                            public void deliverContent(ReaderEdition edition)
                            {
                                // Re-entering with the fetched edition runs the page check again
                                // before the edition is displayed. One that still has no pages
                                // fails instead of being fetched again.
                                List<?> fetched = "popup".equals(options.pageType) ? edition.getArticles() : edition.getPages();
                                if (fetched != null && fetched.size() > 0)
                                {
                                    loadEdition(context, baseActivity, edition, options, loadListener);
                                }
                                else if (loadListener != null)
                                {
                                    loadListener.failed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                                }
                            }

                            @Override
                            public void failed(ContentException e)
                            {
                                if (loadListener != null)
                                {
                                    loadListener.failed(e);
                                }
                            }
                        };

                        // Defaults are filled only where the caller left them empty, and they are
                        // written into the shared options object, so the caller sees them
                        // afterwards and the re-entry after the fetch reuses them.
                        if (TextUtils.isEmpty(options.uniqueId))
                            options.uniqueId = edition.getPublicationId();
                        if (TextUtils.isEmpty(options.requestedPath))
                            options.requestedPath = mReaderManager.getPathManager().getTempDirFor(edition.getPublicationId(), edition.getEditionGuid());
                        // This method returns once getEdition returns, and display continues from
                        // deliverContent or failed on the listener above.
                        mReaderManager.getContentManager().getEdition(editionGuid, options, editionListener);
                    }
                    else
                    {
                        // Pages that are already present skip the fetch and go straight to
                        // display.
                        loadCompleteEdition(context, baseActivity, edition, options, loadListener);
                    }
                }
                else
                {
                    // An empty guid cannot be fetched, so it is reported as INVALID_EDITION.
                    if (loadListener != null)
                    {
                        loadListener.failed(new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            if (loadListener != null)
            {
                loadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
            }
        }
    }

    @Override
    public void loadEdition(Context context, ReaderEdition edition, ReaderLoadListener loadListener)
    {
        loadEdition(context, null, edition, new ContentOptions(), loadListener);
    }

    @Override
    public void loadEdition(Context context, String editionId, ReaderLoadListener loadListener)
    {
        loadEdition(context, editionId, new ContentOptions(), loadListener);
    }

    /**
     * Only the id is set on the new edition. loadEdition then needs getEditionGuid to be
     * non-empty, or it reports INVALID_EDITION.
     */
    @Override
    public void loadEdition(Context context, String editionId, ContentOptions options, ReaderLoadListener loadListener)
    {
        ReaderEdition edition = new ReaderEdition();
        edition.setId(editionId);
        loadEdition(context, null, edition, options, loadListener);
    }

    /**
     * Parses the JSON into a ReaderEdition and loads it with no activity, which ends in the intent
     * launch of loadCompleteEdition. Null options do nothing and call no listener. A parse result
     * that is not a ReaderEdition, including a null result, reports INVALID_EDITION.
     */
    @Override
    public void loadJson(Context context, JSONObject jsonObject, ContentOptions options, ReaderLoadListener loadListener)
    {
        if (options != null)
        {
            Object result = mReaderManager.getParserManager().parse(new ReaderEditionParser(""), jsonObject, null);
            if (result instanceof ReaderEdition)
            {
                ReaderEdition edition = (ReaderEdition) result;
                loadEdition(context, null, edition, options, loadListener);
            }
            else
            {
                if (loadListener != null)
                {
                    loadListener.failed(new ContentException(ContentException.Reason.INVALID_EDITION, TAG));
                }
            }
        }
    }

    @Override
    public void loadJson(Context context, JSONObject jsonObject, ReaderLoadListener loadListener)
    {
        loadJson(context, jsonObject, new ContentOptions(), loadListener);
    }

    @Override
    public void loadJsonString(Context context, String jsonObjectString, ContentOptions options, ReaderLoadListener loadListener)
    {
        if (options != null)
        {
            JSONObject jso = null;
            try
            {
                jso = new JSONObject(jsonObjectString);
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
            loadJson(context, jso, options, loadListener);
        }
    }

    @Override
    public void loadJsonString(Context context, String jsonObjectString, ReaderLoadListener loadListener)
    {
        loadJsonString(context, jsonObjectString, new ContentOptions(), loadListener);
    }

    /**
     * Always launches PSReaderContainerActivity. pageIds must be an ArrayList for the cast. No
     * FLAG_ACTIVITY_NEW_TASK is set, so context should be an Activity. Any exception, including a
     * null fragmentClass, is reported to the listener as UNKNOWN.
     */
    @Override
    public void loadPageIds(Context context, List<String> pageIds, ContentOptions options, ReaderLoadListener loadListener)
    {
        try
        {
            if (options != null)
            {
                Intent readerIntent = new Intent(context, PSReaderContainerActivity.class);
                readerIntent.putStringArrayListExtra("arg_use_pages", (ArrayList<String>) pageIds);
                readerIntent.putExtra("arg_pagenum", options.pageNum);
                readerIntent.putExtra("arg_fragment_type", options.fragmentClass.getCanonicalName());
                context.startActivity(readerIntent);
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
            if (loadListener != null)
            {
                loadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
            }
        }
    }

    /**
     * Registers the reader with the container first, so container.getReader returns it on the next
     * loadCompleteEdition call even if the transaction is skipped. The fragment is placed only
     * when the container is an AppCompatActivity and the reader is a Fragment, using the shared
     * tag and a back stack entry.
     */
    @Override
    public void loadReaderFragment(IReaderContainer containerActivity, int layoutId, IEditionReader readerFragment)
    {
        try
        {
            if (containerActivity != null)
            {
                containerActivity.setReader(readerFragment);
                if (containerActivity instanceof AppCompatActivity && readerFragment instanceof Fragment)
                {
                    loadReaderFragment((AppCompatActivity) containerActivity, layoutId, "arg_reader_fragment", true, readerFragment);
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void loadReaderFragment(AppCompatActivity baseActivity, int layoutId, boolean addToBackStack, IEditionReader readerFragment)
    {
        loadReaderFragment(baseActivity, layoutId, "arg_reader_fragment", addToBackStack, readerFragment);
    }

    /**
     * Fills the activity's content root, since -1 selects android.R.id.content below, and adds a
     * back stack entry.
     */
    public void loadReaderFragment(AppCompatActivity baseActivity, IEditionReader readerFragment)
    {
        loadReaderFragment(baseActivity, -1, true, readerFragment);
    }

    @Override
    public void loadReaderFragment(AppCompatActivity baseActivity, int layoutId, String tag, IEditionReader readerFragment)
    {
        loadReaderFragment(baseActivity, layoutId, tag, true, readerFragment);
    }

    /**
     * Replaces whatever fragment occupies the target view. Any exception, including the
     * ClassCastException from a reader that is not a Fragment, is only logged, so the caller gets
     * no signal of failure.
     */
    @Override
    public void loadReaderFragment(AppCompatActivity baseActivity, int layoutId, String tag, boolean addToBackStack, IEditionReader readerFragment)
    {
        try
        {
            Fragment fragment = (Fragment) readerFragment;
            // Committing after the activity or fragment state has been saved throws
            // IllegalStateException, so in these states the call is logged and the transaction is
            // skipped.
            if (baseActivity.isDestroyed() || baseActivity.isChangingConfigurations() || baseActivity.isFinishing() || fragment.isStateSaved())
            {
                Log.wtf(TAG, "Invalid activity state. You are attempting to load the reader fragment while the activity is in a state which does not allow for it.");
            }
            else
            {
                FragmentTransaction ft = baseActivity.getSupportFragmentManager().beginTransaction();
                // A layoutId of -1 or less falls back to the content root. For example, -1 targets
                // android.R.id.content, while 0 or more is used as given.
                ft.replace((layoutId > -1 ? layoutId : android.R.id.content), fragment,tag);
                // Putting the replace on the back stack lets Back restore the previous fragment.
                if (addToBackStack)
                    ft.addToBackStack(null);
                ft.commit();
            }
        }
        catch (Exception ex)
        {
            ex.printStackTrace();
        }
    }

    /**
     * Fetches the feed at url through the content manager and feeds its content string into
     * loadJsonString, so the URL must return edition JSON. Fetch failures pass to the listener
     * unchanged.
     */
    @Override
    public void loadUrl(Context context, String url, ContentOptions options, ReaderLoadListener loadListener)
    {
        IContentManager.IContentListener<Feed> feedListener = new IContentManager.IContentListener<Feed>()
        {
            @Override
            public void deliverContent(Feed feed)
            {
                loadJsonString(context, feed.getContent(), options, loadListener);
            }

            @Override
            public void failed(ContentException e)
            {
                if (loadListener != null)
                {
                    loadListener.failed(e);
                }
            }
        };

        mReaderManager.getContentManager().getFeed(url, feedListener);
    }

    @Override
    public void loadUrl(Context context, String url, ReaderLoadListener loadListener)
    {
        loadUrl(context, url, new ContentOptions(), loadListener);
    }
}
