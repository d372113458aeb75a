package com.sollario.reader_sdk.component.downloads2.request;

import com.android.volley.Response;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.downloads2.IDownloadsManager;

import java.util.Map;

/**
 * Request for raw bytes. The body reaches the listener inside the CachedObject that GenericRequest
 * builds, like every other GenericRequest.
 */
public class BytesRequest extends GenericRequest<byte[]> {

    public BytesRequest(int method, String url, Map<String, String> headers, ContentOptions options, IDownloadsManager.IDownloaderListener downloaderListener, Response.ErrorListener listener) {
        super(method, url, headers, options, downloaderListener, listener);
    }

    /**
     * Copy of another request sent with a new method, e.g. the GET that follows a HEAD.
     */
    public BytesRequest(GenericRequest<?> request, int method) {
        super(request, method);
    }
}
