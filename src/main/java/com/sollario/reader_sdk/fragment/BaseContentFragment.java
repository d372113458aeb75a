/*
 * Adds a typed content object, a content id and a page type to BaseFragment. setupArguments is
 * called from BaseFragment.onCreate and fills them from the fragment's arguments.
 * onSaveInstanceState and onViewStateRestored carry the id and page type across recreation, but
 * the content object itself is not saved. The view, component and loading hooks are left empty
 * here for subclasses to fill.
 */
package com.sollario.reader_sdk.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.sollario.reader_sdk.component.object.content.IContent;
import com.sollario.reader_sdk.fragment.content.IContentFragment;

public abstract class BaseContentFragment<T extends IContent> extends BaseFragment implements IContentFragment<T> {

    /*****************************************************************************************
     * Members
     */

    protected T mContent;
    /**
     * Both start as null and stay null when the arguments hold no non-empty value under their
     * keys.
     */
    protected String mContentId, mPageType;

    /************************************************************************************************
     * Fragment Methods
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void setupArguments(Bundle args) {
        if(args != null){
            String temp;
            try {
                temp = args.getString("arg_contentId");
                // Empty strings are skipped, so an empty argument leaves the field as it was.
                if(!TextUtils.isEmpty(temp)){
                    mContentId = temp;
                }

                temp = args.getString("arg_page_type");
                if(!TextUtils.isEmpty(temp)){
                    mPageType = temp;
                }

                IContent content = args.getParcelable("arg_content");
                if(content != null){
                    mContent = (T) content;
                    // An explicit arg_contentId wins, and the content's own id is used only when
                    // no id was given. For example, args holding only arg_content with id "42"
                    // give mContentId "42".
                    if(TextUtils.isEmpty(mContentId)) mContentId = mContent.getId();
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void setupViews(View view) {

    }

    @Override
    public void setupComponents() {

    }

    @Override
    public void loadContent() {

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        try {
            outState.putString("arg_contentId", mContentId);
            outState.putString("arg_page_type", mPageType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        if(savedInstanceState != null){
            try {
                // The saved values replace the fields outright, including null when nothing was
                // saved under a key; mContent is not restored here.
                mContentId = savedInstanceState.getString("arg_contentId");
                mPageType = savedInstanceState.getString("arg_page_type");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /************************************************************************************************
     * Public Methods
     */

    public IContent getContent() {
        return mContent;
    }

    public String getContentId() {
        return mContentId;
    }

    public String getPageType() { return mPageType; }
}
