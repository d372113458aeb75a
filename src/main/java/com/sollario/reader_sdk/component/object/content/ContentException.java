package com.sollario.reader_sdk.component.object.content;

/**
 * Failure handed to listeners: why it failed, where, and the exception behind it, if any.
 */
public class ContentException extends Exception {

    public enum Reason {
        ALREADY_DOWNLOADED,
        CACHE_ERROR,
        CANCELLED,
        CANT_RECOVER,
        CONFIG_INCOMPLETE,
        CONNECTION_ERROR,
        EXCEPTION,
        FAILED_DUPLICATE_REQUESTS,
        INVALID_ARTICLES,
        INVALID_EDITION,
        INVALID_PAGES,
        INVALID_URL,
        MISSING_CACHE,
        TIMEOUT,
        UNKNOWN,
        ZIP_ERROR
    }

    private Reason mReason;
    private final String mSource;
    private final Exception mInternalException;

    public ContentException(Reason reason) {
        this(reason, null, null);
    }

    /**
     * @param source where the failure was found, usually the TAG of the reporting class.
     */
    public ContentException(Reason reason, String source) {
        this(reason, source, null);
    }

    public ContentException(Reason reason, String source, Exception internalException) {
        super(internalException);
        mReason = reason;
        mSource = source;
        mInternalException = internalException;
    }

    public Exception getInternalException() {
        return mInternalException;
    }

    public Reason getReason() {
        return mReason;
    }

    public void setReason(Reason reason) {
        mReason = reason;
    }

    public String getSource() {
        return mSource;
    }

    /**
     * Reason and source, then the internal exception's message when there is one, e.g.
     * "INVALID_URL (PS_PSDownloadsManager)".
     */
    @Override
    public String getMessage() {
        StringBuilder builder = new StringBuilder(String.valueOf(mReason));
        if (mSource != null) {
            builder.append(" (").append(mSource).append(")");
        }
        if (mInternalException != null && mInternalException.getMessage() != null) {
            builder.append(": ").append(mInternalException.getMessage());
        }
        return builder.toString();
    }
}
