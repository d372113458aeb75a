/*
 * Drives OverlayLoaderPdf against a real one-page PDF copied into a temporary folder. setUp sets
 * the loader's document, main-looper handler and finish listener directly. Each test calls load or
 * add, then idles the main looper so the work the loader posts to the handler runs, and mFinished
 * counts the finish reports. Links are checked by saving the loader's document over the copied
 * file and reopening it with PDFBox, so a save must come before any read.
 */
package com.sollario.reader_sdk.component.reader.overlays.overlayloader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.pdftron.pdf.PDFDoc;
import com.sollario.reader_sdk.component.object.content.MediaObject;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.interactive.action.PDActionURI;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotationLink;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The loader's rules: where a link goes, what it carries, and when the page is reported done.
 */
@RunWith(RobolectricTestRunner.class)
public class OverlayLoaderPdfTest {

    @Rule
    public TemporaryFolder mFolder = new TemporaryFolder();

    private File mPdf;
    private OverlayLoaderPdf mLoader;
    private int mFinished;

    private final MediaObject mLink = MediaObject.fromString(
            "{\"type\":\"link\",\"x\":0.1,\"y\":0.15,\"width\":0.8,\"height\":0.1,\"url\":\"https://example.org/a\"}");
    private final MediaObject mVideo = MediaObject.fromString(
            "{\"type\":\"video\",\"x\":0.5,\"y\":0.5,\"width\":0.25,\"height\":0.5,\"url\":\"https://example.org/v.mp4\"}");

    @Before
    public void setUp() throws Exception {
        mPdf = mFolder.newFile("page.pdf");
        Files.copy(Paths.get("stubs/contentserver/editions/ed20240126/pages/e26p0001.pdf"), mPdf.toPath(),
                java.nio.file.StandardCopyOption.REPLACE_EXISTING);
        // get() hands back the activity without driving it through onCreate.
        mLoader = new OverlayLoaderPdf(Robolectric.buildActivity(Activity.class).get());
        mLoader.doc = new PDFDoc(mPdf.getAbsolutePath());
        mLoader.handler = new Handler(Looper.getMainLooper());
        // Counting the reports lets a test tell one finish from none or from two.
        mLoader.renderingFinishedListener = () -> mFinished++;
    }

    @Test
    public void mediaObjectsBecomeLinksThatCarryTheirJson() throws Exception {
        mLoader.load(1, Arrays.asList(mLink, mVideo));
        mLoader.doc.save();
        shadowOf(Looper.getMainLooper()).idle();
        // One load gives exactly one finish report, once the looper has run the posted work.
        assertEquals(1, mFinished);

        try (PDDocument saved = Loader.loadPDF(mPdf)) {
            PDRectangle page = saved.getPage(0).getCropBox();
            List<PDAnnotation> links = saved.getPage(0).getAnnotations();
            // Each media object becomes its own link, the video included, in the order given.
            assertEquals(2, links.size());
            // Fractions from the top left become points from the bottom left.
            PDRectangle first = links.get(0).getRectangle();
            // Trace: x 0.1 and width 0.8 give 0.1 and 0.9 of the width. y 0.15 and height 0.1,
            // measured down, give 1 - 0.15 = 0.85 and 1 - 0.25 = 0.75 of the height, to within
            // 0.01 point.
            assertEquals(0.1 * page.getWidth(), first.getLowerLeftX(), 0.01);
            assertEquals(0.9 * page.getWidth(), first.getUpperRightX(), 0.01);
            assertEquals(0.85 * page.getHeight(), first.getUpperRightY(), 0.01);
            assertEquals(0.75 * page.getHeight(), first.getLowerLeftY(), 0.01);
            // A link's URI is the media object's JSON, so parsing it back must give an object
            // equal, by MediaObject.equals, to the one loaded.
            assertEquals(mLink, linkedMediaObject(links.get(0)));
            assertEquals(mVideo, linkedMediaObject(links.get(1)));
        }
    }

    @Test
    public void addPlacesLinksWithoutReportingTheRenderingFinished() throws Exception {
        mLoader.add(1, Collections.singletonList(mLink));
        shadowOf(Looper.getMainLooper()).idle();
        // add writes the link but, unlike load, does not call the listener here.
        assertEquals(0, mFinished);
        assertEquals(1, countLinks());
    }

    @Test
    public void pausedLoaderReportsOnResumeAndCancelledOneNever() throws Exception {
        mLoader.onPause();
        mLoader.load(1, Collections.singletonList(mLink));
        shadowOf(Looper.getMainLooper()).idle();
        // While the loader is paused the report is held, not dropped, and resume delivers it.
        assertEquals(0, mFinished);
        mLoader.onResume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, mFinished);

        mLoader.cancel();
        mLoader.load(1, Collections.singletonList(mVideo));
        shadowOf(Looper.getMainLooper()).idle();
        // After cancel a load neither reports nor writes its link, so the one link counted is the
        // first load's.
        assertEquals(1, mFinished);
        assertEquals(1, countLinks());
    }

    private int countLinks() throws Exception {
        // The save comes first because PDFBox reads the file on disk, not the document in memory.
        mLoader.doc.save();
        try (PDDocument saved = Loader.loadPDF(mPdf)) {
            return saved.getPage(0).getAnnotations().size();
        }
    }

    private static MediaObject linkedMediaObject(PDAnnotation annotation) {
        assertTrue(annotation instanceof PDAnnotationLink);
        // The casts throw ClassCastException if the annotation's action is not a URI action.
        return MediaObject.fromString(((PDActionURI) ((PDAnnotationLink) annotation).getAction()).getURI());
    }
}
