package com.sollario.reader_sdk.fragment;

import android.os.Bundle;

import com.sollario.reader_sdk.component.action.Action;
import com.sollario.reader_sdk.component.action.IActionListener;
import com.sollario.reader_sdk.component.object.content.IContent;

/**
 * Content fragment that observes actions, as PSReader does: added on create, enabled while
 * resumed, disabled on pause and removed on destroy. Force-notified actions still reach it while
 * disabled.
 */
public abstract class ActionContentFragment<T extends IContent> extends BaseContentFragment<T> implements IActionListener {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            mReaderManager.getActionManager().addObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            mReaderManager.getActionManager().enableObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onPause() {
        try {
            mReaderManager.getActionManager().disableObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onDestroy() {
        try {
            mReaderManager.getActionManager().removeObserver(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Handles nothing by default; subclasses consume their actions and pass the rest here.
     */
    @Override
    public boolean handleAction(Action action) {
        return false;
    }
}
