// Stand-in for PDFTron's com.pdftron.common.PDFNetException (PDFTron is not served; see README).
package com.pdftron.common;

/**
 * The checked exception every document call of the stand-in throws. The PDFBox failure, when
 * there is one, is kept as the cause.
 */
public class PDFNetException extends Exception {

    public PDFNetException(String message) {
        super(message);
    }

    public PDFNetException(String message, Throwable cause) {
        super(message, cause);
    }
}
