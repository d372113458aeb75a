/*
 * Checks which page fragment PSPagesAdapter makes for each group of pages, and the arguments it
 * passes. The adapter is built on the fragment manager of a bare AppCompatActivity, given an
 * edition, spread mode and three groups. makeFragment is then called directly for each position,
 * with no view pager involved.
 */
package com.sollario.reader_sdk.adapter.reader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sollario.reader_sdk.component.object.content.ReaderEdition;
import com.sollario.reader_sdk.component.object.content.ReaderPage;
import com.sollario.reader_sdk.fragment.page.edition.pdf.PSPdfDPSPageFragment;
import com.sollario.reader_sdk.fragment.page.edition.pdf.PSPdfPageFragment;
import com.sollario.reader_sdk.fragment.page.popup.PSPopupPageFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

/**
 * Which page fragment a page group gets. The content server's editions have two pages, which never
 * pair into a spread, so the spread is checked here.
 */
@RunWith(RobolectricTestRunner.class)
public class PSPagesAdapterTest {

    /**
     * Each page has edition guid ed1, the same as the edition set on the adapter.
     */
    private static ReaderPage page(String id, String type) {
        ReaderPage page = new ReaderPage();
        page.setId(id);
        page.setPageType(type);
        page.setEditionGuid("ed1");
        return page;
    }

    @Test
    public void eachGroupGetsTheFragmentForItsPagesAndType() {
        PSPagesAdapter<ReaderPage> adapter = new PSPagesAdapter<>(
                Robolectric.buildActivity(AppCompatActivity.class).setup().get().getSupportFragmentManager());
        ReaderEdition edition = new ReaderEdition();
        edition.setId("ed1");
        adapter.setEdition(edition);
        // With the spread on, the flag reaches every fragment's arguments, even those of a
        // one-page group.
        adapter.setDualPageSpread(true);
        // Three groups: one normal page, two normal pages, and one popup page. getCount counts
        // groups, not pages, so it is 3.
        adapter.updateContents(Arrays.asList(Arrays.asList(page("p1", "normal")),
                Arrays.asList(page("p2", "normal"), page("p3", "normal")), Arrays.asList(page("a1", "popup"))));
        assertEquals(3, adapter.getCount());

        Fragment single = adapter.makeFragment(0);
        assertTrue(single instanceof PSPdfPageFragment);
        Bundle args = single.getArguments();
        assertEquals("p1", args.getString("arg_contentId"));
        assertEquals("ed1", args.getString("ARG_EDITIONID"));
        assertTrue(args.getBoolean("ARG_DOUBLESPREADSPREAD"));

        // A two-page group gets PSPdfDPSPageFragment, with both ids joined by a comma.
        Fragment spread = adapter.makeFragment(1);
        assertTrue(spread instanceof PSPdfDPSPageFragment);
        assertEquals("p2,p3", spread.getArguments().getString("arg_contentId"));

        // A popup page gets PSPopupPageFragment, which receives the whole page as a parcelable
        // instead of an id.
        Fragment article = adapter.makeFragment(2);
        assertTrue(article instanceof PSPopupPageFragment);
        assertEquals("popup", article.getArguments().getString("arg_page_type"));
        assertEquals("a1", ((ReaderPage) article.getArguments().getParcelable("arg_content")).getId());
    }
}
