package com.sollario.reader_sdk.component.parser;

/**
 * Runs parsers.
 */
public interface IParserManager {

    /**
     * Parses the input with the parser.
     *
     * @param input      a JSONObject, a JSONArray, or text holding either (or, for parsers of
     *                   other formats, their text)
     * @param defaultObj handed to the parser as the object its result starts from; may be null
     * @return the parser's result, or null when parsing failed
     */
    Object parse(BasicParser parser, Object input, Object defaultObj);
}
