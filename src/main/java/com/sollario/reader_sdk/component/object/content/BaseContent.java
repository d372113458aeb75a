/*
 * Holds the state every content item shares and keeps its three forms in step: a copy constructor,
 * a Parcel round trip, and value equality with a matching hash. The Parcel constructor reads eight
 * strings and then four flag bytes in exactly the order writeToParcel writes them. A field added
 * to one must be added to the other at the same position, and subclasses append their own fields
 * after these. getFullPath builds the file location that hasContent checks on disk. addContent
 * copies location fields from a delivered copy into this one and reports whether any of them
 * changed.
 */
package com.sollario.reader_sdk.component.object.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.io.File;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * Fields every piece of content shares: its id and name, where it was fetched from, where its
 * file is kept, and its bookmark and download flags.
 */
public abstract class BaseContent implements IContent, Parcelable {

    /**
     * Protected, unlike the other fields, so subclasses can reach it; BaseReaderPage exposes it as
     * the page id through getId and setId.
     */
    protected String mId;
    private String mDisplayName;
    private String mContentDir;
    private String mContentType;
    private String mFileName;
    private String mPageType;
    private String mUrl;
    private String mKey;
    private boolean mIsBookmarked;
    private boolean mIsDownloaded;
    private boolean mIsFromZip;
    /**
     * Only says how this copy was delivered. It is not stored and takes no part in equality.
     */
    private boolean mIsFromCache;

    public BaseContent() {
    }

    /**
     * Copies every field, the delivery flag included, so the copy equals the original and reports
     * the same cache origin.
     */
    public BaseContent(BaseContent cloneObj) {
        mId = cloneObj.mId;
        mDisplayName = cloneObj.mDisplayName;
        mContentDir = cloneObj.mContentDir;
        mContentType = cloneObj.mContentType;
        mFileName = cloneObj.mFileName;
        mPageType = cloneObj.mPageType;
        mUrl = cloneObj.mUrl;
        mKey = cloneObj.mKey;
        mIsBookmarked = cloneObj.mIsBookmarked;
        mIsDownloaded = cloneObj.mIsDownloaded;
        mIsFromZip = cloneObj.mIsFromZip;
        mIsFromCache = cloneObj.mIsFromCache;
    }

    /**
     * Reads the fields in the order writeToParcel writes them.
     */
    protected BaseContent(Parcel in) {
        // Each read must match the type and position of its write; one mismatch shifts every later
        // field, including the subclass fields that follow.
        mId = in.readString();
        mDisplayName = in.readString();
        mContentDir = in.readString();
        mContentType = in.readString();
        mFileName = in.readString();
        mPageType = in.readString();
        mUrl = in.readString();
        mKey = in.readString();
        // Any byte other than 0 reads as true, so the 1 or 0 written below comes back as the same
        // flag.
        mIsBookmarked = in.readByte() != 0;
        mIsDownloaded = in.readByte() != 0;
        mIsFromZip = in.readByte() != 0;
        mIsFromCache = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mId);
        dest.writeString(mDisplayName);
        dest.writeString(mContentDir);
        dest.writeString(mContentType);
        dest.writeString(mFileName);
        dest.writeString(mPageType);
        dest.writeString(mUrl);
        dest.writeString(mKey);
        // Each flag goes out as one byte, 1 for true and 0 for false, which the Parcel constructor
        // turns back into a boolean.
        dest.writeByte((byte) (mIsBookmarked ? 1 : 0));
        dest.writeByte((byte) (mIsDownloaded ? 1 : 0));
        dest.writeByte((byte) (mIsFromZip ? 1 : 0));
        dest.writeByte((byte) (mIsFromCache ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // 0 because nothing written here is a file descriptor.
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same class rather than instanceof, so an ArticlePage never equals a
        // SearchResult with the same fields; subclasses calling super.equals inherit this check.
        if (o == null || getClass() != o.getClass()) return false;

        BaseContent that = (BaseContent) o;

        // EqualsBuilder compares the strings with equals and treats two nulls as equal, so two
        // items with no url still match.
        return new EqualsBuilder()
                .append(mId, that.mId)
                .append(mDisplayName, that.mDisplayName)
                .append(mContentDir, that.mContentDir)
                .append(mContentType, that.mContentType)
                .append(mFileName, that.mFileName)
                .append(mPageType, that.mPageType)
                .append(mUrl, that.mUrl)
                .append(mKey, that.mKey)
                .append(mIsBookmarked, that.mIsBookmarked)
                .append(mIsDownloaded, that.mIsDownloaded)
                .append(mIsFromZip, that.mIsFromZip)
                .isEquals();
    }

    /**
     * HashCodeBuilder needs odd seeds such as 17 and 37, and because its field list is the same as
     * in equals, equal objects get equal codes.
     */
    @Override
    public int hashCode() {
        // Same fields as equals.
        return new HashCodeBuilder(17, 37)
                .append(mId)
                .append(mDisplayName)
                .append(mContentDir)
                .append(mContentType)
                .append(mFileName)
                .append(mPageType)
                .append(mUrl)
                .append(mKey)
                .append(mIsBookmarked)
                .append(mIsDownloaded)
                .append(mIsFromZip)
                .toHashCode();
    }

    /**
     * The content directory joined with the file name, with a "/" put between them when the
     * directory lacks one. Null when either part is missing.
     */
    @Override
    public String getFullPath() {
        // TextUtils.isEmpty covers both null and "", so a missing part gives null rather than a
        // path such as "null/p1.jpg".
        if (TextUtils.isEmpty(mContentDir) || TextUtils.isEmpty(mFileName)) {
            return null;
        }
        // For example, directory "/data/c" and file "p1.jpg" give "/data/c/p1.jpg", and directory
        // "/data/c/" gives the same path with no double slash.
        return mContentDir + (mContentDir.endsWith("/") ? "" : "/") + mFileName;
    }

    /**
     * True when the content's file is on disk.
     */
    @Override
    public boolean hasContent() {
        String fullPath = getFullPath();
        // A null path returns false without touching the disk; otherwise the File check does disk
        // I/O on the calling thread.
        return fullPath != null && new File(fullPath).exists();
    }

    /**
     * Takes over where the given content keeps its file (directory, file name, cache key and zip
     * flag), so this object points at the delivered file.
     *
     * @return true when any of those values changed, meaning this object should be stored again.
     */
    @Override
    public boolean addContent(IContent content) {
        boolean changed = false;
        // Skips null and this object itself, since merging with itself could change nothing.
        if (content != null && content != this) {
            // An empty incoming value never clears a known one. For example, with "/a" stored, an
            // incoming "/b" replaces it and sets changed, while an incoming null leaves "/a".
            if (!TextUtils.isEmpty(content.getContentDir()) && !content.getContentDir().equals(mContentDir)) {
                mContentDir = content.getContentDir();
                changed = true;
            }
            if (!TextUtils.isEmpty(content.getFileName()) && !content.getFileName().equals(mFileName)) {
                mFileName = content.getFileName();
                changed = true;
            }
            if (!TextUtils.isEmpty(content.getKey()) && !content.getKey().equals(mKey)) {
                mKey = content.getKey();
                changed = true;
            }
            // Unlike the strings, the zip flag is taken over in both directions, true to false as
            // well, because a boolean has no unset state.
            if (content.isFromZip() != mIsFromZip) {
                mIsFromZip = content.isFromZip();
                changed = true;
            }
            // Taken over without setting changed: the delivery flag is not stored, so a change in
            // it alone gives no reason to store again.
            mIsFromCache = content.isFromCache();
        }
        return changed;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @Override
    public String getDisplayName() {
        return mDisplayName;
    }

    public void setDisplayName(String displayName) {
        mDisplayName = displayName;
    }

    @Override
    public String getContentDir() {
        return mContentDir;
    }

    public void setContentDir(String contentDir) {
        mContentDir = contentDir;
    }

    @Override
    public String getContentType() {
        return mContentType;
    }

    public void setContentType(String contentType) {
        mContentType = contentType;
    }

    @Override
    public String getFileName() {
        return mFileName;
    }

    public void setFileName(String fileName) {
        mFileName = fileName;
    }

    @Override
    public String getPageType() {
        return mPageType;
    }

    public void setPageType(String pageType) {
        mPageType = pageType;
    }

    @Override
    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        mUrl = url;
    }

    @Override
    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        mKey = key;
    }

    @Override
    public boolean isBookmarked() {
        return mIsBookmarked;
    }

    public void setIsBookmarked(boolean isBookmarked) {
        mIsBookmarked = isBookmarked;
    }

    @Override
    public boolean isDownloaded() {
        return mIsDownloaded;
    }

    public void setIsDownloaded(boolean isDownloaded) {
        mIsDownloaded = isDownloaded;
    }

    @Override
    public boolean isFromZip() {
        return mIsFromZip;
    }

    public void setIsFromZip(boolean isFromZip) {
        mIsFromZip = isFromZip;
    }

    @Override
    public boolean isFromCache() {
        return mIsFromCache;
    }

    public void setIsFromCache(boolean isFromCache) {
        mIsFromCache = isFromCache;
    }
}
