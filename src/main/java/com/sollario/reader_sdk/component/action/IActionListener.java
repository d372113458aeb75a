package com.sollario.reader_sdk.component.action;

/**
 * Observer of the actions sent through the action manager.
 */
public interface IActionListener {

    /**
     * @return true when this listener handled the action.
     */
    boolean handleAction(Action action);
}
