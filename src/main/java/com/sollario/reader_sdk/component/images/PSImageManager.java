/*
 * Fetches image content through the shared content manager, decodes it to a bitmap in the delivery
 * callback and puts it into the ImageView, then hands the content or the failure to an optional
 * listener. The overload without a listener forwards with null. The application held here supplies
 * the resources for the drawable.
 */
package com.sollario.reader_sdk.component.images;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.sollario.reader_sdk.R;
import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.component.content.ContentOptions;
import com.sollario.reader_sdk.component.content.IContentManager;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.object.content.ContentException;

/**
 * Loads images through the content manager (getImage), so they are cached like other content.
 * The placeholder shows first. When the image arrives, a view whose R.id.tag_imageUrl tag names
 * another URL (it was reused for another image meanwhile) is left alone.
 */
public class PSImageManager implements IImageManager {
    private static final String TAG = "PS_" + PSImageManager.class.getSimpleName();

    private final Application mApplication;

    public PSImageManager(Application application) {
        mApplication = application;
    }

    @Override
    public void loadImage(ImageView imageView, String url, ImageOptions options) {
        // With a null listener, failures are dropped and only the view is updated.
        loadImage(imageView, url, options, null);
    }

    /**
     * Bytes that do not decode to an image fail with UNKNOWN.
     */
    @Override
    public void loadImage(final ImageView imageView, final String url, ImageOptions options, final IContentManager.IContentListener listener) {
        // With 0 the view keeps whatever image it already shows until the new one arrives.
        if (options.placeholderResource != 0) {
            imageView.setImageResource(options.placeholderResource);
        }

        ReaderManager.getInstance().getContentManager().getImage(url, new ContentOptions(options), new IContentManager.IContentListener<ByteContent>() {
            @Override
            public void deliverContent(ByteContent content) {
                byte[] bytes = content.getBytes();
                // In-memory bytes are decoded directly; otherwise the stored file at getFullPath
                // is read, so content kept only on disk still loads.
                Bitmap bitmap = (bytes != null)
                        ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length)
                        : BitmapFactory.decodeFile(content.getFullPath());
                if (bitmap == null) {
                    // Goes through this callback's own failed, so a decode failure reaches the
                    // listener like a fetch failure; the return skips the view and deliverContent.
                    failed(new ContentException(ContentException.Reason.UNKNOWN, TAG));
                    return;
                }

                Object requestedUrl = imageView.getTag(R.id.tag_imageUrl);
                // A view never tagged is always updated.
                if (requestedUrl == null || requestedUrl.equals(url)) {
                    imageView.setImageDrawable(new BitmapDrawable(mApplication.getResources(), bitmap));
                }
                // The listener still gets the content when the view was skipped for naming another
                // URL.
                if (listener != null) {
                    listener.deliverContent(content);
                }
            }

            @Override
            public void failed(ContentException e) {
                if (listener != null) {
                    listener.failed(e);
                }
            }
        });
    }
}
