package com.sollario.reader_sdk.component.object.db;

import android.util.Log;

import androidx.room.TypeConverter;

import com.sollario.reader_sdk.component.downloads2.edition.PSEditionManager;
import com.sollario.reader_sdk.component.object.content.MediaObject;
import com.sollario.reader_sdk.component.object.content.ReaderSection;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Turns the fields SQLite has no type for into column values and back. Lists are stored as JSON
 * arrays; a null list is stored as NULL, and text that is not a JSON array reads back as null.
 */
public class Converters {

    private static final String TAG = "PS_" + Converters.class.getSimpleName();

    private static final String SECTION_NAME = "name";
    private static final String SECTION_TARGET = "target";
    private static final String SECTION_START_PAGE = "startPage";

    /**
     * Each media object is stored in its own JSON form, the one MediaObject.fromString reads.
     */
    @TypeConverter
    public static String fromMediaObjectListToString(List<MediaObject> mediaObjects) {
        if (mediaObjects == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (MediaObject mediaObject : mediaObjects) {
            if (mediaObject != null) {
                array.put(mediaObject.toJson());
            }
        }
        return array.toString();
    }

    @TypeConverter
    public static List<MediaObject> fromStringToMediaObjectList(String value) {
        if (value == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            List<MediaObject> mediaObjects = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    mediaObjects.add(MediaObject.fromJson(json));
                }
            }
            return mediaObjects;
        } catch (JSONException e) {
            Log.w(TAG, "Unreadable media objects: " + value);
            return null;
        }
    }

    /**
     * Sections to text: [{"name":..,"target":..,"startPage":..}, ...].
     */
    @TypeConverter
    public static String fromReaderSectionListToString(List<ReaderSection> sections) {
        if (sections == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        try {
            for (ReaderSection section : sections) {
                if (section != null) {
                    JSONObject json = new JSONObject();
                    json.put(SECTION_NAME, section.name);
                    json.put(SECTION_TARGET, section.target);
                    json.put(SECTION_START_PAGE, section.startPage);
                    array.put(json);
                }
            }
        } catch (JSONException e) {
            // put only throws for a null key
            Log.w(TAG, e.getMessage());
        }
        return array.toString();
    }

    /**
     * Text to sections, the reverse of fromReaderSectionListToString.
     */
    @TypeConverter
    public static List<ReaderSection> fromStringToReaderSectionList(String value) {
        if (value == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(value);
            List<ReaderSection> sections = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject json = array.optJSONObject(i);
                if (json != null) {
                    ReaderSection section = new ReaderSection();
                    section.name = json.optString(SECTION_NAME, null);
                    section.target = json.optString(SECTION_TARGET, null);
                    section.startPage = json.optInt(SECTION_START_PAGE);
                    sections.add(section);
                }
            }
            return sections;
        } catch (JSONException e) {
            Log.w(TAG, "Unreadable sections: " + value);
            return null;
        }
    }

    /**
     * Download states are stored by name.
     */
    @TypeConverter
    public static String fromDownloadStateToString(PSEditionManager.PSDownloadState state) {
        return state == null ? null : state.name();
    }

    /**
     * @return the state of that name, or null for NULL or a name no state has.
     */
    @TypeConverter
    public static PSEditionManager.PSDownloadState fromStringToDownloadState(String value) {
        if (value == null) {
            return null;
        }
        try {
            return PSEditionManager.PSDownloadState.valueOf(value);
        } catch (IllegalArgumentException e) {
            Log.w(TAG, "Unknown download state: " + value);
            return null;
        }
    }
}
