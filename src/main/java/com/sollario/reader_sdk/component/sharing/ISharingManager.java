package com.sollario.reader_sdk.component.sharing;

import android.content.Context;

/**
 * Contract for sharing text, optionally with an image path and subject, and for composing email to
 * given addresses. Every call takes the caller's Context.
 */
public interface ISharingManager {

    /**
     * Sharing Methods
     * @param context
     * @param title
     * @param message
     */
    void share(Context context, final String title, final String message);
    void share(Context context, String title, String message, String imagePath);
    void share(Context context, final String title, final String message, final String imagePath, final String subject);

    /**
     * Email Methods
     *
     * @param context
     * @param toEmails
     * @param subject
     * @param message
     */
    void email(Context context, final String toEmails, final String subject, final String message);
    void email(Context context, final String toEmails, final String subject, final String message, final String imagePath);

}
