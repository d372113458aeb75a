// Stand-in for PDFTron's com.pdftron.pdf.PDFNet (PDFTron is not served; see README).
package com.pdftron.pdf;

import android.content.Context;

import com.pdftron.common.PDFNetException;

/**
 * Process-wide start of the library. The stand-in takes the licence key and resource the caller
 * gives and keeps them; it checks no key and makes none.
 */
public class PDFNet {

    /**
     * The stand-in's own version, not a PDFTron version.
     */
    private static final double VERSION = 1.0;

    private static boolean sInitialized = false;
    private static String sLicenseKey;
    private static int sResourceId;

    private PDFNet() {
    }

    public static synchronized void initialize(Context context, int resourceId, String licenseKey) throws PDFNetException {
        sResourceId = resourceId;
        sLicenseKey = licenseKey;
        sInitialized = true;
    }

    public static synchronized boolean hasBeenInitialized() {
        return sInitialized;
    }

    public static double getVersion() throws PDFNetException {
        return VERSION;
    }
}
