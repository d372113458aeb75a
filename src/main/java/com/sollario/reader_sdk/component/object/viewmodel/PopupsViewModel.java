/*
 * Provides an edition's popup pages as LiveData for an activity and forwards page edits to the
 * content manager. getLivePagesForEdition filters by the fixed page type "popup" and by the
 * edition's own downloaded flag, and getLivePopup looks a page up by id with that same type.
 * create scopes the instance to the activity, so any caller passing the same activity shares one
 * instance.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;

import java.util.List;

@SuppressWarnings({"unused"})
public class PopupsViewModel extends AndroidViewModel {

    public static PopupsViewModel create(AppCompatActivity activity, PopupsViewModelFactory factory) {
        return ViewModelProviders.of(activity, factory).get(PopupsViewModel.class);
    }

    private IContentManager mContentManager;
    private ReaderEdition mEdition;

    public PopupsViewModel(@NonNull Application application, IContentManager contentManager, ReaderEdition edition) {
        super(application);
        mContentManager = contentManager;
        mEdition = edition;
    }

    public void delete(final ReaderPage page) {
       mContentManager.deletePage(page, null);
    }

    public LiveData<List<ReaderPage>> getLivePagesForEdition(ReaderEdition edition) {
        ContentOptions readerContentOptions = new ContentOptions();
        readerContentOptions.pageType = "popup";
       // The downloaded filter is read from the edition at call time, so the same edition can give
       // a different query once its downloaded state changes.
       readerContentOptions.downloaded = edition.isDownloaded();
        return mContentManager.getLivePageList(edition.getId(), readerContentOptions);
    }

    public LiveData<List<ReaderPage>> getLivePopup(String pageId) {
        // Uses the same "popup" type as getLivePagesForEdition, so both lookups address the same
        // kind of page.
        return mContentManager.getLivePageInList(pageId, "popup");
    }

    public void insert(ReaderPage page) {
        mContentManager.insertPage(page, null);
    }

    public void update(ReaderPage page) {
        mContentManager.updatePage(page, null);
    }

}
