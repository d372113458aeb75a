/*
 * Declares the entry points for opening an edition in the reader, grouped by source: an edition
 * object, an edition id, parsed or raw JSON, a list of page ids, or a URL. ReaderLoader routes
 * each shorter overload, which has no ContentOptions, to a full version, and those report failures
 * through the ReaderLoadListener. The loadReaderFragment overloads place an already built reader
 * into an activity, and getReaderFragment builds one from the fragment class named in the options.
 */
package com.sollario.reader_sdk.component.reader;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.sollario.reader_sdk.activity.IReaderContainer;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.fragment.IEditionReader;

import java.util.List;

import org.json.JSONObject;

public interface IReaderLoader
{
    /**
     * Shows an edition whose pages are already present, while the loadEdition overloads first
     * fetch missing pages.
     */
    void loadCompleteEdition(Context context, AppCompatActivity baseActivity, ReaderEdition edition, ContentOptions options, ReaderLoadListener loadListener);

    void loadEdition(Context context, AppCompatActivity baseActivity, ReaderEdition edition, ContentOptions options, ReaderLoadListener loadListener);
    void loadEdition(Context context, ReaderEdition edition, ReaderLoadListener loadListener);
    void loadEdition(Context context, String editionId, ReaderLoadListener loadListener);
    void loadEdition(Context context, String editionId, ContentOptions options, ReaderLoadListener loadListener);

    void loadJson(Context context, JSONObject json, ContentOptions options, ReaderLoadListener loadListener);
    void loadJson(Context context, JSONObject json, ReaderLoadListener loadListener);

    void loadJsonString(Context context, String json, ContentOptions options, ReaderLoadListener loadListener);
    void loadJsonString(Context context, String json, ReaderLoadListener loadListener);

    /**
     * Opens the reader over the given page ids rather than over a whole edition.
     */
    void loadPageIds(Context context, List<String> pageIds, ContentOptions options, ReaderLoadListener loadListener);

    void loadReaderFragment(IReaderContainer baseActivity, int layoutId, IEditionReader readerFragment);
    void loadReaderFragment(AppCompatActivity baseActivity, int layoutId, boolean addToBackStack, IEditionReader readerFragment);
    void loadReaderFragment(AppCompatActivity baseActivity, int layoutId, String tag, boolean addToBackStack, IEditionReader readerFragment);
    void loadReaderFragment(AppCompatActivity baseActivity, int layoutId, String tag, IEditionReader readerFragment);

    void loadUrl(Context context, String url, ContentOptions options, ReaderLoadListener loadListener);
    void loadUrl(Context context, String url, ReaderLoadListener loadListener);

    IEditionReader getReaderFragment(ReaderEdition edition,ReaderLoadListener loadListener);
    IEditionReader getReaderFragment(ReaderEdition edition, ContentOptions options,ReaderLoadListener loadListener);
}
