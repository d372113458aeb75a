/*
 * Adds a page's place in its edition and publication, its number, the page count and, for
 * articles, its parent page to the shared content fields. Parceling, equality and hashing each run
 * the base class first and then these seven fields in one fixed order, so reading back must follow
 * that order. The page id has no field of its own; it is the base id.
 */
package com.sollario.reader_sdk.component.object.content;

import android.os.Parcel;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * A page of an edition, or an article shown as a page. The page id is the content id.
 */
public abstract class BaseReaderPage extends BaseContent {

    private String mEditionGuid;
    private String mPubGuid;
    private String mIosPid;
    private String mName;
    private int mPageNum;
    private int mPageCount;
    /**
     * For an article, the number of the page it belongs to.
     */
    private int mParentPage;

    public BaseReaderPage() {
    }

    /**
     * super(in) must come first, because the base fields sit at the front of the parcel, written
     * by super.writeToParcel before these.
     */
    protected BaseReaderPage(Parcel in) {
        super(in);
        mEditionGuid = in.readString();
        mPubGuid = in.readString();
        mIosPid = in.readString();
        mName = in.readString();
        mPageNum = in.readInt();
        mPageCount = in.readInt();
        mParentPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writing the base fields first keeps the layout the Parcel constructor reads.
        super.writeToParcel(dest, flags);
        dest.writeString(mEditionGuid);
        dest.writeString(mPubGuid);
        dest.writeString(mIosPid);
        dest.writeString(mName);
        dest.writeInt(mPageNum);
        dest.writeInt(mPageCount);
        dest.writeInt(mParentPage);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The exact class check means an ArticlePage is never equal to another page subclass that
        // holds the same field values.
        if (o == null || getClass() != o.getClass()) return false;

        BaseReaderPage that = (BaseReaderPage) o;

        // appendSuper folds in the base comparison, so the result is true only when the base
        // fields also match.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(mEditionGuid, that.mEditionGuid)
                .append(mPubGuid, that.mPubGuid)
                .append(mIosPid, that.mIosPid)
                .append(mName, that.mName)
                .append(mPageNum, that.mPageNum)
                .append(mPageCount, that.mPageCount)
                .append(mParentPage, that.mParentPage)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Starts from the base hash and adds the same seven fields as equals, so pages that are
        // equal also share a code.
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mEditionGuid)
                .append(mPubGuid)
                .append(mIosPid)
                .append(mName)
                .append(mPageNum)
                .append(mPageCount)
                .append(mParentPage)
                .toHashCode();
    }

    public String getPageId() {
        // Delegates to the base id, so setting the page id also changes getId and the id the base
        // class compares and parcels.
        return getId();
    }

    public void setPageId(String pageId) {
        setId(pageId);
    }

    public String getEditionGuid() {
        return mEditionGuid;
    }

    public void setEditionGuid(String editionGuid) {
        mEditionGuid = editionGuid;
    }

    /**
     * Stored in the uniqueId column.
     */
    public String getPubGuid() {
        return mPubGuid;
    }

    public void setPubGuid(String pubGuid) {
        mPubGuid = pubGuid;
    }

    /**
     * The page's "pid", which names its page image.
     */
    public String getIosPid() {
        return mIosPid;
    }

    public void setIosPid(String iosPid) {
        mIosPid = iosPid;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    /**
     * @return the 1-based number of the page within its edition.
     */
    public int getPageNum() {
        return mPageNum;
    }

    public void setPageNum(int pageNum) {
        mPageNum = pageNum;
    }

    public int getPageCount() {
        return mPageCount;
    }

    public void setPageCount(int pageCount) {
        mPageCount = pageCount;
    }

    public int getParentPage() {
        return mParentPage;
    }

    public void setParentPage(int parentPage) {
        mParentPage = parentPage;
    }
}
