/*
 * Sends each fragment lifecycle event to every listener held by the shared
 * FragmentLifecycleCallbacksManager singleton. Each static method takes the fragment and any event
 * data and fetches the singleton. It then walks the manager's callback list in index order, which
 * is registration order, and calls the matching FragmentLifecycleCallbacks method on each non-null
 * entry. The list is state owned by the manager: these methods only read it and never add or
 * remove entries.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;

public class FragmentLifecycleCallbacksExecution {

    /**
     * Forwards the activity-created event and its saved-state Bundle, unchanged, to each listener.
     */
    public static void onActivityCreated(Fragment f, Bundle bundle) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        // The size is read once before the loop, so a listener registered during this dispatch
        // lies past that bound and is first called on the next event; for example, with two
        // listeners the size is 2 and only indices 0 and 1 are visited.
        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            // Null entries are skipped; because the list is raw, each element is cast to
            // FragmentLifecycleCallbacks, and an element of any other type would throw
            // ClassCastException here.
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onActivityCreated(f, bundle);
        }
    }

    /**
     * Same pattern as onActivityCreated; a listener registered twice sits in two entries and so
     * receives the attach event twice.
     */
    public static void onAttach(Fragment f, Context context) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onAttach(f, context);
        }
    }

    public static void onCreate(Fragment f, Bundle bundle) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onCreate(f, bundle);
        }
    }

    /**
     * Forwards to onDestory, spelled as in the interface, so implementations must override that
     * exact name to be reached.
     */
    public static void onDestory(Fragment f) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onDestory(f);
        }
    }

    public static void onDestroyView(Fragment f) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onDestroyView(f);
        }
    }

    public static void onDetach(Fragment f) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onDetach(f);
        }
    }

    /**
     * The hidden flag is passed through unchanged, so every listener sees the same value for one
     * call.
     */
    public static void onHiddenChanged(Fragment f, boolean hidden) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onHiddenChanged(f, hidden);
        }
    }

    public static void onPause(Fragment f) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onPause(f);
        }
    }

    public static void onResume(Fragment f) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onResume(f);
        }
    }

    /**
     * Every listener receives the same Bundle reference, so values one listener puts into it are
     * visible to the listeners after it in the list.
     */
    public static void onSaveInstanceState(Fragment f, Bundle bundle) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onSaveInstanceState(f, bundle);
        }
    }

    public static void onStart(Fragment f) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onStart(f);
        }
    }

    /**
     * Like the other dispatchers, this returns only after every listener has run, and an exception
     * from one listener stops the loop before the later ones.
     */
    public static void onStop(Fragment f) {
        FragmentLifecycleCallbacksManager manager = FragmentLifecycleCallbacksManager.getInstance();

        for (int i = 0, size = manager.getCallbacksList().size(); i < size; i++) {
            if (manager.getCallbacksList().get(i) != null)
                ((FragmentLifecycleCallbacks) manager.getCallbacksList().get(i)).onStop(f);
        }
    }
}
