/*
 * Base fragment that fetches one reader page by id and hands its content file to a subclass for
 * display. After the activity is created it waits 333 ms, looks the page up in the database,
 * stores it as mContent, then asks the content manager for the page's normal or popup content.
 * Each delivered item is added to the page and saved if addContent accepts it, and its file is
 * posted to loadContentFromFile. Subclasses supply the page type, the unique id for the lookup and
 * the file display. Failures are funnelled into onPageLoadFailed, which reports to the current
 * ReaderLoadListener.
 */
package com.sollario.reader_sdk.fragment.page;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.object.viewmodel.PageViewModel;
import com.sollario.reader_sdk.fragment.ActionContentFragment;

import java.io.File;

public abstract class PageFragment extends ActionContentFragment<IContent>
{

    private static final String TAG = "PS_" + PageFragment.class.getSimpleName();
    protected PageViewModel mPageVM;

    /**
     * Null until loadPage or setLoadListener assigns it, so failures reported before then reach no
     * one.
     */
    private ReaderLoadListener mLoadListener;
    private ProgressBar mProgressBar;

    /**
     * Kept so onDestroy can cancel the delayed page lookup if the fragment is destroyed before it
     * runs.
     */
    private Runnable mPageRunnable;


    @Override
    public void onDestroy()
    {

        try
        {
            // Cancels the pending getPage call; a null handler throws here and is caught, so
            // super.onDestroy still runs.
            mHandler.removeCallbacks(mPageRunnable);
            // Dropping the listener and the bar stops later callbacks from reporting to, or
            // drawing on, a destroyed page; the posted progress-bar tasks skip a null bar.
            setLoadListener(null);
            mProgressBar = null;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        super.onDestroy();


    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        try
        {

            // An empty or null id fails at once with INVALID_PAGES; unless a listener was set
            // beforehand, that report reaches no one.
            if (!TextUtils.isEmpty(mContentId))
            {
                // With no handler, nothing is scheduled and no failure is reported.
                if (mHandler != null)
                {
                    mPageRunnable = ()->
                    {
                        getPage(mContentId);
                    };

                    mHandler.postDelayed(mPageRunnable, 333L);
                }
            }
            else
            {
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    public String getFullPath(String path, String filePath)
    {
        return Uri.withAppendedPath(Uri.parse(path), filePath).getPath();
    }


    public ReaderLoadListener getLoadListener()
    {
        return mLoadListener;
    }

    public void setLoadListener(ReaderLoadListener loadListener)
    {
        this.mLoadListener = loadListener;
    }

    @Override
    public void loadContent()
    {
        try
        {

            // When usable() is false nothing happens and no failure is reported.
            if(usable())
            {
                showProgressBar();
                loadPage();
            }
        }
        catch (Exception e)
        {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    public abstract String getContentEndpoint(BaseContent baseContent);

    @Override
    public abstract String getPageType();

    public void loadPage()
    {
        try
        {
            if (!TextUtils.isEmpty(mContentId))
            {
                // Each call replaces any listener set earlier with the static one held by
                // ReaderManager.
                setLoadListener(ReaderManager.sReaderLoadListener);

                if (mContent != null)
                {

                    // usable() is checked again because loadPage is public and can be reached
                    // without loadContent.
                    if (usable())
                    {
                        onPageLoaded(mContent);
                    }
                    else
                    {
                        onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                    }
                }
                else
                {
                    onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
                }
            }
            else
            {
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
            }

        }
        catch (Exception e)
        {
            // Exceptions here are only printed, not passed to onPageLoadFailed.
            e.printStackTrace();
        }
    }

    public void onPageLoaded(IContent content)
    {
        loadPageContent();
    }

    public void loadPageContent()
    {
        try
        {


            IContentManager.IContentListener loadListener = new IContentManager.IContentListener<BaseContent>()
            {
                @Override
                public void deliverContent(BaseContent baseContent)
                {

                    try
                    {
                        if (baseContent != null)
                        {
                            // Content is attached only to a BaseReaderPage; any other mContent
                            // fails with UNKNOWN.
                            if (mContent instanceof BaseReaderPage)
                            {
                                BaseReaderPage page = (BaseReaderPage) mContent;

                                // Only when addContent returns true is the page written back with
                                // insertPage; loadPageContent runs either way.
                                if (page.addContent(baseContent))
                                {
                                    mReaderManager.getContentManager().insertPage(page, null);
                                }
                                loadPageContent(baseContent);
                            }
                            else
                            {
                                onPageLoadFailed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
                            }
                        }
                        else
                        {
                            onPageLoadFailed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
                        }
                    }
                    catch (Exception e)
                    {
                        onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
                    }

                }

                @Override
                public void failed(ContentException e)
                {
                    onPageLoadFailed(e);
                }
            };

            // If mContent is not a BaseReaderPage, no request is made and nothing is reported, so
            // the progress bar shown by loadContent stays visible.
            if (mContent instanceof BaseReaderPage)
            {
                String type = mContent.getPageType();

                // Only "normal" and "popup" issue a request; any other type does nothing. A null
                // type throws and is reported as EXCEPTION.
                if (type.equals("normal"))
                {
                    mReaderManager.getContentManager().getPageContent((BaseReaderPage) mContent, loadListener);
                }
                else if (type.equals("popup"))
                {
                    mReaderManager.getContentManager().getPopupContent((BaseReaderPage) mContent, loadListener);
                }
            }

        }
        catch (Exception e)
        {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * Runs only while usable(); the content's full path must name an existing file, otherwise the
     * load fails with UNKNOWN.
     */
    public void loadPageContent(BaseContent content)
    {
        try
        {
            if(usable())
            {
                final File htmlFile = new File(content.getFullPath());

                if (htmlFile.exists())
                {
                    if (mHandler != null)
                    {
                        // Posted rather than called inline, so loadContentFromFile runs on the
                        // handler's thread after work already queued; with no handler it is
                        // skipped without a failure.
                        mHandler.post(()->{
                            loadContentFromFile(htmlFile);
                        });
                    }
                }
                else
                {
                    onPageLoadFailed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
                }
            }
        }
        catch (Exception e)
        {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    /**
     * The base version does nothing; onPageContentLoaded is the step that hides the progress bar
     * once display is done.
     */
    public void loadContentFromFile(File contentFile)
    {

    }

    public void onPageContentLoaded(IContent content)
    {
        hideProgressBar();
    }

    public void onPageLoadFailed(ContentException exception)
    {

        // A null exception becomes an UNKNOWN one, so the listener never receives null.
        ContentException failure = exception;
        try
        {
            if (failure == null)
            {
                failure = new ContentException(ContentException.Reason.UNKNOWN, TAG);
            }

            if (mLoadListener != null)
            {
                mLoadListener.failed(failure);
            }
        }
        catch (Exception e)
        {
            // If the listener throws, it is called twice more: first with the same failure, then
            // with UNKNOWN wrapping the error. An exception thrown here is not caught.
            if (mLoadListener != null)
            {
                mLoadListener.failed(failure);
                mLoadListener.failed(new ContentException(ContentException.Reason.UNKNOWN, TAG, e));
            }
        }
    }

    public void onPageLoadFailed()
    {
        onPageLoadFailed(null);
    }

    public void onReaderLoaded()
    {
        if (mLoadListener != null)
        {
            mLoadListener.loaded();
        }
    }

    /**
     * Looks the page up by the subclass's unique id plus this fragment's page type and the given
     * id; a delivered page goes to observePage, a failure straight to onPageLoadFailed.
     */
    public void getPage(String id)
    {
        try
        {
            ContentOptions options = new ContentOptions();
            options.pageType = getPageType();
            options.pageId = id;

            mReaderManager.getContentManager().getPageFromDb(getUniqueId(), options, new IContentManager.IContentListener<BaseReaderPage>()
            {
                @Override
                public void deliverContent(BaseReaderPage content)
                {
                    observePage(content);
                }

                @Override
                public void failed(ContentException e)
                {
                    onPageLoadFailed(e);
                }
            });
        }
        catch (Exception e)
        {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    public void observePage(IContent pageItem)
    {
        try
        {
            if (pageItem != null)
            {
                // Stored so loadContent, loadPage and loadPageContent all work on this page.
                mContent = pageItem;
                loadContent();
            }
            else
            {
                onPageLoadFailed(new ContentException(ContentException.Reason.INVALID_PAGES, TAG));
            }
        }
        catch (Exception e)
        {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    @Override
    public void setupViews(View myView)
    {
        super.setupViews(myView);
        try
        {
            // If the layout has no progress_bar view the field is null and the show and hide calls
            // do nothing.
            mProgressBar = myView.findViewById(R.id.progress_bar);
            showProgressBar();
        }
        catch (Exception e)
        {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }

    }


    /**
     * Scopes the database lookup in getPage; EditionPageFragment returns its edition id.
     */
    protected abstract String getUniqueId();

    protected void hideProgressBar()
    {
        try
        {
            if (mHandler != null)
            {
                // Posted so the change runs on the handler's thread; the null check inside covers
                // onDestroy clearing the bar before the task runs.
                mHandler.post(()->{
                    if (mProgressBar != null)
                    {
                        mProgressBar.setVisibility(View.GONE);
                    }
                });
            }
        }
        catch (Exception e)
        {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }

    protected void showProgressBar()
    {
        try
        {
            if (mHandler != null)
            {
                mHandler.post(()->{
                    if (mProgressBar != null)
                    {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                });
            }
        }
        catch (Exception e)
        {
            onPageLoadFailed(new ContentException(ContentException.Reason.EXCEPTION, TAG, e));
        }
    }
}
