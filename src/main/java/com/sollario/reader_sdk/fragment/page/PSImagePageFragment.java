/*
 * Concrete edition page that answers each hook it overrides with an empty body, null or 0,
 * including the loading steps PageFragment defines: loadContent, loadPage, onPageLoaded and
 * loadContentFromFile. It keeps the "normal" page type and the edition id lookup from
 * EditionPageFragment.
 */
package com.sollario.reader_sdk.fragment.page;

import android.view.View;
import android.widget.ImageView;

import com.sollario.reader_sdk.component.object.content.ArticlePage;
import com.sollario.reader_sdk.component.object.content.BaseContent;
import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.component.reader.overlays.overlayloader.IOverlayLoader;
import com.sollario.reader_sdk.fragment.page.edition.EditionPageFragment;

import java.io.File;

public class PSImagePageFragment extends EditionPageFragment {

    private ImageView mImageView;

    @Override
    public String getContentEndpoint(BaseContent content) {
        return null;
    }

    @Override
    public int getLayout()
    {
        return 0;
    }

    @Override
    public void loadOverlays() {

    }

    @Override
    public IOverlayLoader getOverlayLoader() {
        return null;
    }

    @Override
    public void loadArticle(ArticlePage page) {

    }

    @Override
    public void loadArticles() {

    }

    @Override
    public void printPage() {

    }

    @Override
    public void setupComponents()
    {

    }

    /**
     * Because super.setupViews is not called here, mProgressBar in PageFragment stays null, so the
     * parent's show and hide calls change nothing.
     */
    @Override
    public void setupViews(View view)
    {

    }

    @Override
    public void onPageLoaded(IContent content) {

    }

    /**
     * With this empty body, the page that PageFragment.observePage stores goes no further: no
     * progress bar is shown and loadPage is never reached.
     */
    @Override
    public void loadContent() {

    }

    @Override
    public void loadPage()
    {

    }

    @Override
    public void loadContentFromFile(File file)
    {

    }
}
