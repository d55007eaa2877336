/*
 * On resume, inserts an AutoExpoFrameLayout between the activity's content container and its
 * views; on destroy, removes it again. Both steps act only for activity classes registered in the
 * monitor's trackedActivityClasses, and TabActivity and ActivityGroup are skipped. The other
 * lifecycle callbacks do nothing.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.exposure;

import android.app.Activity;
import android.app.ActivityGroup;
import android.app.Application;
import android.app.TabActivity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.alipay.mobile.monitor.track.spm.SpmLogCator;

class AutoExpoMonitor$ActivityLifecycleForTracker implements Application.ActivityLifecycleCallbacks {

	/**
	 * The owning monitor, whose tracked-class set is checked on every resume and destroy.
	 */
	final AutoExpoMonitor monitor;

	AutoExpoMonitor$ActivityLifecycleForTracker(AutoExpoMonitor tracker) {
		this.monitor = tracker;
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		// Destroy skips the config switch, so a wrapper installed while tracking was on is still
		// removed.
		if (activity == null || activity instanceof TabActivity
				|| activity instanceof ActivityGroup
				|| !monitor.trackedActivityClasses.contains(activity.getClass())) {
			return;
		}
		try {
			int FULL_SCREEN_CONTENT = android.R.id.content;
			ViewGroup group = (ViewGroup) activity.findViewById(FULL_SCREEN_CONTENT);
			if (group == null) {
				return;
			}
			// Only the first child is checked. Removing the wrapper also detaches the original
			// content that was moved into it.
			View view = group.getChildAt(0);
			if(!(view instanceof AutoExpoFrameLayout)){
				return;
			}
			group.removeViewAt(0);
		}catch(Exception e){
			SpmLogCator.debug(AutoExpoMonitor.TAG, "exception:"+e.toString());
		}

	}

	@Override
	public void onActivityPaused(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
		SpmLogCator.debug(AutoExpoMonitor.TAG, "AutoExpoMonitor onActivityResumed");
		if(!ConfigMgr.INSTANCE.isTrackerExposureOpen()){
			return;
		}
		if (activity == null || activity instanceof TabActivity
				|| activity instanceof ActivityGroup
				|| !monitor.trackedActivityClasses.contains(activity.getClass())) {
			return;
		}
		try {
			int FULL_SCREEN_CONTENT = android.R.id.content;
			ViewGroup group = (ViewGroup) activity.findViewById(FULL_SCREEN_CONTENT);
			if (group == null) {
				return;
			}
			// An empty container is left alone, so wrapping happens only once content exists.
			if (group.getChildCount() > 0) {
				View view = group.getChildAt(0);
				boolean exposureViewExist = view instanceof AutoExpoFrameLayout;
				// An existing wrapper means nothing more is needed, which keeps repeated resumes
				// from nesting wrappers.
				if(exposureViewExist){
					SpmLogCator.debug(AutoExpoMonitor.TAG, "no attachTrackerFrameLayout");
					return;
				}else{
					AutoExpoFrameLayout trackerFrameLayout = new AutoExpoFrameLayout(activity);
					View child = null;
					// Always taking index 0 moves the children in their original order with their
					// own layout params. The wrapper then fills the container.
					while (group.getChildCount() > 0) {
						child = group.getChildAt(0);
						group.removeViewAt(0);
						trackerFrameLayout.addView(child, child.getLayoutParams());
					}
					group.addView(trackerFrameLayout, new ViewGroup.LayoutParams(
							ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
				}
			}
		} catch (Exception e) {
			SpmLogCator.debug(AutoExpoMonitor.TAG, "exception:" + e.toString());
		}

	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}
}
