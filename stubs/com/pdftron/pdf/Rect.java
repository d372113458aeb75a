// Stand-in for PDFTron's com.pdftron.pdf.Rect (PDFTron is not served; see README).
package com.pdftron.pdf;

/**
 * A rectangle in PDF points, given by two corners.
 */
public class Rect {

    private final double mX1, mY1, mX2, mY2;

    public Rect(double x1, double y1, double x2, double y2) {
        mX1 = Math.min(x1, x2);
        mY1 = Math.min(y1, y2);
        mX2 = Math.max(x1, x2);
        mY2 = Math.max(y1, y2);
    }

    public double getX1() {
        return mX1;
    }

    public double getY1() {
        return mY1;
    }

    public double getY2() {
        return mY2;
    }

    public double getWidth() {
        return mX2 - mX1;
    }

    public double getHeight() {
        return mY2 - mY1;
    }
}
