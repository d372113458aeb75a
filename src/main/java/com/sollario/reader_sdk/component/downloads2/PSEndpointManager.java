/*
 * Builds concrete request Uris from host constants: the API gateway in BASE_URL, the edition
 * servers and the pages CDN. Most methods append segments and query parameters with Uri.Builder,
 * which encodes each one, while the zip, popup, search and share methods join plain strings.
 * Overloads that take model objects read the guid, page number or ids from them and delegate to
 * the String forms. The configuration address comes from an app string resource instead of a
 * constant.
 */
package com.sollario.reader_sdk.component.downloads2;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Size;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.object.content.ArticlePage;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;

public class PSEndpointManager implements IEndpointManager {

    /**
     * These are public and not final, so they can be reassigned at runtime, and each builder reads
     * them when it is called.
     */
    public static String JPG_EXT = ".jpg";
    public static String PDF_EXT = ".pdf";
    //CDN URI's
    public static String BASE_URL_PAGES_MOBILE_HTTP = "http://pages.mobile.cdn.reader.example";
    public static String BASE_URL_PAGES_HTTP = "http://pages.cdn.reader.example";
    public static String BASE_URL_PAGES_MOBILE_HTTPS = "https://pages-mobile.reader.example";
    public static String BASE_URL_PAGES_HTTPS = "https://pages.reader.example";
    //BASE URL
    public static String BASE_URL = "https://api-gateway.example/production/";
    //PS APIs
    public static String BASE_URL_EDITION_UK = "http://edition-uk.reader.example";
    public static String BASE_URL_EDITION = "https://edition.reader.example";

    public static String READER6_PATH = "reader6";
    public static String EDITION_PATH = "edition";
    public static String EDITIONS_PATH = "editions";
    public static String PAGES_PATH = "pages";
    public static String PUBLICATION_PATH = "publication";
    public static String ZIP_PATH = "zip";
    public static String LIST_PATH = "list";
    public static String MONTH_PARAM = "month";

    public static String GET_PXML = "get_pxml.aspx";
    public static String GET_IMAGE = "get_image.aspx";


    public Uri.Builder getBaseUrl() {
        return Uri.parse(Uri.decode(BASE_URL)).buildUpon();
    }


    @Override
    public Uri getConfigEndpoint(ReaderEdition readerEdition) {
        // The edition is ignored; all three overloads resolve to the same resource string.
        return getConfigEndpoint();
    }

    @Override
    public Uri getConfigEndpoint(String customerKey) {
        return getConfigEndpoint();
    }

    @Override
    public Uri getConfigEndpoint() {
        // ReaderManager must already hold an application context when this runs, because the
        // string is read through it.
        return Uri.parse(ReaderManager.getInstance().getApplicationContext().getString(R.string.urls_endPoints_config));
    }

    @Override
    public Uri getImageByPnumEndpoint(String editionId, String pnum, String customerKey) {
        return getImageEndpoint(editionId, pnum, null, customerKey);
    }

    @Override
    public Uri getImageByPguidEndpoint(String editionId, String pguid, String customerKey) {
        return getImageEndpoint(editionId, null, pguid, customerKey);
    }


    @Override
    public Uri getImageEndpoint(String editionId, String pnum, String pguid, String customerKey) {
        Uri.Builder builder = Uri.parse(BASE_URL_EDITION_UK)
                .buildUpon()
                .appendPath(GET_IMAGE)
                .appendQueryParameter("h", customerKey)
                .appendQueryParameter("eid", editionId);

        if (!TextUtils.isEmpty(pnum)) {
            builder.appendQueryParameter("pnum", pnum);
        }
        if (!TextUtils.isEmpty(pguid)) {
            builder.appendQueryParameter("pguid", pguid);
        }

        return builder.build();
    }

    @Override
    public Uri getPageJpgEndpoint(String pguid) {
        // <first char>/<second char>/<page id>/page.jpg
        return Uri.parse(Uri.decode(BASE_URL_PAGES_HTTPS)).buildUpon()
                .appendPath(pguid.substring(0, 1))
                .appendPath(pguid.substring(1, 2))
                .appendPath(pguid)
                .appendPath("page" + JPG_EXT)
                .build();
    }

    public Uri getPageJpgEndpoint(String pguid, Size size) {
        // <first char>/<second char>/<page id>/page.jpg
        return Uri.parse(Uri.decode(BASE_URL_PAGES_HTTPS)).buildUpon()
                .appendPath(pguid.substring(0, 1))
                .appendPath(pguid.substring(1, 2))
                .appendPath(pguid)
                .appendPath("page" + JPG_EXT)
                .build();
    }

    @Override
    public Uri getArticleEndpoint(ReaderEdition readerEdition, ArticlePage articlePage) {
        return null;
    }

    @Override
    public Uri getEditionEndpoint(ReaderEdition readerEdition) {
        return getEditionEndpoint(readerEdition.getEditionGuid());
    }

    @Override
    public Uri getEditionEndpoint(String editionId) {
        return getBaseUrl().appendPath(EDITION_PATH)
                .appendPath(editionId)
                .appendPath(PAGES_PATH)
                .build();
    }

    @Override
    public Uri getEditionZipEndpoint(ReaderEdition readerEdition) {
        return getEditionZipEndpoint(readerEdition.getPublicationId(), readerEdition.getEditionGuid());
    }


    public Uri getEditionZipEndpoint(String publicationId, String editionId) {
        return Uri.parse(BASE_URL_PAGES_HTTPS + "/SDKZipsV2/" + publicationId + "/" + editionId + "_and" + ".zip");
    }

    @Override
    public Uri getEditionsForMonthsEndpoint(ReaderPublication readerPublication,   boolean dateOrderedList) {
        return getBaseUrl()
                .appendPath(PUBLICATION_PATH)
                .appendPath(readerPublication.getId())
                .appendPath(EDITIONS_PATH)
                .appendPath(LIST_PATH)
                .appendQueryParameter(MONTH_PARAM, "")
                .build();
    }

    @Override
    public Uri getEditionsForPublicationEndpoint(ReaderPublication readerPublication, int paginationPosition, boolean dateOrderedList) {
        return getBaseUrl()
                .appendPath(PUBLICATION_PATH)
                .appendPath(readerPublication.getId())
                .appendPath(EDITIONS_PATH)
                .appendPath(LIST_PATH)
                .build();
    }

    @Override
    public Uri getPXMLEndpoint(BaseReaderPage baseReaderPage) {
        return Uri.parse(Uri.decode(BASE_URL_EDITION)).buildUpon()
                .appendPath(READER6_PATH)
                .appendPath(GET_PXML)
                .appendQueryParameter("edid", baseReaderPage.getEditionGuid())
                .appendQueryParameter("pnum", String.valueOf(baseReaderPage.getPageNum()))
                .build();
    }

    @Override
    public Uri getPdfEndpoint(BaseReaderPage readerPage) {
        return getPdfEndpoint(readerPage.getEditionGuid(), readerPage.getPageId());
    }

    @Override
    public Uri getPdfEndpoint(String publicationId, String pguid) {
        // zip/<publication_id>/pages/<page_id>.pdf
        return Uri.parse(Uri.decode(BASE_URL_PAGES_MOBILE_HTTPS)).buildUpon()
                .appendPath(ZIP_PATH)
                .appendPath(publicationId)
                .appendPath(PAGES_PATH)
                .appendPath(pguid + PDF_EXT)
                .build();
    }


    /**
     * Built on BASE_URL, like the edition endpoint. The edition guid is concatenated into the path
     * without encoding.
     */
    @Override
    public Uri getPopupListEndpoint(ReaderEdition readerEdition) {
        return Uri.parse(BASE_URL + EDITION_PATH + "/"+readerEdition.getEditionGuid()+"/articles");
    }

    /**
     * Built on BASE_URL_EDITION. Only the query text is encoded. t is "e" for an edition search
     * and "p" otherwise, and systemId is appended as given.
     */
    @Override
    public Uri getSearchEndpoint(String query, String systemId, boolean isEditionSearch) {
        // Uri.encode turns a space into %20, so an edition search for "red car" with id E1 ends in
        // searchjson.aspx?q=red%20car&t=e&eid=E1.
        return Uri.parse(BASE_URL_EDITION + "/html5/searchjson.aspx?q="+ Uri.encode(query)+"&t=" + (isEditionSearch ? "e" : "p") + "&eid=" + systemId);
    }

    @Override
    public Uri getMediaObjectsEndpoint(BaseReaderPage basePage) {
        return null;
    }


    @Override
    public Uri getShareLink(String editionId, String pageNum) {
        // Both values are concatenated into the query string without encoding.
        return Uri.parse("https://edition.reader.example/html5/reader/production/default.aspx?edid=" + editionId + "&pnum=" + pageNum);
    }

    @Override
    public Uri getShareLink(String editionId, int pageNum) {
        // The number is formatted in decimal for the String form, so page 12 gives pnum=12.
        return getShareLink(editionId, String.valueOf(pageNum));
    }
}
