package com.sollario.reader_sdk.component.reader.popups;

/**
 * The SDK's popup manager.
 */
public class PSPopupManager implements IPopupManager {
}
