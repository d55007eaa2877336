/*
 * Tracks activities in a map that is keyed by each activity's toString text and holds weak
 * references to them. recordActivity adds an entry only for a new key, then prunes entries whose
 * activity has been collected. destroy finishes each live activity that is not already finishing,
 * except one excluded activity, and sends each finish through FrameworkPointcutCall before, around
 * and after hooks. It then empties the map. Both methods lock on the class object, which is the
 * same lock used for lazy singleton creation.
 */
package com.alipay.mobile.framework.app.ui;

import android.app.Activity;
import android.util.Pair;

import com.alipay.mobile.aspect.FrameworkPointcutCall;
import com.alipay.mobile.quinox.utils.TraceLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ActivityCollections {

    /**
     * Maps activity toString text to an ActivityCollections$ActivityRef. The methods shown read
     * and change it only while holding the class lock.
     */
    private Map activityRefs;
    /**
     * volatile lets the double-checked locking in createInstance and getInstance publish a fully
     * built instance to other threads.
     */
    private volatile static ActivityCollections instance = null;

    private ActivityCollections(){
        activityRefs = new HashMap();
    }

    /**
     * Lazily builds the shared instance. The second null check inside the lock stops two racing
     * threads from each creating one.
     */
    public static ActivityCollections createInstance(){
        if( instance == null){
            synchronized (ActivityCollections.class) {
                if( instance == null){
                    instance = new ActivityCollections();
                }
            }
        }
        return instance;
    }

    /**
     * Does the same lazy creation as createInstance, so either can be called first and both return
     * the same object.
     */
    public static ActivityCollections getInstance(){
        if( instance == null){
            synchronized (ActivityCollections.class) {
                if( instance == null){
                    instance = new ActivityCollections();
                }
            }
        }
        return instance;
    }

    public void recordActivity(Activity activity){
        synchronized (ActivityCollections.class){
            if( activity == null)
                return;
            // Because of the containsKey check below, recording the same activity twice keeps the
            // first reference rather than replacing it.
            String key = activity.toString();

            TraceLogger.v("ActivityCollections", "recordActivity(key="+key+")");
            //remember activity
            if (!activityRefs.containsKey(key)){
                activityRefs.put(key,new ActivityCollections$ActivityRef(this,activity));
            }
            //remove useless activity
            List<String> uselessKeys = new ArrayList<String>();
            // Stale keys are gathered first and removed after the loop, because removing from the
            // HashMap during keySet iteration would throw ConcurrentModificationException.
            for(Iterator it = activityRefs.keySet().iterator(); it.hasNext();){
                String Key = (String)it.next();
                ActivityCollections$ActivityRef ref = (ActivityCollections$ActivityRef)activityRefs.get(Key);
                Activity refActivity = (Activity)ref.get();
                // A null referent means the activity was garbage collected, so its entry is stale.
                if( refActivity == null){
                    uselessKeys.add(Key);
                }
            }
            for(String uselessKey : uselessKeys){
                activityRefs.remove(uselessKey);
            }
        }
    }

    /**
     * Does nothing when there is no instance or the map is empty. Otherwise every entry is
     * cleared, including the skipped ones, so the excluded activity is no longer tracked.
     */
    public static void destroy(Activity dontFinishedActivity) {
        synchronized (ActivityCollections.class) {
            if( instance != null
                    && instance.activityRefs != null
                    && !instance.activityRefs.values().isEmpty()) {
                for (Object object : instance.activityRefs.values()) {
                    ActivityCollections$ActivityRef activityRef = (ActivityCollections$ActivityRef) object;
                    Activity activity = (Activity) activityRef.get();
                    // Skips collected activities, ones already finishing and the excluded one. For
                    // example, destroy(current) finishes every other live screen but leaves
                    // current open.
                    if (activity != null && !activity.isFinishing() && activity != dontFinishedActivity) {
                        if( activity instanceof BaseActivity){
                            Object obj = activity;
                            Object[] args = new Object[0];
                            FrameworkPointcutCall.onCallBefore("void com.alipay.mobile.framework.app.ui.BaseActivity.finish()", obj, args);
                            // The around hook can take over the call: if it returns a pair whose
                            // first value is true, finish() is not called here.
                            Pair<Boolean,Object> ret = FrameworkPointcutCall.onCallAround("void com.alipay.mobile.framework.app.ui.BaseActivity.finish()", obj, args);
                            if( ret == null || !(Boolean)ret.first) {
                                ((BaseActivity) activity).finish();
                                // obj is nulled after a direct finish, so the after hook gets null
                                // in that case and gets the activity only when the around hook
                                // handled it.
                                obj = null;
                            }
                            FrameworkPointcutCall.onCallAfter("void com.alipay.mobile.framework.app.ui.BaseActivity.finish()", obj, args);
                        } else if ( activity instanceof BaseFragmentActivity){
                            Object obj = activity;
                            Object[] args = new Object[0];
                            FrameworkPointcutCall.onCallBefore("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()", obj, args);
                            Pair<Boolean,Object> ret = FrameworkPointcutCall.onCallAround("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()", obj, args);
                            if( ret == null || !(Boolean)ret.first) {
                                ((BaseFragmentActivity) activity).finish();
                                obj = null;
                            }
                            FrameworkPointcutCall.onCallAfter("void com.alipay.mobile.framework.app.ui.BaseFragmentActivity.finish()", obj, args);
                        } else {
                            // other activities are finished too, with no pointcut signature
                            Object obj = activity;
                            Object[] args = new Object[0];
                            FrameworkPointcutCall.onCallBefore((String) null, obj, args);
                            Pair<Boolean,Object> ret = FrameworkPointcutCall.onCallAround((String) null, obj, args);
                            // Same rule as the branches above: finish() runs unless the around
                            // hook reports that it handled the call.
                            if( ret == null || !(Boolean)ret.first) {
                                activity.finish();
                                obj = null;
                            }
                            FrameworkPointcutCall.onCallAfter((String) null, obj, args);
                        }
                    }
                }
                //clear activity refs
                instance.activityRefs.clear();
            }
        }
    }

}
