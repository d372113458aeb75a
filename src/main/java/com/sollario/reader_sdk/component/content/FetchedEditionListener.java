/*
 * First stage of an edition fetch. It applies the caller's bookmark and download overrides to the
 * fetched edition, then asks the content manager for the popup pages, passing a copy of the
 * options with the page type set to popup. EditionPopupPagesListener completes the chain by
 * storing and delivering the edition, so the caller hears nothing until that second stage ends.
 * Exceptions in the first stage are reported as ContentException failures.
 */
package com.sollario.reader_sdk.component.content;

import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

class FetchedEditionListener implements IContentManager.IContentListener<ReaderEdition> {
   final PSContentManager contentManager;
   final IContentManager.IContentListener contentListener;
   final ContentOptions editionOptions;

   FetchedEditionListener(PSContentManager contentManager, IContentManager.IContentListener contentListener, ContentOptions editionOptions) {
      this.contentManager = contentManager;
      this.contentListener = contentListener;
      this.editionOptions = editionOptions;
   }

   @Override
   public void deliverContent(ReaderEdition edition) {
      try {
         if (this.editionOptions != null) {
            if (this.editionOptions.bookmarked != null) {
               edition.setIsBookmarked(this.editionOptions.bookmarked);
            }

            if (this.editionOptions.downloaded != null) {
               edition.setIsDownloaded(this.editionOptions.downloaded);
            }
         }

         EditionPopupPagesListener additionalContentListener = new EditionPopupPagesListener(this, edition);
         // The options are copied so that setting the page type does not change the caller's
         // options. A null editionOptions gives a copy with Java defaults rather than init
         // defaults.
         ContentOptions popupOptions = new ContentOptions(this.editionOptions);
         popupOptions.pageType = "popup";
         this.contentManager.getEditionAdditionalContent(edition, popupOptions, additionalContentListener);
      } catch (Exception exception) {
         if (this.contentListener != null) {
            this.contentListener.failed(new ContentException(ContentException.Reason.EXCEPTION, PSContentManager.TAG, exception));
         }
      }
   }

   @Override
   public void failed(ContentException exception) {
      if (this.contentListener != null) {
         this.contentListener.failed(exception);
      }

   }
}
