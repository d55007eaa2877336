/*
 * Keeps one shared list of FragmentLifecycleCallbacks that FragmentLifecycleCallbacksExecution
 * reads on each lifecycle event. Listeners join and leave through the register and unregister
 * methods, and dispatch order follows registration order.
 */
package android.support.v4.app;

import java.util.ArrayList;
import java.util.List;

public class FragmentLifecycleCallbacksManager {

    /**
     * Marked volatile so the double-checked locking in getInstance hands other threads a fully
     * built instance.
     */
    private static volatile FragmentLifecycleCallbacksManager instance;
    private List callbacks;

    // ---------------------------------------------------------------------
    // 1.CONSTRUCTOR --------------------------------------------------------
    // ---------------------------------------------------------------------
    private FragmentLifecycleCallbacksManager() {
        callbacks = new ArrayList();
    }

    public static FragmentLifecycleCallbacksManager getInstance() {
        if (instance == null) {
            synchronized (FragmentLifecycleCallbacksManager.class) {
                // Checked again under the lock so that two threads passing the first check
                // together still create only one manager.
                if (instance == null) {
                    instance = new FragmentLifecycleCallbacksManager();
                }
            }
        }
        return instance;
    }

    // ---------------------------------------------------------------------
    // 2.INTERFACE ----------------------------------------------------------
    // ---------------------------------------------------------------------
    public List getCallbacksList() {
        // Returns the live list itself, so dispatch sees registrations and removals at once.
        return callbacks;
    }

    // ---------------------------------------------------------------------
    // 3.PUBLIC MEMBER ------------------------------------------------------
    // ---------------------------------------------------------------------
    public void registerActivityLifecycleCallbacks(FragmentLifecycleCallbacks callbacks) {

        // Appends with no duplicate check, so a listener added twice gets each event twice.
        this.callbacks.add(callbacks);
    }

    public void unRegisterActivityLifecycleCallbacks(FragmentLifecycleCallbacks callbacks) {

        // Removes only the first entry equal to the argument.
        this.callbacks.remove(callbacks);
    }
}
