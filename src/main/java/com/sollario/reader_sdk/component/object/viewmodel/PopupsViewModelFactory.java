/*
 * Builds PopupsViewModel instances from an application, content manager and edition fixed at
 * construction. It implements ViewModelProvider.Factory directly rather than extending
 * AndroidViewModelFactory, and create returns a new PopupsViewModel whatever class is requested,
 * so the cast holds only for that class.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

@SuppressWarnings({"unused", "NullableProblems", "UnnecessaryLocalVariable"})
public class PopupsViewModelFactory implements ViewModelProvider.Factory {

    private final Application mApplication;
    private final IContentManager mContentManager;
    private final ReaderEdition mReaderEdition;

    public PopupsViewModelFactory(@NonNull Application application, IContentManager contentManager, ReaderEdition edition) {
        mApplication = application;
        mContentManager = contentManager;
        mReaderEdition = edition;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PopupsViewModel(mApplication, mContentManager, mReaderEdition);
    }
}
