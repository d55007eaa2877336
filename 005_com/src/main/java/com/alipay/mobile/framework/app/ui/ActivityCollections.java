/*
 * Keeps one process-wide registry of activities, keyed by each activity's toString() and held
 * through weak references so the registry alone does not keep them alive. recordActivity adds an
 * activity and prunes entries whose activity has been collected. destroy finishes each registered
 * activity that is still alive, not finishing and not the excepted one, then empties the registry.
 * Every access locks on the class object, so recording and destroying never interleave.
 */
package com.alipay.mobile.framework.app.ui;

import android.app.Activity;
import android.util.Pair;

import com.alipay.mobile.aspect.FrameworkPointcutCall;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

@SuppressWarnings({ "deprecation" })
public class ActivityCollections {

	// Created lazily by either createInstance or getInstance under the class lock; destroy does
	// nothing while it is still null.
	private static volatile ActivityCollections instance;
	
	// Keys are activity.toString(), so a second record of the same activity finds its key and
	// keeps the existing reference.
	private Map<String, ActivityRef> activityRefs = new HashMap<String, ActivityRef>();

	private ActivityCollections() {
	}
	
	public static ActivityCollections createInstance() {
		synchronized (ActivityCollections.class) {
			if (instance == null) {
				instance = new ActivityCollections();
			}
			return instance;
		}
	}
	
	public static void destroy(Activity except) {
		synchronized (ActivityCollections.class) {
			if (null != instance) {
				Collection<ActivityRef> refs = instance.activityRefs
						.values();
				// An empty registry skips the loop and the clear below.
				if (null != refs && !refs.isEmpty()) {
					for (ActivityRef activityRef : refs) {
						Activity activity = activityRef.get();
						if (null != activity && !activity.isFinishing() && activity != except) {
							String signature;
							if (activity instanceof BaseActivity) {
								signature = "void com.alipay.mobile.framework.app.ui.BaseActivity.finish()";
							} else if (activity instanceof BaseFragmentActivity) {
								signature = "void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()";
							} else {
								signature = null;
							}
							// finish() goes through the pointcut hooks, which may take it over
							Object[] args = new Object[0];
							// The finish goes through before, around and after hooks, with a
							// signature chosen by activity type or null for other activities.
							FrameworkPointcutCall.onCallBefore(signature, activity, args);
							Pair pair = FrameworkPointcutCall.onCallAround(signature, activity, args);
							Activity target;
							// A true first value from the around hook means the hook took over, so
							// finish() is not called here and the activity is passed to the after
							// hook; otherwise finish() runs directly and the after hook gets null.
							if (pair != null && (Boolean) pair.first) {
								target = activity;
							} else {
								activity.finish();
								target = null;
							}
							FrameworkPointcutCall.onCallAfter(signature, target, args);
						}
					}
					// Removes every entry, including the excepted activity and any already
					// finishing, so they are no longer tracked afterwards.
					instance.activityRefs.clear();
				}
			}
		}
	}

	public static ActivityCollections getInstance() {
		synchronized (ActivityCollections.class) {
			if (instance == null) {
				instance = new ActivityCollections();
			}
			return instance;
		}
	}
	
	
	public void recordActivity(Activity activity) {
		synchronized (ActivityCollections.class) {
			if (null != activity) {
				String key = activity.toString();
				TraceLogger.v("ActivityCollections", "recordActivity(" + "key=" +key + ")");
				if (!activityRefs.containsKey(key)) {
					activityRefs.put(key, new ActivityRef(this, activity));
				}
				// Collected keys are gathered first and removed after the loop, because removing
				// from the map while iterating its key set would throw
				// ConcurrentModificationException.
				Iterator<String> keys = activityRefs.keySet().iterator();
				List<String> ks = new ArrayList<String>();
				while(keys.hasNext()) {
					String k = keys.next();
					ActivityRef r = activityRefs.get(k);
					Activity a = r.get();
					if (null == a) {
						ks.add(k);
					}
				}
				for (String k : ks) {
					activityRefs.remove(k);
				}
				TraceLogger.v("ActivityCollections", "size=" + activityRefs.size() + activityRefs.toString());
			} 
		}
	}
	
static class ActivityRef extends WeakReference<Activity> {
		private final ActivityCollections collections;
		
        public ActivityRef(ActivityCollections collections, Activity referent) {
			super(referent);
			this.collections = collections;
		}
        
        public ActivityRef(ActivityCollections collections, Activity referent, ReferenceQueue<Activity> referenceQueue) {
			super(referent, referenceQueue);
			this.collections = collections;
		}

        /**
         * Shows the activity's own string while it is reachable and falls back to the reference's
         * default form once it is cleared, which keeps the size log readable.
         */
        @Override
        public String toString() {
			Activity activity = this.get();
			if (null != activity) {
				return activity.toString();
			}
			return super.toString();
        	
		}
    }
}
