package com.sollario.reader_sdk.fragment.popups;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.fragment.PSEditionReader;

/**
 * The articles reader: an edition reader loaded with page type "popup", so it pages through the
 * edition's articles one at a time and PSPagesAdapter shows each as an article page.
 */
public class PSPopups<T extends BaseReaderPage> extends PSEditionReader<T> {
}
