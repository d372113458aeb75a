/*
 * Extends the page reader contract with a ReaderEdition that can be read, set or updated,
 * optionally with ContentOptions, and with a call that shows a page browser in the container view
 * of the given id.
 */
package com.sollario.reader_sdk.fragment;

import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

public interface IEditionReader<T extends BaseReaderPage> extends IReader<T> {

    /**
     * Edition Methods
     */
    ReaderEdition getEdition();
    void setEdition(ReaderEdition edition);
    void updateEdition(ReaderEdition edition);
    void updateEdition(ReaderEdition edition, ContentOptions contentOptions);
    void showPageBrowser(int containerId);
}
