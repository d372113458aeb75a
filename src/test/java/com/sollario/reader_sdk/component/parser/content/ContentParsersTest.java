/*
 * Feeds sample edition, publication list, article list and overlay feeds through the parser
 * manager from ReaderManager.init, and checks the content objects that come out. Editions, pages,
 * articles and media objects are compared field by field. The same objects are then taken through
 * PageGroups pairing, Parcel round trips and compareTo. Bad inputs must give null, and a bad JSON
 * string given to the reader loader must give an INVALID_EDITION failure.
 */
package com.sollario.reader_sdk.component.parser.content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Parcel;
import android.os.Parcelable;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.SdkRule;
import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.listener.ReaderLoadListener;
import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.object.content.PageGroups;
import com.sollario.reader_sdk.component.object.content.PopupContentObject;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.component.object.content.ReaderPublication;
import com.sollario.reader_sdk.component.parser.IParserManager;
import com.sollario.reader_sdk.component.parser.ListParser;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;

/**
 * The server's edition, publication, article-list and overlay formats, parsed the way the SDK
 * parses them: through the parser manager ReaderManager.init makes; and the content objects they
 * give, in page groups, parcels and sorting.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentParsersTest {

    @Rule
    public final SdkRule mSdk = new SdkRule(false);

    /**
     * Three pages: the first has type "PDF" in capitals, and the middle one lacks "andpid" and has
     * number 9.
     */
    private static final String EDITION = "{\"editionGuid\":\"ed20240126\",\"publicationGuid\":\"pub001\","
            + "\"publicationName\":\"Test Gazette\",\"editionName\":\"Fri 26 Jan 2024\",\"date\":\"26/01/2024\","
            + "\"pageCount\":2,\"andZipUrl\":\"http://127.0.0.1:1/SDKZipsV2/pub001/ed20240126_and.zip\","
            + "\"sections\":[{\"name\":\"News\",\"target\":\"1\"},{\"name\":\"Sport\",\"target\":\"2\",\"startPage\":2}],"
            + "\"pages\":[{\"andpid\":\"e26p0001\",\"pid\":\"e26p0001\",\"type\":\"PDF\",\"pageNumber\":1},"
            + "{\"pid\":\"broken\",\"type\":\"pdf\",\"pageNumber\":9},"
            + "{\"andpid\":\"e26p0002\",\"pid\":\"e26p0002\",\"type\":\"pdf\",\"pageNumber\":2}]}";

    private IParserManager mParserManager;

    @Before
    public void setUp() {
        ReaderManager.init(RuntimeEnvironment.getApplication());
        mParserManager = ReaderManager.getInstance().getParserManager();
    }

    @Test
    public void editionJsonParsesIntoEditionWithPagesAndSections() {
        // Parsing a string edition yields one ReaderEdition; the third argument is null, as in the
        // other calls.
        ReaderEdition edition = (ReaderEdition) mParserManager.parse(new ReaderEditionParser(""), EDITION, null);

        assertEquals("ed20240126", edition.getEditionGuid());
        assertEquals("pub001", edition.getPublicationId());
        assertEquals("Fri 26 Jan 2024", edition.getDisplayName());
        assertEquals(2, edition.getPageCount());
        // The article list URL is built from the edition guid.
        assertTrue(edition.getPopupListUrl().endsWith("/edition/ed20240126/articles"));
        // The first section has no startPage, and the second keeps the given 2.
        assertEquals(2, edition.getSections().get(1).startPage);
        assertEquals("News", edition.getSectionForIndex(0).name);

        // The page without "andpid" is left out; the others keep their order.
        List<? extends BaseReaderPage> pages = edition.getPages();
        assertEquals(2, pages.size());
        ReaderPage first = (ReaderPage) pages.get(0);
        assertEquals("e26p0001", first.getPageId());
        // Each page takes its edition and publication guids from the edition. Its content type is
        // lowercased from "PDF", and its type defaults to normal.
        assertEquals("ed20240126", first.getEditionGuid());
        assertEquals("pub001", first.getPubGuid());
        assertEquals("pdf", first.getContentType());
        assertEquals("normal", first.getPageType());
        // The page URL is built from the edition guid and the page id, ending in ".pdf".
        assertTrue(first.getUrl().endsWith("/zip/ed20240126/pages/e26p0001.pdf"));
        // The second page kept is number 2, not the dropped page 9.
        assertEquals(2, pages.get(1).getPageNum());
    }

    @Test
    public void publicationListAndArticleListParse() throws Exception {
        String editions = "[{\"editionGuid\":\"ed20240126\",\"date\":\"26/01/2024\"},"
                + "{\"editionGuid\":\"ed20240125\",\"publicationGuid\":\"other\",\"date\":\"25/01/2024\"}]";
        ReaderPublication publication = (ReaderPublication) mParserManager.parse(new ReaderPublicationParser("pub001"), new JSONArray(editions), null);
        assertEquals("pub001", publication.getId());
        assertEquals(2, publication.getEditions().size());
        // The first edition names no publication, so it takes the parser's "pub001"; the second
        // keeps its own.
        assertEquals("pub001", publication.getEditions().get(0).getPublicationId());
        assertEquals("other", publication.getEditions().get(1).getPublicationId());

        String articles = "[{\"id\":\"e26a01\",\"headline\":\"Harbour reopens\",\"parentpage\":2,\"url\":\"http://127.0.0.1:1/a\"},"
                + "{\"id\":\"e26a02\",\"headline\":\"Second\"}]";
        // ListParser applies PopupParser to each array element, and every article becomes a popup
        // page.
        List<?> popups = (List<?>) mParserManager.parse(new ListParser(new PopupParser("pub001", "ed20240126")), articles, null);
        ReaderPage second = (ReaderPage) popups.get(1);
        assertEquals("e26a02", second.getId());
        assertEquals("popup", second.getPageType());
        // The second article has no parentpage and still reads as page number 2, while the first
        // keeps parentpage 2.
        assertEquals(2, second.getPageNum());
        assertEquals(2, ((ReaderPage) popups.get(0)).getParentPage());
    }

    @Test
    public void overlayFeedsParseIntoMediaObjects() {
        // The second media element has the non-numeric x "oops" and no y, width or height.
        String pxml = "<pxml edition=\"ed20240126\" page=\"1\"><media type=\"link\" x=\"0.1\" y=\"0.15\" width=\"0.8\""
                + " height=\"0.1\" url=\"http://127.0.0.1:1/a\"/><media type=\"email\" x=\"oops\" url=\"mailto:x@y.z\"/></pxml>";
        List<?> fromPxml = (List<?>) mParserManager.parse(new PXML_Parser("ed20240126", null, null, null), pxml, null);
        assertEquals(2, fromPxml.size());
        MediaObject link = (MediaObject) fromPxml.get(0);
        assertEquals("link", link.getMediaType());
        assertEquals(0.15, link.getY(), 1e-9);
        // The unreadable x reads as 0.0, not as a parse failure.
        assertEquals(0.0, ((MediaObject) fromPxml.get(1)).getX(), 1e-9);

        // The JSON form of the same overlay, which page links also carry, reads back the same.
        List<?> fromJson = (List<?>) mParserManager.parse(new ReaderPageOverlayParser(), "[" + link + "]", null);
        assertEquals(link, fromJson.get(0));
        assertEquals(link, MediaObject.fromString(link.toString()));

        // A PXML naming another edition is not this page's.
        assertNull(mParserManager.parse(new PXML_Parser("ed20240125", null, null, null), pxml, null));
    }

    @Test
    public void brokenInputsGiveNoResultAndInvalidEdition() {
        // The publication list must be an array.
        assertNull(mParserManager.parse(new ReaderPublicationParser("pub001"), "{\"editions\":[]}", null));
        // Text that is not JSON gives no media object.
        assertNull(MediaObject.fromString("not json"));

        // A one-element array lets the anonymous listener hand back the exception.
        ContentException[] failure = new ContentException[1];
        ReaderManager.getReaderLoader().loadJsonString(RuntimeEnvironment.getApplication(), "{not json", new ReaderLoadListener() {
            @Override
            public void loaded() {
            }

            @Override
            public void failed(ContentException exception) {
                failure[0] = exception;
            }
        });
        // Checked right after the call returns, so for this input the listener is called before
        // loadJsonString returns.
        assertNotNull(failure[0]);
        assertEquals(ContentException.Reason.INVALID_EDITION, failure[0].getReason());
    }

    @Test
    public void lastModifiedReadsTheHour() {
        ReaderEdition edition = (ReaderEdition) mParserManager.parse(new ReaderEditionParser(""),
                EDITION.replace("\"date\"", "\"lastmodified\":\"26/01/2024 14:30:00\",\"date\""), null);
        Calendar modified = Calendar.getInstance();
        modified.setTimeInMillis(edition.getLastModified());
        assertEquals(26, modified.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, modified.get(Calendar.HOUR_OF_DAY));
    }

    @Test
    public void dualPageGroupsHoldEachPageOnce() {
        ReaderPage[] pages = new ReaderPage[4];
        for (int i = 0; i < pages.length; i++) {
            pages[i] = new ReaderPage();
            pages[i].setId("p" + (i + 1));
            pages[i].setPageType("normal");
            pages[i].setContentType("pdf");
        }
        assertEquals(Collections.singletonList(Arrays.asList(pages[0])),
                new PageGroups<>(Arrays.asList(pages[0]), true).groupsToList());
        PageGroups<ReaderPage> three = new PageGroups<>(Arrays.asList(pages[0], pages[1], pages[2]), true);
        // Three pages group as [p1], [p2, p3]; the first page is always on its own.
        assertEquals(Arrays.asList(Arrays.asList(pages[0]), Arrays.asList(pages[1], pages[2])), three.groupsToList());
        // Four pages give three groups: [p1], [p2, p3], [p4].
        assertEquals(3, new PageGroups<>(Arrays.asList(pages), true).size());
        // A paired group's page type joins its members' types with "{|}".
        assertEquals("normal{|}normal", three.get(1).getPageType());
    }

    @Test
    public void contentObjectsParcelAndSortAsTheContractsSay() {
        ReaderEdition dated = new ReaderEdition();
        dated.setId("ed20240126");
        dated.setDate("26/01/2024");
        ReaderEdition undated = new ReaderEdition();
        undated.setDate("");
        // Comparing a dated edition with one that has an empty date must give opposite signs in
        // the two directions.
        assertEquals(-Integer.signum(dated.compareTo(undated)), Integer.signum(undated.compareTo(dated)));

        ReaderPublication publication = new ReaderPublication();
        publication.setEditions(Collections.singletonList(dated));
        for (Parcelable parcelable : new Parcelable[]{new ReaderPage(), dated, publication,
                new PopupContentObject(), new Action(Action.ActionName.GOTOPAGE, "test")}) {
            // No item has file descriptors to report, so each describeContents returns 0.
            assertEquals(0, parcelable.describeContents());
        }

        Parcel parcel = Parcel.obtain();
        publication.writeToParcel(parcel, 0);
        // Rewinding to the start is needed before reading back what was just written.
        parcel.setDataPosition(0);
        assertEquals(dated, ReaderPublication.CREATOR.createFromParcel(parcel).getEditions().get(0));
        // Returns the parcel to the pool once it has been read.
        parcel.recycle();
    }
}
