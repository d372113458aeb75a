/*
 * Reader-specific settings added to the generic view settings this class extends; every field is
 * public and read directly.
 */
package com.sollario.reader_sdk.component.object.config;

public class PSConfigGenericReaderSettings extends PSConfigGenericViewSettings {

    /**
     * Held as a string, unlike the int ARGB colours used in PSConfigItemState.
     */
    public String backgroundColor;
    public boolean showTutorial;
    public boolean alwaysShowTutorial;
    public boolean broadsheet;
    public String uniqueId;
    public boolean dpsOnLaunch;
    public boolean showPrevNextBtns;
    public boolean showSearchSuggestions;

}
