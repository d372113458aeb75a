package com.sollario.reader_sdk.component.object.content;

/**
 * An article of an edition, read as a page.
 */
public class ArticlePage extends BaseReaderPage {

    public ArticlePage() {
    }
}
