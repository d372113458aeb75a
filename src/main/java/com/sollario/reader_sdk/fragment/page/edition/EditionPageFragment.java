/*
 * Base for edition pages: fixes the page type to "normal", reads the spread, fit-to-width and
 * edition id settings from the fragment arguments, and returns the edition id as the unique id
 * PageFragment uses for its database lookup. Subclasses supply overlays, articles and printing.
 */
package com.sollario.reader_sdk.fragment.page.edition;

import android.os.Bundle;

import com.sollario.reader_sdk.component.object.content.ArticlePage;
import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.reader.overlays.overlayloader.IOverlayLoader;
import com.sollario.reader_sdk.fragment.page.PageFragment;

public abstract class EditionPageFragment extends PageFragment
{

    private boolean isFitToWidth;

    @Override
    public String getPageType()
    {
        return "normal";
    }

    public abstract void loadOverlays();

    public abstract IOverlayLoader getOverlayLoader();

    public abstract void loadArticle(ArticlePage articleItem);

    public abstract void loadArticles();

    public abstract void printPage();

    public void createClickableRegion(MediaObject mediaObject)
    {

    }

    public boolean isDoublePageSpread()
    {
        return isDualPageSpread;
    }

    public void setDoublePageSpread(boolean doubleSpread)
    {
        this.isDualPageSpread = doubleSpread;
    }

    public boolean isFitToWidth()
    {
        return isFitToWidth;
    }

    public void setIsFitToWidth(boolean isFitToWidth)
    {
        this.isFitToWidth = isFitToWidth;
    }

    private String mEditionGuid;
    private boolean isDualPageSpread ;


    @Override
    public void setupArguments(Bundle args)
    {
        super.setupArguments(args);
        // Missing boolean keys read as false; a missing edition id leaves mEditionGuid null, which
        // getUniqueId then passes to the page lookup. A null args bundle throws here.
        boolean doublePageSpread = args.getBoolean("ARG_DOUBLESPREADSPREAD");
        boolean fitToWidth = args.getBoolean("ARG_FIT_TO_WIDTH");
        mEditionGuid =  args.getString("ARG_EDITIONID");
        setDoublePageSpread(doublePageSpread);
        setIsFitToWidth(fitToWidth);
    }


    @Override
    protected String getUniqueId()
    {
        return mEditionGuid;
    }


}
