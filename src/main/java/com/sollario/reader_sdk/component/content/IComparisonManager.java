package com.sollario.reader_sdk.component.content;

/**
 * Manager slot held by ReaderManager. No member of it is used yet.
 */
public interface IComparisonManager {
}
