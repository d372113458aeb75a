package com.sollario.reader_sdk.adapter.reader;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.sollario.reader_sdk.component.object.content.BaseReaderPage;
import com.sollario.reader_sdk.fragment.page.edition.pdf.PSPdfDPSPageFragment;
import com.sollario.reader_sdk.fragment.page.edition.pdf.PSPdfPageFragment;
import com.sollario.reader_sdk.fragment.page.popup.PSPopupPageFragment;

import java.util.List;

/**
 * Makes the page fragment for a group: an article page for page type "popup", a spread for a
 * group of two pages, a single PDF page otherwise.
 */
public class PSPagesAdapter<T extends BaseReaderPage> extends PagesAdapter<T> {

    public PSPagesAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Arguments: "arg_contentId" (a spread gets both ids, comma separated, as
     * PSPdfDPSPageFragment.getPage reads them), "arg_page_type", "arg_content" (the page itself
     * for single pages), and the spread mode, fit-to-width and edition id that
     * EditionPageFragment reads.
     */
    @Override
    public Fragment makeFragment(int position) {
        List<T> pages = mContents.get(position);
        T page = pages.get(0);

        Fragment fragment;
        Bundle args = new Bundle();
        if ("popup".equals(page.getPageType())) {
            fragment = new PSPopupPageFragment();
            args.putString("arg_contentId", page.getId());
            args.putParcelable("arg_content", page);
        } else if (pages.size() > 1) {
            fragment = new PSPdfDPSPageFragment();
            args.putString("arg_contentId", page.getId() + "," + pages.get(1).getId());
        } else {
            fragment = new PSPdfPageFragment();
            args.putString("arg_contentId", page.getId());
            args.putParcelable("arg_content", page);
        }

        args.putString("arg_page_type", page.getPageType());
        args.putBoolean("ARG_DOUBLESPREADSPREAD", mIsDualPageSpread);
        args.putBoolean("ARG_FIT_TO_WIDTH", mIsFitToWidth);
        // Pages carry their edition id, which serves when the edition is not set yet.
        String editionId = mEdition != null ? mEdition.getId() : page.getEditionGuid();
        if (!TextUtils.isEmpty(editionId)) {
            args.putString("ARG_EDITIONID", editionId);
        }

        fragment.setArguments(args);
        return fragment;
    }
}
