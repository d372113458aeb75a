/*
 * Registers a recent-search suggestions provider under a fixed authority, in the mode that records
 * queries only.
 */
package com.sollario.reader_sdk.component.provider;

import android.content.SearchRecentSuggestionsProvider;

public class EditionSearchProvider extends SearchRecentSuggestionsProvider
{
    public final static String AUTHORITY = "com.sollario.reader_sdk.EditionSearchProvider";
    public final static int MODE = DATABASE_MODE_QUERIES;

    public EditionSearchProvider()
    {
        setupSuggestions(AUTHORITY, MODE);
    }
}
