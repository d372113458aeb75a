package com.sollario.reader_sdk.fragment.page.edition.pdf;

import android.os.Bundle;
import android.view.View;

import com.sollario.reader_sdk.component.object.content.ArticlePage;
import com.pdftron.pdf.PDFViewCtrl;

/**
 * This class will represent the Single page version of the
 * PSPdfPageFragment. This will allow for this Fragment to display a singular page from the
 * PDF document.
 */
public class PSPdfPageFragment extends PdfPageFragment {
    /**
     * Log tag for this class.
     */
    private static final String TAG = "PSPdfPageFragment";

    /**
     * @param savedInstanceState The saved state passed on to the superclass.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setupPdf() {
        super.setupPdf();
    }

    /**
     * Sets up the views of this Fragment using the default setup.
     *
     * @param rootView The View that this method should use when setting up.
     */
    @Override
    public void setupViews(View rootView) {
        super.setupViews(rootView);
    }

    /**
     * No extra components are needed for single-page display.
     */
    @Override
    public void setupComponents() {

    }

    /**
     * Change the state the current PdfViewerCtrl based on the current state of the device.
     */
    @Override
    public void updateOrientation() {
        if (mPdfViewCtrl != null) {
            // Fit-to-width fills the view's width. Otherwise the whole page is fitted into view.
            if (!isFitToWidth())
                mPdfViewCtrl.setPageViewMode(PDFViewCtrl.PageViewMode.FIT_PAGE);
            else
                mPdfViewCtrl.setPageViewMode(PDFViewCtrl.PageViewMode.FIT_WIDTH);
            mPdfViewCtrl.setPagePresentationMode(PDFViewCtrl.PagePresentationMode.SINGLE);
        }
    }

    @Override
    public void loadArticles() {

    }

    @Override
    public void loadArticle(ArticlePage article) {

    }
}
