/*
 * Background loader for a weakly held BaseSelectActivity. It resolves the preselected items once
 * per loader instance, then passes the activity's isReady flag to onChooseModeChanged when the
 * load finishes.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import com.alipay.mobile.personalbase.util.SocialLoader;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;

import java.lang.ref.WeakReference;

public class SelectDataLoader extends SocialLoader {
    private WeakReference<BaseSelectActivity> activityRef;
    private boolean initialLoadStarted;

    public SelectDataLoader(BaseSelectActivity activity) {
        this.activityRef = new WeakReference(activity);
    }

    @Override
    public Object loadInBackground() {
        BaseSelectActivity ta = this.activityRef.get();
        if (ta == null || ta.isFinishing()) {
            // A collected or finishing activity yields false, and onFinish then skips delivery
            // because the same check fails again.
            return Boolean.valueOf(false);
        }
        // The flag makes resolveSelectedItems run only on this loader's first load; later loads
        // only read isReady again.
        if (!this.initialLoadStarted) {
            this.initialLoadStarted = true;
            ta.resolveSelectedItems();
        }
        Boolean isReady = ta.isReady();
        return isReady;
    }

    @Override
    public void onFinish(Object result) {
        Boolean isReady = (Boolean) result;
        BaseSelectActivity ta = this.activityRef.get();
        // Nothing is delivered if the activity was collected or is finishing by the time the load
        // ends.
        if (ta != null && !ta.isFinishing()) {
            ta.onChooseModeChanged(isReady.booleanValue());
        }
    }
}
