package com.sollario.reader_sdk.component.access;

/**
 * Access (entitlement) manager an app may give ReaderManager. The SDK sets none and asks nothing of
 * it.
 */
public interface IAccessManager {
}
