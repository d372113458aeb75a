package com.sollario.reader_sdk.component.object.content;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A region on a page that opens something: a link, an email address or media. Position and size
 * are fractions of the page, from 0 to 1, measured from its top left corner.
 * <p>
 * Its JSON form, which overlay feeds use and which page links carry, is
 * {"type":"..","x":..,"y":..,"width":..,"height":..,"url":".."}.
 */
public class MediaObject extends BaseContent {

    private static final String TAG = "PS_" + MediaObject.class.getSimpleName();

    public static final String KEY_TYPE = "type";
    public static final String KEY_X = "x";
    public static final String KEY_Y = "y";
    public static final String KEY_WIDTH = "width";
    public static final String KEY_HEIGHT = "height";
    public static final String KEY_URL = "url";

    private String mMediaType;
    private double mX;
    private double mY;
    private double mWidth;
    private double mHeight;

    public MediaObject() {
    }

    /**
     * Reads one media object from its JSON form. Missing numbers become 0 and missing strings
     * null.
     */
    public static MediaObject fromJson(JSONObject json) {
        MediaObject mediaObject = new MediaObject();
        mediaObject.setMediaType(json.optString(KEY_TYPE, null));
        mediaObject.setX(json.optDouble(KEY_X, 0));
        mediaObject.setY(json.optDouble(KEY_Y, 0));
        mediaObject.setWidth(json.optDouble(KEY_WIDTH, 0));
        mediaObject.setHeight(json.optDouble(KEY_HEIGHT, 0));
        mediaObject.setUrl(json.optString(KEY_URL, null));
        return mediaObject;
    }

    /**
     * @return the media object the JSON text describes, or null when it is not a JSON object.
     */
    public static MediaObject fromString(String json) {
        try {
            return fromJson(new JSONObject(json));
        } catch (JSONException | NullPointerException e) {
            Log.w(TAG, "Not a media object: " + json);
            return null;
        }
    }

    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put(KEY_TYPE, mMediaType);
            json.put(KEY_X, mX);
            json.put(KEY_Y, mY);
            json.put(KEY_WIDTH, mWidth);
            json.put(KEY_HEIGHT, mHeight);
            json.put(KEY_URL, getUrl());
        } catch (JSONException e) {
            // only thrown for NaN or infinite numbers, which are left out
            Log.w(TAG, e.getMessage());
        }
        return json;
    }

    /**
     * @return the JSON form, which fromString reads back.
     */
    @Override
    public String toString() {
        return toJson().toString();
    }

    public String getMediaType() {
        return mMediaType;
    }

    public void setMediaType(String mediaType) {
        mMediaType = mediaType;
    }

    public double getX() {
        return mX;
    }

    public void setX(double x) {
        mX = x;
    }

    public double getY() {
        return mY;
    }

    public void setY(double y) {
        mY = y;
    }

    public double getWidth() {
        return mWidth;
    }

    public void setWidth(double width) {
        mWidth = width;
    }

    public double getHeight() {
        return mHeight;
    }

    public void setHeight(double height) {
        mHeight = height;
    }

    @Override
    public boolean equals(Object o) {
        if (!super.equals(o)) return false;
        MediaObject that = (MediaObject) o;
        return Double.compare(mX, that.mX) == 0
                && Double.compare(mY, that.mY) == 0
                && Double.compare(mWidth, that.mWidth) == 0
                && Double.compare(mHeight, that.mHeight) == 0
                && Objects.equals(mMediaType, that.mMediaType);
    }

    @Override
    public int hashCode() {
        return Objects.hash(super.hashCode(), mMediaType, mX, mY, mWidth, mHeight);
    }

    /** Methods - Parcelable */

    protected MediaObject(Parcel in) {
        super(in);
        mMediaType = in.readString();
        mX = in.readDouble();
        mY = in.readDouble();
        mWidth = in.readDouble();
        mHeight = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(mMediaType);
        dest.writeDouble(mX);
        dest.writeDouble(mY);
        dest.writeDouble(mWidth);
        dest.writeDouble(mHeight);
    }

    public static final Parcelable.Creator<MediaObject> CREATOR = new Parcelable.Creator<MediaObject>() {
        @Override
        public MediaObject createFromParcel(Parcel in) {
            return new MediaObject(in);
        }

        @Override
        public MediaObject[] newArray(int size) {
            return new MediaObject[size];
        }
    };
}
