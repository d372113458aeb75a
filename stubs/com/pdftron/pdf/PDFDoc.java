// Stand-in for PDFTron's com.pdftron.pdf.PDFDoc (PDFTron is not served; see README). The document
// work is handed on to Apache PDFBox.
package com.pdftron.pdf;

import com.pdftron.common.PDFNetException;
import com.pdftron.sdf.SDFDoc;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageTree;
import org.apache.pdfbox.pdmodel.interactive.annotation.PDAnnotation;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A PDF document held in memory. A document opened from a path is read whole, so save() can
 * write back over the same file; like PDFTron's incremental save, it keeps whatever stands in the
 * file before the document's %PDF header (such as a cache file's own header). Page numbers are
 * 1-based.
 */
public class PDFDoc {

    public enum InsertBookmarkMode {
        NONE
    }

    private PDDocument mDocument;
    private final String mPath;
    private final byte[] mLeadingBytes;
    private final SDFDoc mSDFDoc = new SDFDoc();

    /**
     * Copies of the documents whose pages were inserted. PDFBox reads an inserted page's content
     * from its source, so each copy stays open until this document is closed.
     */
    private final List<PDDocument> mSources = new ArrayList<>();

    /**
     * A new, empty document with no path.
     */
    public PDFDoc() throws PDFNetException {
        mDocument = new PDDocument();
        mPath = null;
        mLeadingBytes = new byte[0];
    }

    public PDFDoc(String path) throws PDFNetException {
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            int header = Math.max(0, new String(bytes, StandardCharsets.ISO_8859_1).indexOf("%PDF"));
            mLeadingBytes = Arrays.copyOf(bytes, header);
            mDocument = Loader.loadPDF(Arrays.copyOfRange(bytes, header, bytes.length));
            mPath = path;
        } catch (IOException e) {
            throw new PDFNetException("Cannot open " + path, e);
        }
    }

    /**
     * PDFBox decrypts when it opens a document, so there is nothing left to set up.
     */
    public boolean initSecurityHandler() throws PDFNetException {
        return true;
    }

    /**
     * Creates a page of US Letter size that, as in PDFTron, is not yet part of the page sequence.
     */
    public Page pageCreate() throws PDFNetException {
        return new Page(new PDPage());
    }

    public int getPageCount() throws PDFNetException {
        return document().getNumberOfPages();
    }

    public Page getPage(int pageNumber) throws PDFNetException {
        if (pageNumber < 1 || pageNumber > getPageCount()) {
            throw new PDFNetException("No page " + pageNumber);
        }
        return new Page(document().getPage(pageNumber - 1));
    }

    public PageIterator getPageIterator(int pageNumber) throws PDFNetException {
        return new PageIterator(getPage(pageNumber));
    }

    public void pageRemove(PageIterator iterator) throws PDFNetException {
        document().removePage(iterator.current().getPDPage());
    }

    /**
     * Inserts pages start to end of src before page insertBeforePage of this document. A number
     * below 1 inserts at the front and one past the last page appends.
     */
    public void insertPages(int insertBeforePage, PDFDoc src, int startPage, int endPage, InsertBookmarkMode mode, ProgressMonitor progress) throws PDFNetException {
        try {
            PDDocument copy = Loader.loadPDF(src.toBytes());
            mSources.add(copy);
            PDPageTree pages = document().getPages();
            int index = Math.max(0, Math.min(insertBeforePage - 1, pages.getCount()));
            for (int number = startPage; number <= endPage; number++) {
                PDPage page = document().importPage(copy.getPage(number - 1));
                for (PDAnnotation annotation : page.getAnnotations()) {
                    annotation.setPage(page);
                }
                if (index < pages.getCount() - 1) {
                    pages.remove(page);
                    pages.insertBefore(page, pages.get(index));
                }
                index++;
            }
        } catch (IOException | IndexOutOfBoundsException e) {
            throw new PDFNetException("Cannot insert pages", e);
        }
    }

    /**
     * Writes the document back to the path it was opened from, after the bytes that stood before it.
     */
    public void save() throws PDFNetException {
        if (mPath == null) {
            throw new PDFNetException("The document has no path");
        }
        try (OutputStream out = new FileOutputStream(mPath)) {
            out.write(mLeadingBytes);
            out.write(toBytes());
        } catch (IOException e) {
            throw new PDFNetException("Cannot save " + mPath, e);
        }
    }

    /**
     * Every save is a full save, so unused objects (SDFDoc.SaveMode.REMOVE_UNUSED) are always left
     * out.
     */
    public void save(String path, long flags, ProgressMonitor progress) throws PDFNetException {
        try {
            Files.write(new File(path).toPath(), toBytes());
        } catch (IOException e) {
            throw new PDFNetException("Cannot save " + path, e);
        }
    }

    public void close() throws PDFNetException {
        try {
            if (mDocument != null) {
                mDocument.close();
            }
            for (PDDocument source : mSources) {
                source.close();
            }
            mSources.clear();
            mDocument = null;
        } catch (IOException e) {
            throw new PDFNetException("Cannot close", e);
        }
    }

    public SDFDoc getSDFDoc() {
        return mSDFDoc;
    }

    /**
     * The document as PDF bytes, as a save would write them.
     */
    byte[] toBytes() throws PDFNetException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            document().save(out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new PDFNetException("Cannot write the document", e);
        }
    }

    PDDocument document() throws PDFNetException {
        if (mDocument == null) {
            throw new PDFNetException("The document is closed");
        }
        return mDocument;
    }
}
