// Stand-in for PDFTron's com.pdftron.sdf.SDFDoc (PDFTron is not served; see README).
package com.pdftron.sdf;

/**
 * The object layer of a PDFDoc, which new actions and annotations are made for. PDFBox makes such
 * objects free-standing, so the stand-in holds nothing here.
 */
public class SDFDoc {

    /**
     * Save flags.
     */
    public static class SaveMode {
        public static final long REMOVE_UNUSED = 1;
    }
}
