/*
 * Serves a single page to a fragment as LiveData and forwards delete, insert and update of a page
 * to the content manager. create scopes the instance to the fragment through ViewModelProviders,
 * with PageViewModelFactory supplying the manager. The three-argument getLivePage packs the page
 * type and id into a ContentOptions and then calls the two-argument form, so both lookups reach
 * the manager through the same getLivePage call.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ReaderPage;

@SuppressWarnings({"unused"})
public class PageViewModel extends AndroidViewModel {

    public static PageViewModel create(Fragment fragment, PageViewModelFactory factory) {
        return ViewModelProviders.of(fragment, factory).get(PageViewModel.class);
    }

    private IContentManager mContentManager;

    public PageViewModel(@NonNull Application application, IContentManager pContentManager) {
        super(application);
        mContentManager = pContentManager;
    }

    public LiveData<ReaderPage> getLivePage(String pEditionId, ContentOptions pContentOptions) {
        return mContentManager.getLivePage(pEditionId, pContentOptions);
    }

    // Builds options from the separate arguments.
    public LiveData<ReaderPage> getLivePage(String pEditionId, String pPageType, String pPageId) {
        // A fresh ContentOptions per call, so every field other than pageId and pageType keeps
        // whatever ContentOptions initialises it to.
        ContentOptions contentOptions = new ContentOptions();
        contentOptions.pageId = pPageId;
        contentOptions.pageType = pPageType;
        return getLivePage(pEditionId, contentOptions);
    }

    public void delete(final ReaderPage page) {
        // The second argument to the manager is null here, as in insert and update.
        mContentManager.deletePage(page, null);
    }

    public void insert(ReaderPage page) {
        mContentManager.insertPage(page, null);
    }

    public void update(ReaderPage page) {
        mContentManager.updatePage(page, null);
    }

}
