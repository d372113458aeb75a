package com.sollario.reader_sdk.component.reader.popups;

/**
 * The reader's popup (article) manager, held by ReaderManager. Articles are opened by the
 * OPEN_POPUP action; nothing is asked of the manager itself.
 */
public interface IPopupManager {
}
