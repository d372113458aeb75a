/*
 * Holds a publication's name, display name, edition count and list of ReaderEdition objects, and
 * passes them through a Parcel. The Parcel constructor reads the fields in the order writeToParcel
 * writes them, after the BaseContent state. The edition count is stored and written separately
 * from the list, so it is not derived from the list's size.
 */
package com.sollario.reader_sdk.component.object.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class ReaderPublication extends BaseContent {
    public static final Parcelable.Creator<ReaderPublication> CREATOR = new Parcelable.Creator<ReaderPublication>() {

        @Override
        public ReaderPublication createFromParcel(Parcel in) {
            return new ReaderPublication(in);
        }

        @Override
        public ReaderPublication[] newArray(int size) {
            return new ReaderPublication[size];
        }
    };
    private List<ReaderEdition> mEditions;
    private String mName;
    private String mDisplayName;
    private int mEditionCount;

    public ReaderPublication() {
    }

    public ReaderPublication(Parcel in) {
        super(in);
        mName = in.readString();
        mDisplayName = in.readString();
        mEditionCount = in.readInt();
        // Rebuilds each edition through ReaderEdition.CREATOR, and gives null if a null list was
        // written.
        mEditions = in.createTypedArrayList(ReaderEdition.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Overrides the BaseContent accessor, so this class's own field supplies the display name.
     */
    @Override
    public String getDisplayName() {
        return mDisplayName;
    }

    @Override
    public void setDisplayName(String displayName) {
        this.mDisplayName = displayName;
    }

    public int getEditionCount() {
        return mEditionCount;
    }

    public void setEditionCount(int editionCount) {
        this.mEditionCount = editionCount;
    }

    public List<ReaderEdition> getEditions() {
        return mEditions;
    }

    public void setEditions(List<ReaderEdition> editions) {
        this.mEditions = editions;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        super.writeToParcel(out, flags);
        out.writeString(mName);
        out.writeString(mDisplayName);
        out.writeInt(mEditionCount);
        // Writes the element count followed by each edition, in the layout that
        // createTypedArrayList reads back.
        out.writeTypedList(mEditions);
    }
}
