package com.alipay.mobile.monitor.track;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.behavor.Behavor;

/**
 * What the auto tracker asks of the framework that hosts the activities: an activity's app, its
 * source, its track id and its place in the app's activity stack; it may also add to each
 * behaviour the tracker writes, and is told when the tracker starts.
 */
public interface AutoTrackerAdapter {

    /** The activity at the index in the stack of the activity's app, or null. */
    Activity getActivityAt(Activity activity, int index);

    /** The activity's own track id, or null when it has none. */
    String getActivityTrackId(Activity activity);

    /** The id of the app the activity belongs to, or null. */
    String getAppId(Activity activity);

    /** The id of what started the activity's app, or null. */
    String getSourceId(Activity activity);

    /** How many activities the activity's app has started. */
    int getStartActivityCount(Activity activity);

    /** Called with each behaviour before the tracker writes it. */
    void onAssembleBehavior(Behavor behavor);

    /** Called once the tracker has started, with the integrator it tracks pages with. */
    void onTrackIntegratorInit(TrackIntegrator component);
}
