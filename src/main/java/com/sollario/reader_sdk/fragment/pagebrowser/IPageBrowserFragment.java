package com.sollario.reader_sdk.fragment.pagebrowser;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;

import java.util.List;

/**
 * A page browser over the pages of an edition.
 */
public interface IPageBrowserFragment {

    List<BaseReaderPage> getPages();
}
