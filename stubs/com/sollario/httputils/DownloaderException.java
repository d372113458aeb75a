// Small working replacement for the maker's library com.sollario.httputils (not served): the error a
// managed download fails with.
package com.sollario.httputils;

/**
 * Why a download failed, with the exception behind it when there is one.
 */
public class DownloaderException extends Exception {

    public enum ERROR {
        /** The download was cancelled by the app. */
        REQUEST_CANCELLED,
        /** No connection to the server within the timeout. */
        REQUEST_TIMEOUT,
        /** Connected, but the server did not start its answer within the timeout. */
        REQUEST_TIMEOUT_SLOW,
        /** The transfer stalled part way for longer than the timeout. */
        REQUEST_TOO_SLOW,
        /** Any other failure: an HTTP error status, a broken connection, a file that can't be written. */
        REQUEST_FAILED
    }

    private final ERROR mError;
    private final Exception mInnerException;

    public DownloaderException(ERROR error) {
        this(error, null);
    }

    public DownloaderException(ERROR error, Exception innerException) {
        super(error.name(), innerException);
        mError = error;
        mInnerException = innerException;
    }

    public ERROR error() {
        return mError;
    }

    /**
     * The exception behind the failure, or null (e.g. for a cancelled download).
     */
    public Exception innerException() {
        return mInnerException;
    }
}
