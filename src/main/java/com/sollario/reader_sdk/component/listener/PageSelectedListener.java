package com.sollario.reader_sdk.component.listener;

/**
 * Told which side of a two-page spread the user picked.
 */
public interface PageSelectedListener {

    void leftPageSelected();

    void rightPageSelected();
}
