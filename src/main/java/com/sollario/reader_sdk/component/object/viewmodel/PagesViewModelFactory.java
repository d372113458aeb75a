/*
 * Creates PagesViewModel instances from the application, content manager and edition captured at
 * construction. As in the other factories of this package, create returns a new PagesViewModel for
 * any requested class, so the unchecked cast holds only for PagesViewModel requests. The provider
 * calls it once per fragment scope and then reuses the stored instance.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

@SuppressWarnings({"unused", "NullableProblems", "UnnecessaryLocalVariable"})
public class PagesViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    private final Application mApplication;
    private final IContentManager mContentManager;
    private final ReaderEdition mReaderEdition;

    public PagesViewModelFactory(@NonNull Application application, IContentManager contentManager, ReaderEdition edition) {
        super(application);
        mApplication = application;
        mContentManager = contentManager;
        mReaderEdition = edition;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PagesViewModel(mApplication, mContentManager, mReaderEdition);
    }
}
