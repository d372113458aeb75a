/*
 * Builds a ReaderPublication for a fixed guid from a JSON array of editions. Each element is
 * parsed by a ReaderEditionParser that uses that guid as the fallback publication id. The editions
 * list is set on both branches, and is empty when the array is empty or when the list parse
 * returns something other than a List.
 */
package com.sollario.reader_sdk.component.parser.content;

import com.sollario.reader_sdk.component.object.content.ReaderPublication;
import com.sollario.reader_sdk.component.parser.BasicParser;
import com.sollario.reader_sdk.component.parser.ListParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Parser for a reader publication object
 */

public class ReaderPublicationParser extends BasicParser<ReaderPublication> {
    private String mPublicationGuid;

    public ReaderPublicationParser(String publicationGuid) {
        mPublicationGuid = publicationGuid;
    }

    @Override
    public ReaderPublication parse(Object json) {
        super.parse(json);

        mResult = new ReaderPublication();
        mResult.setId(mPublicationGuid);

        if (mRootArray.length() > 0) {
            // The whole json value is handed to the list parser, which applies the edition parser
            // to each element.
            Object editionList = getParserManager().parse(new ListParser(new ReaderEditionParser("", mPublicationGuid)),
                    json, null);

            if (editionList instanceof List) {
                mResult.setEditions((List) editionList);
            }else{
                mResult.setEditions(new ArrayList<>());
            }
        }else{
            mResult.setEditions(new ArrayList<>());
        }

        return mResult;
    }
}
