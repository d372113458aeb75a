/*
 * Constant keys for preference files, bundle extras and preference entries, plus a feed directory
 * name, a fragment tag and build-time switches. Bundle, Setting and Internal group these
 * constants, while isDebug is the one mutable value, read by PSUtils.
 */
package com.sollario.reader_sdk.util;

public class Consts{
    public static final String USER_PREFERENCES = "user_preferences";
    public static final String FEED_DIR = "feeds";
    public static final String PAGEBROWSER_FRAGMENT_TAG ="pagebrowser";
    public static final String INTERNAL_PREFERENCES = "internal_preferences";

    /**
     * Null means PSUtils.isDebug falls back to BuildConfig.DEBUG; PSUtils.loadAssetTextAsString
     * logs only when this is TRUE, so null acts as false there.
     */
    public static Boolean isDebug;

    /**
     * The inner classes are not static, but their static final constants are still reached as
     * Consts.Bundle.KEY without an instance.
     */
    public class Bundle {
        public static final String EDITIONGUID = "editionguid";
        public static final String CURRENTPAGE = "currentpage";
        public static final String CURRENTPAGEID = "currentpageid";
        public static final String CURRENTORIENTATION = "currentorientation";
        public static final String DUALPAGESPREAD = "dualpagespread";
        public static final String FIRSTLOAD = "firstload";
        public static final String FORCEDUALPAGESPREAD = "forcedualpagespread";
        public static final String PAGETYPE = "pagetype";
        public static final String PREVIOUSORIENTATION = "previousorientation";
        public static final String PREVIOUSPAGEINDEX = "previouspageindex";
        public static final String TRACKED_OPENING = "trackedopening";
        public static final String WAS_FIT_TO_WIDTH = "wasFitToWidth";
        public static final String FIT_TO_WIDTH = "fitToWidth";
        public static final String POSTLOADPAGEJUMP = "postloadpagejump";
        public static final String CONTENT_OPTIONS = "contentoptions";
    }

    public class Setting
    {
        /**
         * These are compile-time constants, so other classes inline them; changing one needs those
         * classes recompiled.
         */
        public static final boolean USE_LOCAL_CONFIG = false;
        public static final boolean TRUNCATE_DBS = true;
        public static final boolean LAUNCHER_MODE = false;
    }

    public class Internal{

        // Key for the text size
        public static final String ARTICLE_TEXT_SIZE_KEY = "article_text_size_key";

        // SharedPrefs keys
        public static final String SHOWN_TUTORIAL = "shownTutorial";
        public static final String SAVED_PAGE_REF = "savedPageRef";

    }

    //app static variables
    public static int ACTION_DELAY = 2000;
}
