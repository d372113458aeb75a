// Small working replacement for the maker's library com.sollario.downloads (not served): its settings.
package com.sollario.downloads.components;

/**
 * Settings of the managed downloads.
 */
public class DownloadConsts {

    /**
     * Whether managed downloads should be listed in the system's Downloads UI. This replacement
     * downloads on a thread of its own, which the system never lists, so the flag has no effect here.
     */
    public static boolean SHOW_IN_DOWNLOADS_UI = false;
}
