/*
 * Supplies DownloadsViewModel instances to ViewModelProvider from an application, content manager
 * and edition captured once at construction. create ignores the requested class and builds a
 * DownloadsViewModel every time, so the unchecked cast holds only when DownloadsViewModel is the
 * class asked for.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

@SuppressWarnings({"unused", "NullableProblems", "UnnecessaryLocalVariable"})
public class DownloadsViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;
    private final IContentManager mContentManager;
    private final ReaderEdition mReaderEdition;

    public DownloadsViewModelFactory(@NonNull Application application, IContentManager contentManager, ReaderEdition edition) {
        mApplication = application;
        mContentManager = contentManager;
        mReaderEdition = edition;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // Builds a new instance on each call; reuse across calls comes from the provider's store,
        // not from this factory.
        return (T) new DownloadsViewModel(mApplication, mContentManager, mReaderEdition);
    }
}
