/*
 * Wraps Android SharedPreferences for the SDK, keeping two separate private preference files whose
 * names come from Consts: one for internal state and one for user settings. Every call resolves
 * the file through the application context held by the ReaderManager singleton, so that singleton
 * must be set up before any read or write. Writes go through addPref or removePref and are
 * committed synchronously before the method returns.
 */
package com.sollario.reader_sdk.component.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.sollario.reader_sdk.ReaderManager;
import com.sollario.reader_sdk.util.Consts;

import java.util.Set;

public class ReaderPreferences
{
    public static SharedPreferences getInternalPrefs()
    {
        return getPrefs(Consts.INTERNAL_PREFERENCES);
    }

    public static SharedPreferences getUserPrefs()
    {
        return getPrefs(Consts.USER_PREFERENCES);
    }

    public static void addInternalPref(String key, Object value)
    {
        addPref(Consts.INTERNAL_PREFERENCES, key, value);
    }

    public static void addUserPref(String key, Object value)
    {
        addPref(Consts.USER_PREFERENCES, key, value);
    }

    public static void removeInternalPref(String key)
    {
        removePref(Consts.INTERNAL_PREFERENCES, key);
    }

    public static void removeUserPref(String key)
    {
        removePref(Consts.USER_PREFERENCES, key);
    }

    private static Context getContext()
    {
        return ReaderManager.getInstance().getApplicationContext();
    }

    /**
     * The key names a preference file, not an entry inside it, and MODE_PRIVATE keeps that file
     * readable only by this app.
     */
    public static SharedPreferences getPrefs(String key)
    {
        return getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
    }

    public static void clearPrefs(String key)
    {
        SharedPreferences prefs = getContext().getSharedPreferences(key, Context.MODE_PRIVATE);
        if (prefs != null)
            prefs.edit().clear().commit();
    }

    /**
     * Picks the typed setter from the runtime class of value. An Integer 5 goes to putInt, while a
     * Double or a null value matches no branch and throws UnsupportedOperationException before
     * anything is committed.
     */
    public static void addPref(String preferenceId, String key, Object value)
    {
        SharedPreferences.Editor editor = getPrefs(preferenceId).edit();

        if(value instanceof String)
        {
            editor.putString(key,(String)value);
        }
        else if(value instanceof Integer)
        {
            editor.putInt(key,(Integer)value);
        }
        else if(value instanceof Float)
        {
            editor.putFloat(key,(Float)value);
        }
        else if(value instanceof Long)
        {
            editor.putLong(key,(Long)value);
        }
        else if(value instanceof Boolean)
        {
            editor.putBoolean(key,(Boolean)value);
        }
        else if(value instanceof Set)
        {
            editor.putStringSet(key,(Set<String>)value);
        }
        else
        {
            throw new UnsupportedOperationException();
        }

        // commit blocks until the write finishes, so a read right after this call sees the new
        // value.
        editor.commit();
    }

    public static void removePref(String preferenceId, String key)
    {
        getPrefs(preferenceId).edit().remove(key).commit();
    }
}
