// Stand-in for PDFTron's com.pdftron.pdf.Print (PDFTron is not served; see README).
package com.pdftron.pdf;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;
import android.print.PrintManager;

import com.pdftron.common.PDFNetException;

import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Printing through Android's print framework.
 */
public class Print {

    private Print() {
    }

    /**
     * Hands the document, as it is now, to the PrintManager under jobName. The whole document is
     * printed in page order with its annotations, so printContent and isRtl change nothing here.
     */
    public static void startPrintJob(Context context, String jobName, PDFDoc doc, Integer printContent, Boolean isRtl) throws PDFNetException {
        final byte[] pdf = doc.toBytes();
        final int pageCount = doc.getPageCount();
        PrintManager printManager = (PrintManager) context.getSystemService(Context.PRINT_SERVICE);
        printManager.print(jobName, new PrintDocumentAdapter() {
            @Override
            public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback callback, Bundle extras) {
                if (cancellationSignal.isCanceled()) {
                    callback.onLayoutCancelled();
                    return;
                }
                PrintDocumentInfo info = new PrintDocumentInfo.Builder(jobName + ".pdf")
                        .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                        .setPageCount(pageCount)
                        .build();
                callback.onLayoutFinished(info, !newAttributes.equals(oldAttributes));
            }

            @Override
            public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal, WriteResultCallback callback) {
                try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                    out.write(pdf);
                    callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
                } catch (IOException e) {
                    callback.onWriteFailed(e.getMessage());
                }
            }
        }, null);
    }
}
