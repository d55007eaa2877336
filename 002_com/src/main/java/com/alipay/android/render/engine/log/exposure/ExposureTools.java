/*
 * Helpers that attach an Exposure to a view through a view tag, register or remove it, and
 * schedule the shared flush task.
 */
package com.alipay.android.render.engine.log.exposure;

import android.os.Handler;
import android.view.View;

import com.alipay.android.widget.fortunehome.R;

public class ExposureTools {

    public static Runnable flushTask = new ExposureFlushTask();

    public static Exposure getExposure(View view) {
        Object tag = view.getTag(R.id.id_view_exposure_tag);
        Exposure exposure = null;
        if (tag != null) {
            exposure = (Exposure) tag;
        }
        return exposure;
    }

    /**
     * Removing the pending post first debounces flushes. For example, three calls within 100 ms
     * give a single flush 100 ms after the last call.
     */
    public static void scheduleFlush(Handler handler) {
        handler.removeCallbacks(flushTask);
        handler.postDelayed(flushTask, 100);
    }


    /**
     * Registers the exposure with the root group, so the next flush checks it.
     */
    public static void bindExposure(View view, Exposure exposure) {
        view.setTag(R.id.id_view_exposure_tag, exposure);
        ExposureManager.getInstance().addExposure(exposure);
    }

    /**
     * The exposure is checked only when the group dispatches to it, not directly by the root.
     */
    public static void bindExposureToGroup(View view, Exposure exposure, ExposureGroup group) {
        view.setTag(R.id.id_view_exposure_tag, exposure);
        group.addExposure(exposure);
    }

    /**
     * Returns false when the view has no exposure. Otherwise the exposure is removed from the root
     * by key and returned to the pool.
     */
    public static boolean unbindExposure(View view) {
        Exposure exposure = getExposure(view);
        if (exposure != null) {
            ExposureManager.getInstance().removeExposure(exposure);
            ExposureManager.getInstance().recycleExposure(exposure);
            return true;
        }
        return false;
    }
}
