package com.sollario.reader_sdk.component.parser.content;

import com.sollario.reader_sdk.component.object.content.ReaderSection;
import com.sollario.reader_sdk.component.parser.BasicParser;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.math.NumberUtils;
import org.json.JSONObject;

/**
 * Parser for an edition's sections: an array of {"name":..,"target":..,"startPage":..}. A
 * section without startPage starts on the page its target names.
 */
public class ReaderSectionParser extends BasicParser<List<ReaderSection>> {

    public ReaderSectionParser() {
    }

    /**
     * @return the sections in array order, or null when the input is not an array. Elements that
     * are not objects are left out.
     */
    @Override
    public List<ReaderSection> parse(Object json, int index) {
        super.parse(json, index);

        if (mRootArray != null) {
            mResult = new ArrayList<>(mRootArray.length());
            for (int i = 0; i < mRootArray.length(); i++) {
                JSONObject sectionJson = mRootArray.optJSONObject(i);
                if (sectionJson != null) {
                    ReaderSection section = new ReaderSection();
                    section.name = sectionJson.optString("name");
                    section.target = sectionJson.optString("target");
                    section.startPage = sectionJson.optInt("startPage", NumberUtils.toInt(section.target));
                    mResult.add(section);
                }
            }
        }
        return mResult;
    }
}
