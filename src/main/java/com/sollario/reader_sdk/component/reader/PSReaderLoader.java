package com.sollario.reader_sdk.component.reader;

/**
 * The SDK's reader loader. ReaderLoader already does all the work; ReaderManager.init creates
 * this one after ReaderManager itself, which ReaderLoader's constructor needs.
 */
public class PSReaderLoader extends ReaderLoader
{
}
