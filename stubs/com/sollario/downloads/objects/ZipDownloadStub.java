// Small working replacement for the maker's library com.sollario.downloads (not served): the record of
// one managed zip download.
package com.sollario.downloads.objects;

/**
 * One managed zip download. The app fills in what to fetch and where it wants it; the download
 * manager sets the id and progress and hands the same object back to its listener.
 */
public class ZipDownloadStub {

    /**
     * The URL to download.
     */
    public String mZipUrl;
    /**
     * The full path the app copies the finished download to.
     */
    public String mFileName;
    /**
     * A Cookie header value sent with the request, or null for none.
     */
    public String mCookies;
    /**
     * The id the download manager gave the download; 0 until it starts.
     */
    public long mDownloadId;
    /**
     * Percent downloaded, or -1 before the download starts.
     */
    public int mProgress = -1;
}
