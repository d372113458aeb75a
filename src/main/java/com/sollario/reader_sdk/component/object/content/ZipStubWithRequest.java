package com.sollario.reader_sdk.component.object.content;

import com.sollario.downloads.objects.ZipDownloadStub;
import com.sollario.reader_sdk.component.downloads2.request.GenericRequest;

/**
 * A queued edition zip download together with the request that asked for it, so the result can
 * be handed back to that request's listener.
 */
public class ZipStubWithRequest extends ZipDownloadStub {

    /**
     * What the download is for, as given by the queue entry.
     */
    public Object mEditionStub;

    private GenericRequest<?> mRequest;

    public ZipStubWithRequest() {
    }

    public GenericRequest<?> getRequest() {
        return mRequest;
    }

    public void setRequest(GenericRequest<?> request) {
        mRequest = request;
    }
}
