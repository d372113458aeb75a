/*
 * Turns a finished download into a Feed built from the cached object and hands it to the content
 * listener, passing download failures through unchanged. Unlike the byte listener, it takes no
 * progress updates.
 */
package com.sollario.reader_sdk.component.content;

import com.sollario.reader_sdk.component.downloads2.IDownloadsManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.request.GenericRequest;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.Feed;

class FeedDownloadListener implements IDownloadsManager.IDownloaderListener {
   final PSContentManager contentManager;
   final IContentManager.IContentListener internalContentListener;

   FeedDownloadListener(PSContentManager contentManager, IContentManager.IContentListener internalContentListener) {
      this.contentManager = contentManager;
      this.internalContentListener = internalContentListener;
   }

   @Override
   public void failed(ContentException exception) {
      this.internalContentListener.failed(exception);
   }

   @Override
   public void downloadComplete(CachedObject cachedObject, GenericRequest<?> request) {
      // internalContentListener is called without a null check, so a listener built with null
      // makes both callbacks throw NullPointerException.
      Feed feed = new Feed(cachedObject);
      this.internalContentListener.deliverContent(feed);
   }
}
