package com.sollario.reader_sdk.component.parser.content;

import android.text.TextUtils;
import android.util.Xml;

import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.parser.BasicParser;

import java.io.IOException;
import java.io.StringReader;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Parser for a page's overlays in PXML, the reader's XML form:
 * {@code <pxml edition=".." page=".."><media type=".." x=".." y=".." width=".." height=".." url=".."/></pxml>},
 * with x, y, width and height as fractions of the page. A number that cannot be read counts as 0.
 */
public class PXML_Parser extends BasicParser<List<MediaObject>> {

    private static final String TAG_PXML = "pxml";
    private static final String TAG_MEDIA = "media";
    private static final String ATTR_EDITION = "edition";
    private static final String ATTR_PAGE = "page";

    private final String mEditionGuid;
    private final String mPage;
    private final String mMediaType;
    private final String mBaseUrl;

    /**
     * Each argument may be null, which leaves out its rule.
     *
     * @param editionGuid the edition the PXML must be for: a PXML naming another edition gives no
     *                    result
     * @param page        the page the PXML must be for, in the same way, as its page attribute
     *                    names it (the page number)
     * @param mediaType   keeps only media of this type
     * @param baseUrl     the address relative media urls are resolved against
     */
    public PXML_Parser(String editionGuid, String page, String mediaType, String baseUrl) {
        mEditionGuid = editionGuid;
        mPage = page;
        mMediaType = mediaType;
        mBaseUrl = baseUrl;
    }

    /**
     * @param xml the PXML text
     * @return the media objects in document order, or null when the text is not PXML for the
     * expected edition and page
     */
    @Override
    public List<MediaObject> parse(Object xml, int index) {
        super.parse(xml, index);

        if (xml instanceof String) {
            try {
                XmlPullParser parser = Xml.newPullParser();
                parser.setInput(new StringReader((String) xml));
                List<MediaObject> mediaObjects = null;

                for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event != XmlPullParser.START_TAG) {
                        continue;
                    }
                    if (TAG_PXML.equals(parser.getName())) {
                        if (!matches(mEditionGuid, parser.getAttributeValue(null, ATTR_EDITION))
                                || !matches(mPage, parser.getAttributeValue(null, ATTR_PAGE))) {
                            return null;
                        }
                        mediaObjects = new ArrayList<>();
                    } else if (TAG_MEDIA.equals(parser.getName()) && mediaObjects != null) {
                        MediaObject mediaObject = readMedia(parser);
                        if (mMediaType == null || mMediaType.equals(mediaObject.getMediaType())) {
                            mediaObjects.add(mediaObject);
                        }
                    }
                }
                mResult = mediaObjects;
            } catch (XmlPullParserException | IOException e) {
                mResult = null;
            }
        }
        return mResult;
    }

    /**
     * An expected value that is set must equal the one found, when the PXML gives one.
     */
    private static boolean matches(String expected, String found) {
        return TextUtils.isEmpty(expected) || TextUtils.isEmpty(found) || expected.equals(found);
    }

    private MediaObject readMedia(XmlPullParser parser) {
        MediaObject mediaObject = new MediaObject();
        mediaObject.setMediaType(parser.getAttributeValue(null, MediaObject.KEY_TYPE));
        mediaObject.setX(NumberUtils.toDouble(parser.getAttributeValue(null, MediaObject.KEY_X)));
        mediaObject.setY(NumberUtils.toDouble(parser.getAttributeValue(null, MediaObject.KEY_Y)));
        mediaObject.setWidth(NumberUtils.toDouble(parser.getAttributeValue(null, MediaObject.KEY_WIDTH)));
        mediaObject.setHeight(NumberUtils.toDouble(parser.getAttributeValue(null, MediaObject.KEY_HEIGHT)));

        String url = parser.getAttributeValue(null, MediaObject.KEY_URL);
        if (url != null && !TextUtils.isEmpty(mBaseUrl)) {
            url = URI.create(mBaseUrl).resolve(url).toString();
        }
        mediaObject.setUrl(url);
        return mediaObject;
    }
}
