// Small working replacement for the maker's library com.sollario.downloads (not served): its listeners.
package com.sollario.downloads.interfaces;

import com.sollario.downloads.objects.ZipDownloadStub;
import com.sollario.httputils.DownloaderException;

/**
 * Listeners of the download library.
 */
public class Listeners {

    /**
     * Hears how a managed download goes. Every call gets back the stub the download was started with.
     */
    public interface ManagedDownloadListener {

        /**
         * @param downloadId the download's id, for SollarioDownloadManager.removeDownload
         * @param reference  a URI string of the downloaded file, for ContentResolver.openInputStream
         */
        void downloadComplete(long downloadId, String reference, ZipDownloadStub stub);

        void downloadFailed(ZipDownloadStub stub, DownloaderException exception);

        /**
         * @param progress percent downloaded, 0 to 100
         */
        void progressUpdate(int progress, ZipDownloadStub stub);
    }
}
