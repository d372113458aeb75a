package com.sollario.reader_sdk.component.sharing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * Shares through the system chooser (ACTION_SEND, plain text) and writes email through an email
 * app (ACTION_SENDTO, mailto:). The imagePath argument carries a link to the shared image or page
 * (the reader passes a page's share link there); it goes into the text after the message. Empty
 * parts are left out.
 */
public class PSSharingManager implements ISharingManager {

    @Override
    public void share(Context context, String title, String message) {
        share(context, title, message, null, null);
    }

    @Override
    public void share(Context context, String title, String message, String imagePath) {
        share(context, title, message, imagePath, null);
    }

    /**
     * title is the chooser's title.
     */
    @Override
    public void share(Context context, String title, String message, String imagePath, String subject) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, joinText(message, imagePath));
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        start(context, Intent.createChooser(intent, title));
    }

    @Override
    public void email(Context context, String toEmails, String subject, String message) {
        email(context, toEmails, subject, message, null);
    }

    /**
     * toEmails is one address or several separated by commas.
     */
    @Override
    public void email(Context context, String toEmails, String subject, String message, String imagePath) {
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // A bare mailto: URI limits SENDTO to email apps; the addresses travel in EXTRA_EMAIL.
        intent.setData(Uri.parse("mailto:"));
        intent.putExtra(Intent.EXTRA_EMAIL, TextUtils.isEmpty(toEmails) ? new String[0] : toEmails.split("\\s*,\\s*"));
        if (!TextUtils.isEmpty(subject)) {
            intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        }
        intent.putExtra(Intent.EXTRA_TEXT, joinText(message, imagePath));
        start(context, intent);
    }

    private static String joinText(String message, String link) {
        if (TextUtils.isEmpty(link)) {
            return (message != null) ? message : "";
        }
        return TextUtils.isEmpty(message) ? link : message + "\n" + link;
    }

    /**
     * Outside an activity the intent needs a task of its own.
     */
    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
