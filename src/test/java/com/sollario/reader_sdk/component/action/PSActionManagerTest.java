/*
 * Checks that PSActionManager.notify keeps handing an action to later observers when one removes
 * itself during notify or throws. Three observers are added. The last one must get the action
 * exactly once, and afterwards only the self-removing one is gone, leaving two.
 */
package com.sollario.reader_sdk.component.action;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * How PSActionManager hands an action to its observers.
 */
@RunWith(RobolectricTestRunner.class)
public class PSActionManagerTest {

    @Test
    public void everyObserverGetsTheActionWhenOneLeavesOrThrows() {
        PSActionManager manager = new PSActionManager();
        List<Action> received = new ArrayList<>();
        manager.addObserver(new IActionListener() {
            @Override
            public boolean handleAction(Action action) {
                // Removing itself during notify must not skip the observers after it.
                manager.removeObserver(this);
                return false;
            }
        });
        // The throwing observer stays registered, which is why two observers remain.
        manager.addObserver(action -> {
            throw new IllegalStateException("listener failed");
        });
        manager.addObserver(received::add);

        Action action = new Action(Action.ActionName.GOTOPAGE, "test");
        manager.notify(action);
        assertEquals(1, received.size());
        assertEquals(2, manager.getObservers().size());
    }
}
