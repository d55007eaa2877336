/*
 * Connects the auto-tracking monitor to the framework's activity model. For a given Activity,
 * findActivityApplication resolves the owning ActivityApplication, and the getters read the app
 * id, source id, activity at an index and start count from it. They fall back to null or 0 when
 * the activity is neither a BaseActivity nor a BaseFragmentActivity, or when it has no
 * application. It also tags behaviors with a lag marker while smoothness sampling runs, and
 * creates the TrackAgentManager singleton when the integrator initializes.
 */
package com.alipay.mobile.tianyanadapter.autotracker;

import android.app.Activity;

import com.alipay.mobile.common.logging.api.behavor.Behavor;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.ActivityTrackable;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.monitor.api.MonitorFactory;
import com.alipay.mobile.monitor.track.AutoTrackerAdapter;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.tianyanadapter.autotracker.agent.TrackAgentManager;

public class AutoTrackerAdapterImpl implements AutoTrackerAdapter {
    @Override
    public Activity getActivityAt(Activity activity, int i) {
        Activity returnActivity = null;
        // The index is passed through unchanged to the application's own activity lookup; no
        // application means null without consulting the index.
        ActivityApplication activityApplication = findActivityApplication(activity);
        if (activityApplication != null) {
            returnActivity = activityApplication.getActivityAt(i);
        }
        return returnActivity;
    }

    @Override
    public String getActivityTrackId(Activity activity) {
        String result = null;
        // Activities that do not implement ActivityTrackable yield null rather than failing the
        // cast.
        if (activity instanceof ActivityTrackable) {
            result = ((ActivityTrackable) activity).getActivityTrackId();
        }
        return result;
    }

    @Override
    public String getAppId(Activity activity) {
        String result = null;
        ActivityApplication activityApplication = findActivityApplication(activity);
        if (activityApplication != null) {
            result = activityApplication.getAppId();
        }
        return result;
    }

    /**
     * 根据activity获取对应的ActivityApplication
     */
    private static ActivityApplication findActivityApplication(Activity activity) {
        // BaseActivity is tested before BaseFragmentActivity; instanceof is false for null, so a
        // null activity also yields null.
        ActivityApplication activityApplication = null;
        if (activity instanceof BaseActivity) {
            activityApplication = ((BaseActivity) activity).getActivityApplication();
        } else if (activity instanceof BaseFragmentActivity) {
            activityApplication = ((BaseFragmentActivity) activity).getActivityApplication();
        }
        return activityApplication;
    }

    @Override
    public String getSourceId(Activity activity) {
        String result = null;
        ActivityApplication activityApplication = findActivityApplication(activity);
        if (activityApplication != null) {
            result = activityApplication.getSourceId();
        }
        return result;
    }

    @Override
    public int getStartActivityCount(Activity activity) {
        // Zero is returned both when no application is found and when the real count is zero, so
        // callers cannot tell these cases apart.
        int count = 0;
        ActivityApplication activityApplication = findActivityApplication(activity);
        if (activityApplication != null) {
            count = activityApplication.getStartActivityCount();
        }
        return count;
    }

    @Override
    public void onAssembleBehavior(Behavor behavor) {
        // The ext param is added only while smoothness sampling is active; otherwise the behavior
        // is left unchanged.
        if (MonitorFactory.getMonitorContext().isSmoothnessSampleWork()) {
            behavor.addExtParam("monitortype", "lag");
        }
    }

    /**
     * getInstance is called only for its side effect of creating the manager; the returned
     * instance is discarded.
     */
    @Override
    public void onTrackIntegratorInit(TrackIntegrator component) {
        // 初始化agent
        TrackAgentManager.getInstance();
    }
}
