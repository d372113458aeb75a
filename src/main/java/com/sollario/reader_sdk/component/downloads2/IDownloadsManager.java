/*
 * Declares the download contract. A GenericRequest, or a URL with ContentOptions, is fetched under
 * a Context, and the result arrives through IDownloaderListener as a CachedObject together with
 * its request. The progress listener variant also gets an int progress per URL, and
 * getBytesFromDisk reads a stored file back as bytes.
 */
package com.sollario.reader_sdk.component.downloads2;

import android.content.Context;

import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.request.GenericRequest;
import com.sollario.reader_sdk.component.listener.BaseListener;

import java.io.File;

public interface IDownloadsManager {

    void download(Context context, GenericRequest<?> request, IDownloaderListener listener);
    byte[] getBytesFromDisk(File file);
    void cancelDownload(String url);
    void download(Context context, String url, ContentOptions contentOptions, IDownloaderListener listener);

    interface IDownloaderListener extends BaseListener {
        void downloadComplete(CachedObject cachedObject, GenericRequest<?> genericRequest);
    }

    interface IDownloaderWithProgressListener extends IDownloaderListener {
        void progressUpdate(String url, int progress);
    }
}
