/*
 * Holds the data for one reader page and carries it between Android components as a Parcelable. It
 * stores view and thumbnail page ids, four flags, an optional list of MediaObject items, and the
 * URLs and file names for media objects, the page and its thumbnail. The Parcel constructor and
 * writeToParcel must handle the same fields in the same order, with the base class state first.
 * The media list is preceded by a marker byte, so a null list and an empty list both come back as
 * they went out.
 */
package com.sollario.reader_sdk.component.object.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ReaderPage extends BaseReaderPage {
    /**
     * The Parcelable framework uses this to rebuild instances, through the Parcel constructor, and
     * to create typed arrays.
     */
    public static final Parcelable.Creator<ReaderPage> CREATOR = new Parcelable.Creator<ReaderPage>() {
        @Override
        public ReaderPage createFromParcel(Parcel in) {
            return new ReaderPage(in);
        }

        @Override
        public ReaderPage[] newArray(int size) {
            return new ReaderPage[size];
        }
    };
    private String mViewId;
    private String mThumbsPageId;
    private boolean mPreview;
    private boolean mSuggestDoublePageMode;
    private boolean mIsEncrypted;
    private boolean mLoadedSafely;
    private List<MediaObject> mMediaObjects;
    private String mThumbnailUrl;
    private String mThumbnailFileName;
    private String mMediaObjectsFileName;
    private String mMediaObjectsUrl;
    private String mPageFileName;

    /**
     * Leaves every field at its default: strings and the media list null, and all flags false.
     */
    public ReaderPage() {
    }

    /**
     * Reads in exactly the order writeToParcel writes. If one field is moved in only one of the
     * two methods, every later read gets the wrong value.
     */
    public ReaderPage(Parcel in) {
        super(in);
        mViewId = in.readString();
        mThumbsPageId = in.readString();
        mPreview = in.readByte() != 0;
        mSuggestDoublePageMode = in.readByte() != 0;
        // The loaded-safely flag comes before the encrypted flag here, matching the write order
        // rather than the field declaration order.
        mLoadedSafely = in.readByte() != 0;
        mIsEncrypted = in.readByte() != 0;

        // Marker byte: 1 means a list follows, and any other value gives null. A null list is
        // written as 0 and read back as null, while an empty list is written as 1 and read back as
        // an empty ArrayList.
        byte listState = in.readByte();
        if (listState == 1) {
            mMediaObjects = new ArrayList<>();
            // MediaObject's class loader is used to resolve the element classes stored in the
            // parcel.
            in.readList(mMediaObjects, MediaObject.class.getClassLoader());
        } else {
            mMediaObjects = null;
        }

        mMediaObjectsUrl = in.readString();
        mMediaObjectsFileName = in.readString();
        mPageFileName = in.readString();

        mThumbnailUrl = in.readString();
        mThumbnailFileName = in.readString();
    }

    /**
     * Returns the stored list itself, so changes made by callers affect this page.
     */
    public List<MediaObject> getMediaObjects() {
        return mMediaObjects;
    }

    public void setMediaObjects(List<MediaObject> mediaObjects) {
        this.mMediaObjects = mediaObjects;
    }

    public String getMediaObjectsFileName() {
        return mMediaObjectsFileName;
    }

    public void setMediaObjectsFileName(String mediaObjectsFileName) {
        this.mMediaObjectsFileName = mediaObjectsFileName;
    }

    public String getMediaObjectsUrl() {
        return mMediaObjectsUrl;
    }

    public void setMediaObjectsUrl(String mediaObjectsUrl) {
        this.mMediaObjectsUrl = mediaObjectsUrl;
    }

    public String getPageFileName() {
        return mPageFileName;
    }

    public void setPageFileName(String pageFileName) {
        this.mPageFileName = pageFileName;
    }

    public String getThumbnailFileName() {
        return mThumbnailFileName;
    }

    public void setThumbnailFileName(String thumbnailFileName) {
        this.mThumbnailFileName = thumbnailFileName;
    }

    public String getThumbnailUrl() {
        return mThumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.mThumbnailUrl = thumbnailUrl;
    }

    public String getThumbsPageId() {
        return mThumbsPageId;
    }

    public void setThumbsPageId(String thumbsPageId) {
        this.mThumbsPageId = thumbsPageId;
    }

    public String getViewId() {
        return mViewId;
    }

    public void setViewId(String viewId) {
        this.mViewId = viewId;
    }

    public boolean isEncrypted() {
        return mIsEncrypted;
    }

    public void setIsEncrypted(boolean isEncrypted) {
        this.mIsEncrypted = isEncrypted;
    }

    public boolean isLoadedSafely() {
        return mLoadedSafely;
    }

    public void setLoadedSafely(boolean loadedSafely) {
        this.mLoadedSafely = loadedSafely;
    }

    public boolean isPreview() {
        return mPreview;
    }

    public void setPreview(boolean preview) {
        this.mPreview = preview;
    }

    public boolean isSuggestDoublePageMode() {
        return mSuggestDoublePageMode;
    }

    public void setSuggestDoublePageMode(boolean suggestDoublePageMode) {
        this.mSuggestDoublePageMode = suggestDoublePageMode;
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors that need special handling.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // The base class state goes first so that super(in) in the Parcel constructor reads it
        // first.
        super.writeToParcel(out, flags);
        out.writeString(mViewId);
        out.writeString(mThumbsPageId);
        out.writeByte((byte) (mPreview ? 1 : 0));
        out.writeByte((byte) (mSuggestDoublePageMode ? 1 : 0));
        out.writeByte((byte) (mLoadedSafely ? 1 : 0));
        out.writeByte((byte) (mIsEncrypted ? 1 : 0));

        // Writes the presence byte that the Parcel constructor checks before it reads the list.
        if (mMediaObjects == null) {
            out.writeByte((byte) 0);
        } else {
            out.writeByte((byte) 1);
            out.writeList(mMediaObjects);
        }

        out.writeString(mMediaObjectsUrl);
        out.writeString(mMediaObjectsFileName);
        out.writeString(mPageFileName);

        out.writeString(mThumbnailUrl);
        out.writeString(mThumbnailFileName);
    }
}
