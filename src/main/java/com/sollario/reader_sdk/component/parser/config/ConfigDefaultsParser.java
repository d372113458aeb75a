package com.sollario.reader_sdk.component.parser.config;

import com.sollario.reader_sdk.component.object.config.PSConfigDefaults;
import com.sollario.reader_sdk.component.object.config.PSConfigItemState;
import com.sollario.reader_sdk.component.parser.BasicParser;

/**
 * Reads the config defaults: an object with the item-state keys, which fill in what each item
 * state leaves unset.
 */
public class ConfigDefaultsParser extends BasicParser<PSConfigDefaults> {

    public ConfigDefaultsParser() {
    }

    @Override
    public PSConfigDefaults parse(Object pInput) {
        super.parse(pInput);
        if (mRootJson != null) {
            mResult = new PSConfigDefaults();
            Object object = getParserManager().parse(new ConfigItemStateParser(), mRootJson, null);
            if (object instanceof PSConfigItemState) {
                mResult.defaultsItemState = (PSConfigItemState) object;
            }
        }
        return mResult;
    }
}
