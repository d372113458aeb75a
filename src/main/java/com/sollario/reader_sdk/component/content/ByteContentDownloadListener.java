/*
 * Bridges the download manager to a content listener. A finished download's cached object is
 * wrapped in a ByteContent and handed to deliverContent, and a download failure goes to failed
 * unchanged. Progress reaches the listener only when it also implements IContentProgressListener.
 */
package com.sollario.reader_sdk.component.content;

import com.sollario.reader_sdk.component.downloads2.IDownloadsManager;
import com.sollario.reader_sdk.component.downloads2.cache.CachedObject;
import com.sollario.reader_sdk.component.downloads2.request.GenericRequest;
import com.sollario.reader_sdk.component.object.content.ByteContent;
import com.sollario.reader_sdk.component.object.content.ContentException;

class ByteContentDownloadListener implements IDownloadsManager.IDownloaderWithProgressListener
{
   final PSContentManager contentManager;
   final IContentManager.IContentListener internalContentListener;

   ByteContentDownloadListener(PSContentManager contentManager, IContentManager.IContentListener internalContentListener) {
      this.contentManager = contentManager;
      this.internalContentListener = internalContentListener;
   }

   @Override
   public void progressUpdate(String url, int progress) {
      IContentManager.IContentListener listener = this.internalContentListener;
      // Listeners that implement only the plain IContentListener get no progress calls, and the
      // update is dropped rather than failing; IContentArrayProgressListener is not checked here.
      if (listener instanceof IContentManager.IContentProgressListener) {
         IContentManager.IContentProgressListener progressListener = (IContentManager.IContentProgressListener)listener;
         progressListener.progressUpdate(url, progress);
      }

   }

   @Override
   public void failed(ContentException exception) {
      this.internalContentListener.failed(exception);
   }

   @Override
   public void downloadComplete(CachedObject cachedObject, GenericRequest<?> request) {
      ByteContent byteContent = new ByteContent(cachedObject);
      this.internalContentListener.deliverContent(byteContent);
   }
}
