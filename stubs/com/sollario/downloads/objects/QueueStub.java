// Small working replacement for the maker's library com.sollario.downloads (not served): an entry of a
// download queue.
package com.sollario.downloads.objects;

/**
 * Holds the app's own object for a queued download.
 */
public class QueueStub {

    /**
     * The app's object the download is for (the library never reads it).
     */
    public Object mEditionStub;
}
