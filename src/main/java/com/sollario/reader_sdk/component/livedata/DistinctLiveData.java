package com.sollario.reader_sdk.component.livedata;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;

/**
 * Wraps the LiveData returned by load() and passes on only values that differ from the last one
 * passed on, as decided by equals(newData, cachedData). The first value is always passed on, so
 * equals never sees an empty cache.
 */
public abstract class DistinctLiveData<T> {

    private final MediatorLiveData<T> mDistinctData = new MediatorLiveData<>();
    private boolean mLoaded;
    private boolean mHasValue;
    private T mCachedData;

    /**
     * @param newData    value just emitted by the loaded LiveData
     * @param cachedData value last passed on
     * @return true when newData should be dropped as unchanged
     */
    protected abstract boolean equals(T newData, T cachedData);

    protected abstract LiveData<T> load();

    /**
     * load() runs on the first call only; later calls return the same LiveData.
     */
    public LiveData<T> asLiveData() {
        if (!mLoaded) {
            mLoaded = true;
            mDistinctData.addSource(load(), newData -> {
                if (!mHasValue || !equals(newData, mCachedData)) {
                    mHasValue = true;
                    mCachedData = newData;
                    mDistinctData.setValue(newData);
                }
            });
        }
        return mDistinctData;
    }
}
