package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;

/**
 * Receives lifecycle events for every fragment, not one in particular, so each method names the
 * fragment it concerns. Implementations are registered with FragmentLifecycleCallbacksManager and
 * called by FragmentLifecycleCallbacksExecution in registration order. onDestory and onDestroyView
 * are separate events, and both must be implemented.
 */
public interface FragmentLifecycleCallbacks {
    /**
     * Called when the fragment attaching context
     *
     * @param f Fragment
     * @param context Context
     */
    void onAttach(Fragment f, Context context);

    /**
     * Called when the fragment should initialize
     * @param f Fragment
     * @param savedInstanceState Bundle
     */
    void onCreate(Fragment f, Bundle savedInstanceState);

    /**
     * Called when the activity of the fragment has been created
     * @param f Fragment
     * @param savedInstanceState Bundle
     */
    void onActivityCreated(Fragment f, Bundle savedInstanceState);

    /**
     * Called when the fragment was visible
     * and going to invisible
     * @param f Fragment
     */
    void onPause(Fragment f);

    /**
     * Called when the fragment saves its instance state
     * @param f Fragment
     * @param outState Bundle
     */
    void onSaveInstanceState(Fragment f, Bundle outState);

    /**
     * Called after the fragment's onPause() method is called
     * @param f Fragment
     */
    void onStop(Fragment f);

    /**
     * Called when the fragment is resumed
     * @param f Fragment
     */
    void onResume(Fragment f);

    /**
     * Called when the fragment is started
     * @param f Fragment
     */
    void onStart(Fragment f);

    /**
     * Called after the fragment's onDestroyView() is called
     * @param f Fragment
     */
    void onDestory(Fragment f);

    /**
     * Called when the fragment is going to detached
     * @param f Fragment
     */
    void onDetach(Fragment f);

    /**
     * Called when the fragment has been called hide() or show()
     * @param f Fragment
     * @param hidden boolean
     */
    void onHiddenChanged(Fragment f, boolean hidden);

    /**
     * Called when the fragment's view hierarchy is destroyed
     * @param f Fragment
     */
    void onDestroyView(Fragment f);
}
