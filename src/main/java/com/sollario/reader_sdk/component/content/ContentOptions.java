/*
 * Carries the per-request settings for loading content: which activity and reader fragment to
 * open, the page to show, tri-state bookmark and download overrides, cache strategy, timeout and
 * write flags. The no-argument and ImageOptions constructors fill defaults through init, while the
 * copy constructor and clone copy every field. Instances travel as a Parcelable, so writeToParcel
 * and the Parcel constructor must write and read the same fields in the same order. equals and
 * hashCode cover every field, so two options are equal only when all settings match.
 */
package com.sollario.reader_sdk.component.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.sollario.reader_sdk.activity.reader.PSReaderContainerActivity;
import com.sollario.reader_sdk.activity.reader.ReaderContainerActivity;
import com.sollario.reader_sdk.component.images.ImageOptions;
import com.sollario.reader_sdk.fragment.IEditionReader;
import com.sollario.reader_sdk.fragment.PSEditionReader;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

public class ContentOptions implements Parcelable {
    /**
     * Enum listing all possible cache strategy options
     */
    public enum CacheStrategy {
        CACHE_ONLY,
        NETWORK_ONLY,
        PREFER_CACHE,
        PREFER_NETWORK
    }

    /**
     * Written in place of a class name when activityClass or fragmentClass is null. On reading,
     * this marker or an empty string leaves the field null instead of calling Class.forName.
     */
    private static final String NULL_CLASS = "[nullClass]";

    public Class<? extends ReaderContainerActivity> activityClass;
    public Class<? extends IEditionReader> fragmentClass;
    public boolean addToBackStack;
    public int layoutId;
    public String uniqueId;
    public int pageNum;
    public String pageId;
    public String pageType;
    /**
     * This field and downloaded are Boolean rather than boolean so that null can mean no
     * preference. FetchedEditionListener overrides an edition's flag only when the value is
     * non-null, and the parcel stores null as byte 2.
     */
    public Boolean bookmarked;
    public Boolean downloaded;
    public String additionalUrl;
    public CacheStrategy cacheStrategy;
    public boolean isGonnaBeBig;
    public boolean shouldSaveRecord;
    public boolean shouldWriteFile;
    public int timeout;

    /**
     * Holds the value of the path originally requested.
     */
    public String requestedPath;
    public boolean forceMove;
    public boolean wasLoadedFromReader;

    /**
     * requestedPath is set here because init leaves it untouched; every other field gets its
     * default from init.
     */
    public ContentOptions() {
        this.requestedPath = "";
        init();
    }

    /**
     * Copy constructor
     * @param contentOptions to copy
     */
    public ContentOptions(ContentOptions contentOptions) {
        // A null source skips all copying, so fields keep Java defaults instead of init values:
        // cacheStrategy and both classes stay null, shouldSaveRecord and addToBackStack are false,
        // and layoutId is 0 rather than -1.
        if (contentOptions != null) {
            this.activityClass = contentOptions.activityClass;
            this.fragmentClass = contentOptions.fragmentClass;

            this.addToBackStack = contentOptions.addToBackStack;
            this.layoutId = contentOptions.layoutId;
            this.pageNum = contentOptions.pageNum;
            this.uniqueId = contentOptions.uniqueId;
            this.pageId = contentOptions.pageId;
            this.pageType = contentOptions.pageType;
            this.bookmarked = contentOptions.bookmarked;
            this.downloaded = contentOptions.downloaded;
            this.additionalUrl = contentOptions.additionalUrl;
            this.cacheStrategy = contentOptions.cacheStrategy;
            this.isGonnaBeBig = contentOptions.isGonnaBeBig;
            this.shouldSaveRecord = contentOptions.shouldSaveRecord;
            this.shouldWriteFile = contentOptions.shouldWriteFile;
            this.timeout = contentOptions.timeout;
            this.requestedPath = contentOptions.requestedPath;
            this.forceMove = contentOptions.forceMove;
            this.wasLoadedFromReader = contentOptions.wasLoadedFromReader;
        }
    }

    /**
     * Only requestedPath comes from the image options; every other setting is the init default. A
     * null argument throws NullPointerException before init runs.
     */
    public ContentOptions(ImageOptions imageOptions) {
        this.requestedPath = imageOptions.requestedPath;
        init();
    }

    /**
     * Sets every field except requestedPath, so each constructor that calls it must set that field
     * itself.
     */
    private void init() {
        this.activityClass = PSReaderContainerActivity.class;
        this.fragmentClass = PSEditionReader.class;

        this.addToBackStack=true;
        this.layoutId=-1;
        this.uniqueId ="";
        this.pageNum=0;
        this.pageId ="";
        this.pageType = "normal";
        this.bookmarked=null;
        this.downloaded=null;
        this.additionalUrl = "";
        this.cacheStrategy = CacheStrategy.PREFER_CACHE;
        this.isGonnaBeBig = false;
        this.shouldSaveRecord = true;
        this.shouldWriteFile = true;
        this.timeout = 3000;
        this.forceMove = false;
        this.wasLoadedFromReader = false;
    }

    protected ContentOptions(Parcel in) {
        // Both names are read before either is resolved, so a name that does not resolve still
        // leaves the later fields at their offsets.
        String activityString = in.readString();
        String fragmentString = in.readString();
        // Both lookups share one try block, so if the activity name fails to resolve, the fragment
        // lookup is skipped. For example, an unknown activity name paired with a valid fragment
        // name leaves both fields null, and the caller sees nothing beyond the printed stack
        // trace.
        try {
            if(!TextUtils.isEmpty(activityString) && !activityString.equalsIgnoreCase(NULL_CLASS)) {
                activityClass = (Class<? extends ReaderContainerActivity>)Class.forName(activityString);
            }

            if(!TextUtils.isEmpty(fragmentString) && !fragmentString.equalsIgnoreCase(NULL_CLASS)) {
                fragmentClass = (Class<? extends IEditionReader>)Class.forName(fragmentString);
            }
        }
        catch (ClassNotFoundException exception) {
            exception.printStackTrace();
        }

        // writeToParcel stores this primitive as 1 or 0.
        byte backToStackByte = in.readByte();
        if (backToStackByte != 2) {
            addToBackStack = backToStackByte != 0;
        }
        else {
            addToBackStack = (Boolean) null;
        }

        layoutId = in.readInt();
        uniqueId = in.readString();
        pageNum = in.readInt();
        pageId = in.readString();
        pageType = in.readString();

        // Decodes the tri-state byte from writeToParcel: 1 gives true, 0 gives false and 2 gives
        // null. Any other nonzero value also reads as true.
        byte bookmarkedByte = in.readByte();
        if (bookmarkedByte != 2) {
            bookmarked = bookmarkedByte != 0;
        }
        else {
            bookmarked = null;
        }

        byte downloadedByte = in.readByte();
        if (downloadedByte != 2) {
            downloaded = downloadedByte != 0;
        }
        else {
            downloaded = null;
        }

        additionalUrl = in.readString();
        // The enum is stored by name, so renaming a constant breaks reading parcels written under
        // the old name. valueOf throws IllegalArgumentException for an unknown name and
        // NullPointerException for null.
        cacheStrategy = CacheStrategy.valueOf(in.readString());
        isGonnaBeBig = in.readByte() != 0;
        shouldSaveRecord = in.readByte() != 0;
        shouldWriteFile = in.readByte() != 0;
        timeout = in.readInt();
        requestedPath = in.readString();
        forceMove = in.readByte() != 0;
        wasLoadedFromReader = in.readByte() != 0;
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Requires exactly the same runtime class, so a subclass instance never equals a plain
     * ContentOptions. All nineteen fields go through EqualsBuilder, which compares object fields
     * with equals and treats two nulls as a match.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        else if (other != null && this.getClass() == other.getClass()) {
            ContentOptions otherContentOptions = (ContentOptions)other;
            return (new EqualsBuilder())
                    .append(this.activityClass, otherContentOptions.activityClass)
                    .append(this.fragmentClass, otherContentOptions.fragmentClass)
                    .append(this.addToBackStack, otherContentOptions.addToBackStack)
                    .append(this.layoutId, otherContentOptions.layoutId)
                    .append(this.uniqueId, otherContentOptions.uniqueId)
                    .append(this.pageNum, otherContentOptions.pageNum)
                    .append(this.pageId, otherContentOptions.pageId)
                    .append(this.pageType, otherContentOptions.pageType)
                    .append(this.bookmarked, otherContentOptions.bookmarked)
                    .append(this.downloaded, otherContentOptions.downloaded)
                    .append(this.additionalUrl, otherContentOptions.additionalUrl)
                    .append(this.cacheStrategy, otherContentOptions.cacheStrategy)
                    .append(this.isGonnaBeBig, otherContentOptions.isGonnaBeBig)
                    .append(this.shouldSaveRecord, otherContentOptions.shouldSaveRecord)
                    .append(this.shouldWriteFile, otherContentOptions.shouldWriteFile)
                    .append(this.timeout, otherContentOptions.timeout)
                    .append(this.requestedPath, otherContentOptions.requestedPath)
                    .append(this.forceMove, otherContentOptions.forceMove)
                    .append(this.wasLoadedFromReader, otherContentOptions.wasLoadedFromReader)
                    .isEquals();
        }
        else {
            return false;
        }
    }

    /**
     * Appends the same nineteen fields in the same order as equals, so equal options get equal
     * hashes. HashCodeBuilder needs odd seed and multiplier values, hence 17 and 37. A field added
     * to the class must also be added here, in equals, in both copy paths and in both parcel
     * methods.
     */
    public int hashCode() {
        return (new HashCodeBuilder(17, 37))
                .append(this.activityClass)
                .append(this.fragmentClass)
                .append(this.addToBackStack)
                .append(this.layoutId)
                .append(this.uniqueId)
                .append(this.pageNum)
                .append(this.pageId)
                .append(this.pageType)
                .append(this.bookmarked)
                .append(this.downloaded)
                .append(this.additionalUrl)
                .append(this.cacheStrategy)
                .append(this.isGonnaBeBig)
                .append(this.shouldSaveRecord)
                .append(this.shouldWriteFile)
                .append(this.timeout)
                .append(this.requestedPath)
                .append(this.forceMove)
                .append(this.wasLoadedFromReader)
                .toHashCode();
    }

    /**
     * Defines the layout that the Parcel constructor reads back: the two class names by canonical
     * name, then every other field in declaration order. The flags argument plays no part.
     */
    public void writeToParcel(Parcel dest, int flags) {
        if(activityClass != null) {
            dest.writeString(activityClass.getCanonicalName());
        }
        else {
            dest.writeString(NULL_CLASS);
        }

        if(fragmentClass != null) {
            dest.writeString(fragmentClass.getCanonicalName());
        }
        else {
            dest.writeString(NULL_CLASS);
        }

        dest.writeByte((byte)(addToBackStack ? 1 : 0));
        dest.writeInt(layoutId);
        dest.writeString(uniqueId);
        dest.writeInt(pageNum);
        dest.writeString(pageId);
        dest.writeString(pageType);

        // Null is stored as 2 so the reader can tell it apart from false (0) and true (1).
        if (bookmarked == null) {
            dest.writeByte((byte)2);
        }
        else {
            dest.writeByte((byte)(bookmarked ? 1 : 0));
        }

        if (downloaded == null) {
            dest.writeByte((byte)2);
        }
        else {
            dest.writeByte((byte)(downloaded ? 1 : 0));
        }

        dest.writeString(additionalUrl);
        // Requires a non-null cacheStrategy, since name() on null throws NullPointerException;
        // this name is what valueOf reads back.
        dest.writeString(cacheStrategy.name());
        dest.writeByte((byte) (isGonnaBeBig ? 1 : 0));
        dest.writeByte((byte) (shouldSaveRecord ? 1 : 0));
        dest.writeByte((byte) (shouldWriteFile ? 1 : 0));
        dest.writeInt(timeout);
        dest.writeString(requestedPath);
        dest.writeByte((byte) (forceMove ? 1 : 0));
        dest.writeByte((byte) (wasLoadedFromReader ? 1 : 0));
    }

    /**
     * Android looks up this static field by name to rebuild instances from a parcel;
     * createFromParcel delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ContentOptions> CREATOR = new Parcelable.Creator<ContentOptions>() {
        public ContentOptions createFromParcel(Parcel parcel) {
            return new ContentOptions(parcel);
        }

        public ContentOptions[] newArray(int size) {
            return new ContentOptions[size];
        }
    };

    @Override
    protected Object clone() {
        ContentOptions contentOptions = new ContentOptions();
        contentOptions.activityClass = this.activityClass;
        contentOptions.fragmentClass = this.fragmentClass;

        contentOptions.addToBackStack = this.addToBackStack;
        contentOptions.layoutId = this.layoutId;
        contentOptions.pageNum = this.pageNum;
        contentOptions.uniqueId = this.uniqueId;
        contentOptions.pageId = this.pageId;
        contentOptions.pageType = this.pageType;
        contentOptions.bookmarked = this.bookmarked;
        contentOptions.downloaded = this.downloaded;
        contentOptions.additionalUrl = this.additionalUrl;
        contentOptions.cacheStrategy = this.cacheStrategy;
        contentOptions.isGonnaBeBig = this.isGonnaBeBig;
        contentOptions.shouldSaveRecord = this.shouldSaveRecord;
        contentOptions.shouldWriteFile = this.shouldWriteFile;
        contentOptions.timeout = this.timeout;
        contentOptions.requestedPath = this.requestedPath;
        contentOptions.forceMove = this.forceMove;
        contentOptions.wasLoadedFromReader = this.wasLoadedFromReader;
        return contentOptions;
    }
}
