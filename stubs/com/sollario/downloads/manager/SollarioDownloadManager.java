// Small working replacement for the maker's library com.sollario.downloads (not served): downloads
// large files over HTTP on threads of its own, in place of the system DownloadManager.
package com.sollario.downloads.manager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.sollario.downloads.interfaces.Listeners;
import com.sollario.downloads.objects.ZipDownloadStub;
import com.sollario.httputils.DownloaderException;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Downloads one file per call with a plain GET, each on a thread of its own, into the app's cache
 * folder ("downloads"). The listener is called through the Handler given to the constructor: progress
 * in percent whenever it changes, then downloadComplete with a file:// reference to the downloaded
 * file, or downloadFailed. The file stays until removeDownload is called with the download's id.
 */
public class SollarioDownloadManager {

    private static final String TAG = "PS_" + SollarioDownloadManager.class.getSimpleName();
    private static final String DOWNLOAD_FOLDER = "downloads";
    private static final int CONNECT_TIMEOUT = 15 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;

    private final Handler mHandler;
    private final File mDownloadDir;
    private final AtomicLong mLastDownloadId = new AtomicLong();
    /**
     * Downloads by id, from download until removeDownload, a failure or a cancel.
     */
    private final Map<Long, ManagedDownload> mDownloads = new ConcurrentHashMap<>();

    public SollarioDownloadManager(Context context, Handler handler) {
        mHandler = handler;
        mDownloadDir = new File(context.getCacheDir(), DOWNLOAD_FOLDER);
    }

    /**
     * Starts downloading the URL and returns the download's id, which is also set on the stub.
     *
     * @param description a line shown under the title in the system's Downloads UI (not shown here)
     * @param title       the title shown in the system's Downloads UI (not shown here)
     * @param cookies     a Cookie header value to send, or empty for none
     * @param stub        handed back to every listener call
     * @param wifiOnly    whether the system should wait for Wi-Fi; this replacement uses whatever
     *                    network there is
     */
    public long download(String url, String description, String title, String cookies, Listeners.ManagedDownloadListener listener, ZipDownloadStub stub, boolean wifiOnly) {
        long downloadId = mLastDownloadId.incrementAndGet();
        stub.mDownloadId = downloadId;
        stub.mProgress = 0;
        ManagedDownload download = new ManagedDownload(downloadId, url, cookies, listener, stub);
        mDownloads.put(downloadId, download);
        new Thread(download::run, TAG + " " + downloadId).start();
        return downloadId;
    }

    /**
     * Stops every unfinished download of the URL; each one's listener gets downloadFailed with the
     * given exception.
     */
    public void cancelDownload(String url, DownloaderException exception) {
        for (ManagedDownload download : mDownloads.values()) {
            if (download.mUrl.equals(url)) {
                download.fail(exception);
            }
        }
    }

    /**
     * Deletes a finished download's file.
     */
    public void removeDownload(long downloadId) {
        ManagedDownload download = mDownloads.remove(downloadId);
        if (download != null && download.mFile != null) {
            FileUtils.deleteQuietly(download.mFile);
        }
    }

    private class ManagedDownload {
        private final long mId;
        private final String mUrl;
        private final String mCookies;
        private final Listeners.ManagedDownloadListener mListener;
        private final ZipDownloadStub mStub;
        /**
         * Set by whichever ends the download first (completion, failure or cancel), so the
         * listener hears only one end.
         */
        private final AtomicBoolean mEnded = new AtomicBoolean();
        private volatile File mFile;

        ManagedDownload(long id, String url, String cookies, Listeners.ManagedDownloadListener listener, ZipDownloadStub stub) {
            mId = id;
            mUrl = url;
            mCookies = cookies;
            mListener = listener;
            mStub = stub;
        }

        void run() {
            // The timeout error depends on how far the download got.
            DownloaderException.ERROR timeoutError = DownloaderException.ERROR.REQUEST_TIMEOUT;
            HttpURLConnection connection = null;
            try {
                mDownloadDir.mkdirs();
                mFile = File.createTempFile("download" + mId + "_", ".tmp", mDownloadDir);
                connection = (HttpURLConnection) new URL(mUrl).openConnection();
                connection.setConnectTimeout(CONNECT_TIMEOUT);
                connection.setReadTimeout(READ_TIMEOUT);
                if (!TextUtils.isEmpty(mCookies)) {
                    connection.setRequestProperty("Cookie", mCookies);
                }
                connection.connect();

                timeoutError = DownloaderException.ERROR.REQUEST_TIMEOUT_SLOW;
                int status = connection.getResponseCode();
                if (status / 100 != 2) {
                    throw new IOException("HTTP " + status + " for " + mUrl);
                }

                timeoutError = DownloaderException.ERROR.REQUEST_TOO_SLOW;
                long length = connection.getContentLengthLong();
                long done = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(mFile)) {
                    byte[] buffer = new byte[64 * 1024];
                    int read;
                    while ((read = in.read(buffer)) != -1 && !mEnded.get()) {
                        out.write(buffer, 0, read);
                        done += read;
                        if (length > 0) {
                            progress((int) (done * 100 / length));
                        }
                    }
                }
                progress(100);
                if (!complete()) {
                    // Cancelled meanwhile: the listener has heard of it, only the file is left.
                    FileUtils.deleteQuietly(mFile);
                }
            } catch (SocketTimeoutException e) {
                fail(new DownloaderException(timeoutError, e));
            } catch (IOException e) {
                fail(new DownloaderException(DownloaderException.ERROR.REQUEST_FAILED, e));
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }

        private void progress(int percent) {
            if (percent != mStub.mProgress && !mEnded.get()) {
                mStub.mProgress = percent;
                mHandler.post(() -> mListener.progressUpdate(percent, mStub));
            }
        }

        /**
         * Reports the download as complete, unless it has already ended.
         */
        private boolean complete() {
            if (mEnded.compareAndSet(false, true)) {
                String reference = Uri.fromFile(mFile).toString();
                mHandler.post(() -> mListener.downloadComplete(mId, reference, mStub));
                return true;
            }
            return false;
        }

        void fail(DownloaderException exception) {
            if (mEnded.compareAndSet(false, true)) {
                Log.w(TAG, "Download " + mId + " failed (" + exception.error() + "): " + mUrl);
                removeDownload(mId);
                mHandler.post(() -> mListener.downloadFailed(mStub, exception));
            }
        }
    }
}
