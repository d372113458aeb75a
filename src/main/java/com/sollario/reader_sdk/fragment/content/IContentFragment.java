package com.sollario.reader_sdk.fragment.content;

import com.sollario.reader_sdk.component.object.content.IContent;

/**
 * A fragment showing one content item of type T, loaded on request.
 */
public interface IContentFragment<T extends IContent> {

    void loadContent();
}
