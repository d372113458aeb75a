package com.sollario.reader_sdk.component.object.config;

/**
 * A reader screen's config: a view config whose settings are reader settings, plus the id of
 * the publication it reads.
 */
public class PSConfigGenericReader extends PSConfigGenericView {

    public String uniqueId;

    /**
     * @return the settings as reader settings; they must be set as such, or be null.
     */
    @Override
    public PSConfigGenericReaderSettings getSettings() {
        return (PSConfigGenericReaderSettings) settings;
    }
}
