package com.sollario.reader_sdk.component.action;

import android.content.Context;
import android.view.View;

import java.util.Set;

/**
 * Sends actions to the registered observers. An observer can be switched off without being
 * removed.
 */
public interface IActionManager {

    void addObserver(IActionListener listener);

    void disableObserver(IActionListener listener);

    void enableObserver(IActionListener listener, boolean enabled);

    void enableObserver(IActionListener listener);

    Set<IActionListener> getObservers();

    /**
     * @return a click listener that sends the action when clicked.
     */
    View.OnClickListener getOnActionClickedListener(Action action);

    void handleNotSupported(Context context, Action action);

    void handleNotSupported(Action action);

    boolean isEnabled(IActionListener listener);

    /**
     * Passes the action to every enabled observer.
     */
    void notify(Action action);

    void removeAllObservers();

    void removeObserver(IActionListener listener);

    Action.ActionName translateSystemActionToUserAction(Action action);
}
