// Stand-in for PDFTron's com.pdftron.sdf.Obj (PDFTron is not served; see README).
package com.pdftron.sdf;

import com.pdftron.common.PDFNetException;

import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSObject;
import org.apache.pdfbox.cos.COSString;

/**
 * A low-level PDF object, backed by a PDFBox COS object.
 */
public class Obj {

    private final COSBase mObject;

    /**
     * Wraps a PDFBox object; indirect references are followed.
     */
    public Obj(COSBase object) {
        mObject = (object instanceof COSObject) ? ((COSObject) object).getObject() : object;
    }

    /**
     * The value under key in a dictionary, or null when the key is absent or this is no
     * dictionary.
     */
    public Obj findObj(String key) throws PDFNetException {
        if (mObject instanceof COSDictionary) {
            COSBase value = ((COSDictionary) mObject).getDictionaryObject(key);
            return (value != null) ? new Obj(value) : null;
        }
        return null;
    }

    public String getAsPDFText() throws PDFNetException {
        if (mObject instanceof COSString) {
            return ((COSString) mObject).getString();
        }
        throw new PDFNetException("Not a string");
    }
}
