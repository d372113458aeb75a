/*
 * A plain value object for one section that can be copied, compared and passed in a Parcel. The
 * Parcel constructor reads name, target and startPage in the same order writeToParcel writes them.
 * equals and hashCode use those same three fields, so sections that are equal also hash alike.
 */
package com.sollario.reader_sdk.component.object.content;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

/**
 * A named section of an edition, such as "Sport". target holds the number of the page it starts
 * on as text, and startPage the same number as an int.
 */
public class ReaderSection implements Parcelable {

    public String name;
    public String target;
    public int startPage;

    public ReaderSection() {
    }

    /**
     * Copies all three fields; the strings are immutable, so the copy shares nothing that can be
     * changed.
     */
    public ReaderSection(ReaderSection cloneObj) {
        name = cloneObj.name;
        target = cloneObj.target;
        startPage = cloneObj.startPage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ReaderSection that = (ReaderSection) o;
        return startPage == that.startPage
                && Objects.equals(name, that.name)
                && Objects.equals(target, that.target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(name, target, startPage);
    }

    /** Methods - Parcelable */

    protected ReaderSection(Parcel in) {
        // Reads in the order of the writes: two strings, then the int.
        name = in.readString();
        target = in.readString();
        startPage = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(target);
        dest.writeInt(startPage);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this field by its name, CREATOR, to rebuild sections from a parcel, and uses
     * newArray for arrays of them.
     */
    public static final Parcelable.Creator<ReaderSection> CREATOR = new Parcelable.Creator<ReaderSection>() {
        @Override
        public ReaderSection createFromParcel(Parcel in) {
            return new ReaderSection(in);
        }

        @Override
        public ReaderSection[] newArray(int size) {
            return new ReaderSection[size];
        }
    };
}
