/*
 * Describes one edition of a publication: its name, page count, encryption flag, sections,
 * download locations, modification time, date string, and the lists of pages and articles.
 * Editions sort by their date string parsed with DATE_PATTERN. They can be copied through the copy
 * constructor and passed between components as Parcelables, where each nullable list is preceded
 * by a presence byte. Equality and hashing cover the scalar fields and sections but not the page
 * and article lists.
 */
package com.sollario.reader_sdk.component.object.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.apache.commons.lang3.builder.EqualsBuilder;
import org.apache.commons.lang3.builder.HashCodeBuilder;

/**
 * This class represents an edition.
 */
public class ReaderEdition extends BaseContent implements Comparable<ReaderEdition> {

    /** Constants */
    public static final String DATE_PATTERN = "dd/MM/yyyy";

    /** Logging */
    private static final String TAG = "PS_" + ReaderEdition.class.getSimpleName();

	/** Variables */
	private String mName;
    /**
     * Page total as set by callers; it is not derived from mPages.
     */
    private int mPageCount;
    private boolean mIsEncrypted;
    private String mPublicationId;
    private List<ReaderSection> mSections;
	private String mPublicationName;
    private String mZipUrl;
    private String mPopupListUrl;
    private String mPopupListFileName;
    /**
     * Kept alongside the numeric mLastModified; both are set and compared independently.
     */
    private String mLastModifiedString;
    private long mLastModified;
    /**
     * Day, month and four-digit year separated by slashes per DATE_PATTERN, parsed only in
     * compareTo.
     */
    private String mDate;
    private List<? extends BaseReaderPage> mPages;
    private List<? extends BaseReaderPage> mArticles;

    /**
     * Each edition has its own formatter, using the device's default locale.
     */
    private final SimpleDateFormat mDateFormatter = new SimpleDateFormat(DATE_PATTERN, Locale.getDefault());

    @Inject
    public ReaderEdition(){}

	/**
	 * Sections are copied one by one through the ReaderSection copy constructor, while the page
	 * and article lists are the same list objects as in cloneObj, so changes to them show in both
	 * editions.
	 */
	public ReaderEdition(ReaderEdition cloneObj) {
		super(cloneObj);
		mName = cloneObj.getName();
		mPageCount = cloneObj.getPageCount();
		mIsEncrypted = cloneObj.isEncrypted();
		mPublicationId = cloneObj.getPublicationId();
		if (cloneObj.getSections() != null) {
			mSections = new ArrayList<>();
			for (ReaderSection section : cloneObj.getSections()) {
				mSections.add(new ReaderSection(section));
			}
		}
		mPublicationName = cloneObj.getPublicationName();
		mZipUrl = cloneObj.getZipUrl();
		mPopupListUrl = cloneObj.getPopupListUrl();
		mPopupListFileName = cloneObj.getPopupListFileName();
		mLastModifiedString = cloneObj.getLastModifiedString();
		mLastModified = cloneObj.getLastModified();
        mDate = cloneObj.mDate;
        mPages = cloneObj.getPages();
        mArticles = cloneObj.getArticles();
	}

	@Override
    public int compareTo(ReaderEdition readerEdition) {
        // Each date is parsed on its own, and one that fails to parse counts as -1 whichever side
        // it is on, so swapping the two editions flips the result.
        long thisEditionDate = -1L;
        long targetEditionDate = -1L;
        try {
            // A null or unparsable date is printed and leaves the -1 value.
            Date thisDate = mDateFormatter.parse(mDate);
            thisEditionDate = thisDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            Date targetDate = mDateFormatter.parse(readerEdition.mDate);
            targetEditionDate = targetDate.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        if (thisEditionDate > targetEditionDate){
            return 1;
        } else if (thisEditionDate < targetEditionDate){
            return -1;
        } else {
            return 0;
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ReaderEdition that = (ReaderEdition) o;

        // The page and article lists are left out, so editions differing only in them are equal.
        return new EqualsBuilder()
                .appendSuper(super.equals(o))
                .append(mIsEncrypted, that.mIsEncrypted)
                .append(mLastModified, that.mLastModified)
                .append(mPageCount, that.mPageCount)
                .append(mDate, that.mDate)
                .append(mLastModifiedString, that.mLastModifiedString)
                .append(mName, that.mName)
                .append(mPopupListFileName, that.mPopupListFileName)
                .append(mPopupListUrl, that.mPopupListUrl)
                .append(mPublicationId, that.mPublicationId)
                .append(mPublicationName, that.mPublicationName)
                .append(mSections, that.mSections)
                .append(mZipUrl, that.mZipUrl)
                .isEquals();
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, keeping equal editions on equal hash codes.
        return new HashCodeBuilder(17, 37)
                .appendSuper(super.hashCode())
                .append(mDate)
                .append(mIsEncrypted)
                .append(mLastModified)
                .append(mLastModifiedString)
                .append(mName)
                .append(mPageCount)
                .append(mPopupListFileName)
                .append(mPopupListUrl)
                .append(mPublicationId)
                .append(mPublicationName)
                .append(mSections)
                .append(mZipUrl)
                .toHashCode();
    }

    public String getDate() {
        return mDate;
    }

    public void setDate(String date) {
        mDate = date;
    }

    public String getEditionGuid() {
		return getId();
	}

	public void setEditionGuid(String editionGuid) {
		setId(editionGuid);
	}

	public long getLastModified() {
		return mLastModified;
	}

	public void setLastModified(long lastModified) {
		mLastModified = lastModified;
	}

	public String getLastModifiedString() {
		return mLastModifiedString;
	}

	public void setLastModifiedString(String lastModifiedString) {
		mLastModifiedString = lastModifiedString;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		mName = name;
	}

    /**
     * @return Total number of pages within this edition
     */
	public int getPageCount() {
		return mPageCount;
	}

	public void setPageCount(int pageCount) {
		mPageCount = pageCount;
	}

    public List<? extends BaseReaderPage> getPages() {
        return mPages;
    }

    public void setPages(List<? extends BaseReaderPage> pages) {
        mPages = pages;
    }

    /**
     * @return The file name of the popup list.
     */
	public String getPopupListFileName() {
		return mPopupListFileName;
	}

	public void setPopupListFileName(String popupListFileName) {
		mPopupListFileName = popupListFileName;
	}

    /**
     * @return The URL of the popup list.
     */
	public String getPopupListUrl() {
		return mPopupListUrl;
	}

	public void setPopupListUrl(String popupListUrl) {
		mPopupListUrl = popupListUrl;
	}

	public String getPublicationId() {
		return mPublicationId;
	}

	public void setPublicationId(String publicationId) {
		mPublicationId = publicationId;
	}

	public String getPublicationName() {
		return mPublicationName;
	}

	public void setPublicationName(String publicationName) {
		mPublicationName = publicationName;
	}

    /**
     * Walks the sections in list order, keeping the last one whose start, parsed from target and
     * counted from 1, is at most pageIndex + 1; the early break relies on ascending starts. With
     * starts "1", "5", "9" and pageIndex 5 the value 6 is checked, "9" stops the walk and the
     * section starting at 5 is returned. A target that is not a number throws
     * NumberFormatException, and a first start past the page gives null.
     */
    public ReaderSection getSectionForIndex(int pageIndex){
        ReaderSection targetSection = null;
        for (int i = 0; i < mSections.size(); i++){
            ReaderSection section = mSections.get(i);
            int sectionStart = Integer.parseInt(section.target);
            if (sectionStart > pageIndex + 1){
                break;
            }
            targetSection = section;
        }
        return targetSection;
    }

	public List<ReaderSection> getSections() {
		return mSections;
	}

	public void setSections(List<ReaderSection> sections) {
		mSections = sections;
	}

    /**
     * @return The URL of the edition's zip file.
     */
    public String getZipUrl() {
        return mZipUrl;
    }

    public void setZipUrl(String zipUrl) {
        mZipUrl = zipUrl;
    }

    public boolean isEncrypted() {
        return mIsEncrypted;
    }

    public void setIsEncrypted(boolean isEncrypted) {
        mIsEncrypted = isEncrypted;
    }

    public List<? extends BaseReaderPage> getArticles() {
        return mArticles;
    }

    public void setArticles(List<? extends BaseReaderPage> articles) {
        mArticles = articles;
    }

    /** Methods - Parcelable */

    public ReaderEdition(Parcel in) {
        // Fields are read in the same order writeToParcel writes them; an exception part way is
        // printed and leaves the remaining fields at their defaults.
        super(in);
        try {
            mName = in.readString();
            mPageCount = in.readInt();
            mIsEncrypted = in.readByte() != 0;
            mPublicationId = in.readString();
            // A byte of 0x01 means a list follows, any other value restores null.
            if (in.readByte() == 0x01) {
                mSections = new ArrayList<>();
                in.readList(mSections, ReaderSection.class.getClassLoader());
            } else {
                mSections = null;
            }
            mPublicationName = in.readString();
            mZipUrl = in.readString();
            mPopupListUrl = in.readString();
            mPopupListFileName = in.readString();
            mLastModifiedString = in.readString();
            mLastModified = in.readLong();
            mDate = in.readString();
            if (in.readByte() == 0x01) {
                mPages = new ArrayList<>();
                in.readList(mPages, BaseReaderPage.class.getClassLoader());
            } else {
                mPages = null;
            }
            if (in.readByte() == 0x01) {
                mArticles = new ArrayList<>();
                in.readList(mArticles, BaseReaderPage.class.getClassLoader());
            } else {
                mArticles = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part goes first, matching the read order in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeString(mName);
        dest.writeInt(mPageCount);
        // Booleans go out as one byte, 0x01 for true, read back as any non-zero value.
        dest.writeByte((byte) (mIsEncrypted ? 0x01 : 0x00));
        dest.writeString(mPublicationId);
        // The presence byte lets a null list come back as null instead of an empty list.
        if (mSections == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mSections);
        }
        dest.writeString(mPublicationName);
        dest.writeString(mZipUrl);
        dest.writeString(mPopupListUrl);
        dest.writeString(mPopupListFileName);
        dest.writeString(mLastModifiedString);
        dest.writeLong(mLastModified);
        dest.writeString(mDate);
        if (mPages == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mPages);
        }
        if (mArticles == null) {
            dest.writeByte((byte) (0x00));
        } else {
            dest.writeByte((byte) (0x01));
            dest.writeList(mArticles);
        }
    }

    /**
     * Android uses this creator to rebuild editions, and arrays of them, from a Parcel.
     */
    public static final Parcelable.Creator<ReaderEdition> CREATOR = new Parcelable.Creator<ReaderEdition>() {
        @Override
        public ReaderEdition createFromParcel(Parcel in) {
            return new ReaderEdition(in);
        }

        @Override
        public ReaderEdition[] newArray(int size) {
            return new ReaderEdition[size];
        }
    };

}
