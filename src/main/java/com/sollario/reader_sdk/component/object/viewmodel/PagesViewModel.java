/*
 * Serves an edition's pages to a fragment as LiveData lists and forwards page edits to the content
 * manager. getLivePagesForEdition builds a ContentOptions holding only the page type and asks the
 * manager for that edition's list; the one-argument form fixes the type to "normal".
 * getDistinctLivePagesForEdition wraps the same query in a DistinctLiveData and supplies
 * List.equals as its comparison, so what counts as a changed list depends on ReaderPage.equals.
 * create scopes the instance to the fragment through PagesViewModelFactory.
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
import com.sollario.reader_sdk.component.livedata.DistinctLiveData;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;

import java.util.List;

@SuppressWarnings({"unused"})
public class PagesViewModel extends AndroidViewModel {

    public static PagesViewModel create(Fragment fragment, PagesViewModelFactory factory) {
        return ViewModelProviders.of(fragment, factory).get(PagesViewModel.class);
    }

    private IContentManager mContentManager;
    private ReaderEdition mEdition;

    public PagesViewModel(@NonNull Application application, IContentManager contentManager, ReaderEdition edition) {
        super(application);
        mContentManager = contentManager;
        mEdition = edition;
    }

    public void delete(final ReaderPage page) {
        mContentManager.deletePage(page, null);
    }

    public LiveData<List<ReaderPage>> getDistinctLivePagesForEdition(final ReaderEdition edition, final String pageType) {
        // Builds a new DistinctLiveData on every call, so each call yields a separate LiveData;
        // callers that want one stream should keep the returned object.
        return new DistinctLiveData<List<ReaderPage>>() {
            @Override
            protected boolean equals(List<ReaderPage> newData, List<ReaderPage> currentData) {
                // List.equals compares element by element in order, so the same pages in a
                // different order count as a different list.
                return newData.equals(currentData);
            }

            @Override
            protected LiveData<List<ReaderPage>> load() {
                // load calls back into this view model with the captured edition and page type, so
                // the wrapped query follows the same ContentOptions path as a direct call.
                return getLivePagesForEdition(edition, pageType);
            }
        }.asLiveData();
    }

    public LiveData<List<ReaderPage>> getLivePagesForEdition(ReaderEdition edition, String pageType) {
        ContentOptions readerContentOptions = new ContentOptions();
        readerContentOptions.pageType = pageType;
        // Reads edition.getId(), so a null edition throws NullPointerException here.
        return mContentManager.getLivePageList(edition.getId(), readerContentOptions);
    }

    public LiveData<List<ReaderPage>> getLivePagesForEdition(ReaderEdition edition) {
        // Example: getLivePagesForEdition(edition) is the same query as
        // getLivePagesForEdition(edition, "normal").
        return getLivePagesForEdition(edition, "normal");
    }

    public LiveData<List<ReaderPage>> getLivePopup(String pageId) {
        // Passes only the page id, with no page type, unlike the popup lookup in PopupsViewModel.
        return mContentManager.getLivePageInList(pageId);
    }

    public void insert(ReaderPage page) {
        mContentManager.insertPage(page, null);
    }

    public void update(ReaderPage page) {
        mContentManager.updatePage(page, null);
    }
    public void updatePages(List<BaseReaderPage> pages) {
        // Sends the whole list to the manager in one insertPages call; no per-page updatePage call
        // is made.
        mContentManager.insertPages(pages, null);
    }
}
