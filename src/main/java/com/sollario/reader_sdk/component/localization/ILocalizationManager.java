package com.sollario.reader_sdk.component.localization;

/**
 * Localisation manager an app may give ReaderManager. The SDK sets none and asks nothing of it.
 */
public interface ILocalizationManager {
}
