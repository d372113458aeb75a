package com.sollario.reader_sdk.component.object.content;

/**
 * One hit of a search in an edition or a page.
 */
public class SearchResult extends BaseContent {

    public SearchResult() {
    }
}
