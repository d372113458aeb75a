package com.sollario.reader_sdk.component.parser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parses each element of a JSON array with the item parser, passing the element's index, and
 * returns the results in array order. Elements the item parser returns null for are left out.
 */
public class ListParser extends BasicParser<List> {

    private final BasicParser mItemParser;

    public ListParser(BasicParser itemParser) {
        mItemParser = itemParser;
    }

    /**
     * @return the parsed items, or null when the input is not an array
     */
    @Override
    public List parse(Object input, int index) {
        super.parse(input, index);

        if (mRootArray != null) {
            mItemParser.setup(getParserManager(), mDefault);
            List<Object> items = new ArrayList<>(mRootArray.length());
            for (int i = 0; i < mRootArray.length(); i++) {
                Object item = mItemParser.parse(mRootArray.opt(i), i);
                if (item != null) {
                    items.add(item);
                }
            }
            mResult = items;
        }
        return mResult;
    }
}
