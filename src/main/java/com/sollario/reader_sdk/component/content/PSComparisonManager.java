package com.sollario.reader_sdk.component.content;

/**
 * Default comparison manager created by ReaderManager.init.
 */
public class PSComparisonManager implements IComparisonManager {
}
