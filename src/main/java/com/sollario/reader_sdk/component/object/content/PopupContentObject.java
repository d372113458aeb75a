/*
 * Holds a popup's author, body, headline, parent page number and share link on top of the
 * BaseContent fields, and travels between Android components as a Parcelable. The superclass
 * writes and reads its part first, then these fields follow in one fixed order. Equality and
 * hashing are keyed on the id and body when those are present.
 */
package com.sollario.reader_sdk.component.object.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.Objects;

public class PopupContentObject extends BaseContent {

	private String mAuthor;
	private String mBody;
	private String mHeadline;
	private int mParentPage;
	private String mShareLink;

	public PopupContentObject(){}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
        dest.writeString(mAuthor);
		dest.writeString(mBody);
		dest.writeString(mHeadline);
		dest.writeInt(mParentPage);
		dest.writeString(mShareLink);
	}

	/**
	 * Fields must be read in exactly the order writeToParcel writes them, after the superclass has
	 * read its part, or each value lands in the wrong field.
	 */
	protected PopupContentObject(Parcel in) {
        super(in);
		this.mAuthor = in.readString();
		this.mBody = in.readString();
		this.mHeadline = in.readString();
		this.mParentPage = in.readInt();
		this.mShareLink = in.readString();
	}

	/**
	 * Android uses this creator to rebuild popups, and arrays of them, from a Parcel.
	 */
	public static final Parcelable.Creator<PopupContentObject> CREATOR = new Parcelable.Creator<PopupContentObject>() {
		@Override
		public PopupContentObject createFromParcel(Parcel source) {
			return new PopupContentObject(source);
		}

		@Override
		public PopupContentObject[] newArray(int size) {
			return new PopupContentObject[size];
		}
	};

	@Override
	public boolean equals(Object obj){
		if (obj instanceof PopupContentObject){
			PopupContentObject targetPopup = (PopupContentObject) obj;
			String targetBody = targetPopup.getBody();
			String targetId = targetPopup.getId();
			// Two popups with the same non-empty body and the same non-empty id are equal.
			// Otherwise the superclass decides.
			if (!TextUtils.isEmpty(targetBody) && !TextUtils.isEmpty(targetId)){
				if (targetBody.equals(mBody) && targetId.equals(mId)){
					return true;
				}
			}
		}
		return super.equals(obj);
	}

	public String getAuthor() {
		return mAuthor;
	}

	public void setAuthor(String author) {
		mAuthor = author;
	}

	public String getBody() {
		return mBody;
	}

	public void setBody(String body) {
		mBody = body;
	}

	public String getHeadline() {
		return mHeadline;
	}

	public void setHeadline(String headline) {
		mHeadline = headline;
	}

	public int getParentPage() {
		return mParentPage;
	}

	public void setParentPage(int parentPage) {
		mParentPage = parentPage;
	}

	public String getShareLink() {
		return mShareLink;
	}

	public void setShareLink(String shareLink) {
		mShareLink = shareLink;
	}

	/**
	 * Hashes from id and body only when both are non-null, otherwise defers to the superclass.
	 */
	@Override
	public int hashCode(){
		if (mId != null && mBody != null)
			return Objects.hash(mId, mBody);
		else
			return super.hashCode();
	}
}
