package com.sollario.reader_sdk.component.object.content;

import android.util.Log;

import com.android.volley.toolbox.HttpHeaderParser;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

/**
 * Downloaded text, such as JSON or PXML.
 */
public class Feed extends ByteContent {

    private static final String TAG = "PS_" + Feed.class.getSimpleName();

    private String mContent;

    public Feed(CachedObject cachedObject) {
        super(cachedObject);
    }

    /**
     * The text of the body held in memory, in the charset its headers name (UTF-8 when they name
     * none), or else of the cached file. Read once and kept.
     *
     * @return the text, or null when neither the body nor the file is there.
     */
    public String getContent() {
        if (mContent == null) {
            try {
                byte[] bytes = getBytes();
                if (bytes != null) {
                    String charset = HttpHeaderParser.parseCharset(getCachedObject().responseHeaders, StandardCharsets.UTF_8.name());
                    mContent = new String(bytes, charset);
                } else if (getFullPath() != null) {
                    File file = new File(getFullPath());
                    if (file.exists()) {
                        mContent = FileUtils.readFileToString(file, StandardCharsets.UTF_8);
                    }
                }
            } catch (UnsupportedEncodingException e) {
                mContent = new String(getBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                Log.w(TAG, "Unable to read " + getFullPath() + ": " + e.getMessage());
            }
        }
        return mContent;
    }
}
