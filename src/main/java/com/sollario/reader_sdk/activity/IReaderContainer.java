/*
 * Exposes getting and setting the edition reader a container holds.
 */
package com.sollario.reader_sdk.activity;

import com.sollario.reader_sdk.fragment.IEditionReader;

public interface IReaderContainer {


    IEditionReader getReader();

    void setReader(IEditionReader reader);
}
