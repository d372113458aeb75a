/*
 * Builds PageViewModel instances from an application and content manager captured at construction.
 * It extends AndroidViewModelFactory but overrides create, so every request, whatever class is
 * asked for, yields a new PageViewModel, and the cast holds only when PageViewModel is requested.
 */
package com.sollario.reader_sdk.component.object.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sollario.reader_sdk.component.content.IContentManager;

@SuppressWarnings({"unused", "NullableProblems", "UnnecessaryLocalVariable"})
public class PageViewModelFactory extends ViewModelProvider.AndroidViewModelFactory {

    private final Application mApplication;
    private final IContentManager mContentManager;

    public PageViewModelFactory(@NonNull Application application, IContentManager pContentManager) {
        super(application);
        // The application is stored here as well as passed to super because create builds the view
        // model itself.
        mApplication = application;
        mContentManager = pContentManager;
    }
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new PageViewModel(mApplication, mContentManager);
    }
}
