/*
 * Exposes page queries from the content manager as LiveData lists and forwards page updates, for a
 * screen scoped to an activity. create fetches the instance through ViewModelProviders with the
 * activity as scope, so any caller passing the same activity gets the same instance while that
 * activity lives. The factory supplies the content manager and edition. Each query method hands
 * its arguments straight to the IContentManager kept from construction, so what the lists contain
 * and when they emit is decided by that manager.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;

import java.util.List;

@SuppressWarnings({"unused"})
public class DownloadsViewModel extends AndroidViewModel {

    private IContentManager mContentManager;
    private ReaderEdition mEdition;

    // A factory is required because the constructor takes arguments the default provider factory
    // cannot supply; the factory is consulted only when no instance yet exists for this activity.
    public static DownloadsViewModel create(AppCompatActivity activity, DownloadsViewModelFactory factory) {
        return ViewModelProviders.of(activity, factory).get(DownloadsViewModel.class);
    }

    public DownloadsViewModel(@NonNull Application application, IContentManager contentManager, ReaderEdition edition) {
        super(application);
        mContentManager = contentManager;
        mEdition = edition;
    }

    public LiveData<List<ReaderPage>> getLiveBookmarksForEdition(ReaderEdition edition, String pageType) {
        // Reads edition.getId() before delegating, so a null edition throws NullPointerException
        // here rather than in the manager.
        return mContentManager.getLivePageListFromDb(edition.getId(), pageType, true);
    }

    public LiveData<List<ReaderPage>> getLiveBookmarksForPageType(String pageType) {
        return mContentManager.getLivePageListOfTypeFromDb(pageType, true);
    }

    public LiveData<List<ReaderPage>> getLiveBookmarksForEditionGuid(String id) {
        return mContentManager.getLivePageListFromDb(id, true);
    }

    public LiveData<List<ReaderPage>> getLiveBookmarks() {
        return mContentManager.getLivePageListFromDb(true);
    }
    public void update(ReaderPage page){
        // Passes null as the manager's second argument, as the other view models in this package
        // also do for page writes.
        mContentManager.updatePage(page, null);
    }
}
