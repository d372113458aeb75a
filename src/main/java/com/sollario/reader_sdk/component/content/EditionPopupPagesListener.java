/*
 * Finishes an edition fetch once its popup pages are known. On success the pages become the
 * edition's articles; on failure the edition keeps whatever articles it had. In both cases the
 * edition goes to insertEditionIfNeeded and then to the parent's listener, so a popup failure
 * never fails the edition request.
 */
package com.sollario.reader_sdk.component.content;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.component.object.content.ContentException;
import com.sollario.reader_sdk.component.object.content.ReaderEdition;

import java.util.List;

class EditionPopupPagesListener implements IContentManager.IContentListListener<List<? extends BaseReaderPage>> {
   final FetchedEditionListener parent;
   final ReaderEdition edition;

   EditionPopupPagesListener(FetchedEditionListener parent, ReaderEdition edition) {
      this.parent = parent;
      this.edition = edition;
   }

   @Override
   public void deliverContent(List<? extends BaseReaderPage> pages) {
      this.edition.setArticles(pages);
      this.parent.contentManager.insertEditionIfNeeded(this.edition, this.parent.contentListener);
      if (this.parent.contentListener != null) {
         this.parent.contentListener.deliverContent(this.edition);
      }
   }

   @Override
   public void failed(ContentException exception) {
      this.parent.contentManager.insertEditionIfNeeded(this.edition, this.parent.contentListener);
      if (this.parent.contentListener != null) {
         this.parent.contentListener.deliverContent(this.edition);
      }
   }
}
