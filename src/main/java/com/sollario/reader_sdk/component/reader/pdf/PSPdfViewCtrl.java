package com.sollario.reader_sdk.component.reader.pdf;

import android.content.Context;
import android.util.AttributeSet;

import com.pdftron.pdf.PDFViewCtrl;

/**
 * The PDF view of a reader page (R.id.pdfviewctrl in the page layout).
 */
public class PSPdfViewCtrl extends PDFViewCtrl {

    public PSPdfViewCtrl(Context context) {
        super(context);
    }

    public PSPdfViewCtrl(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PSPdfViewCtrl(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
