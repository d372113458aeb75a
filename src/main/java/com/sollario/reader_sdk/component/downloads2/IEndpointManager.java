/*
 * Declares how each server resource the reader needs is turned into an android.net.Uri: editions
 * and their lists, page images, JPGs and PDFs, page XML, edition zips, search, popups, media
 * objects, share links and configuration. PSEndpointManager is one implementation, with fixed
 * hosts.
 */
package com.sollario.reader_sdk.component.downloads2;

import android.net.Uri;

import com.sollario.reader_sdk.component.object.content.ArticlePage;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;

public interface IEndpointManager {

    Uri getArticleEndpoint(ReaderEdition readerEdition, ArticlePage articlePage);
    Uri getConfigEndpoint(ReaderEdition readerEdition);

    Uri getEditionEndpoint(ReaderEdition readerEdition);

    Uri getEditionEndpoint(String editionGuid);

    Uri getEditionsForMonthsEndpoint(ReaderPublication readerPublication, boolean latest);

    Uri getEditionsForPublicationEndpoint(ReaderPublication readerPublication, int month, boolean latest);

    /**
     * PSEndpointManager leaves a null or empty pnum or pguid out of the query. The by-pnum and
     * by-pguid variants below rely on this by passing null for the other identifier.
     */
    Uri getImageEndpoint(String editionId, String pnum, String pguid, String customerKey);
    Uri getEditionZipEndpoint(ReaderEdition readerEdition);

    Uri getPXMLEndpoint(BaseReaderPage baseReaderPage);

    Uri getSearchEndpoint(String query, String systemId, boolean isEditionSearch);

    Uri getPopupListEndpoint(ReaderEdition readerEdition);
    Uri getMediaObjectsEndpoint(BaseReaderPage basePage);

    Uri getConfigEndpoint(String publicationIdWithSystemId);

    Uri getShareLink(String editionId, String pageNum);
    Uri getShareLink(String editionId, int pageNum);

    Uri getImageByPnumEndpoint(String editionId, String pnum, String customerKey);
    Uri getImageByPguidEndpoint(String editionId, String pguid, String customerKey);

    Uri getPdfEndpoint(String publicationId, String pguid);
    Uri getPdfEndpoint(BaseReaderPage readerPage);

    Uri getPageJpgEndpoint(String pageId);

    Uri getConfigEndpoint();
}
