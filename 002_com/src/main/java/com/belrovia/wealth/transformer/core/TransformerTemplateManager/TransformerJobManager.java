/*
 * Holds tasks posted by cells and runs exposure tasks once their view shows inside the list's
 * visible vertical range. postExposureJob filters by config, type and already-exposed id, then
 * stores the job by id. After setResumeDone, and while scroll state is 0, it also schedules
 * doExposureJob. doExposureJob runs each visible job once, records its id and parks it for
 * recycling. onPause forgets the exposed ids and puts recycled jobs back, so they can fire again
 * on a later visit. setConfigInfo must come before postExposureJob, which reads mConfigInfo
 * without a null check.
 */
package com.belrovia.wealth.transformer.core.TransformerTemplateManager;

import android.support.v4.view.ViewCompat;
import android.text.TextUtils;
import android.view.View;

import com.belrovia.wealth.transformer.config.TransformerConfigInfo;
import com.belrovia.wealth.transformer.log.TFLogger;
import com.belrovia.wealth.transformer.model.job.ExposureJob;
import com.belrovia.wealth.transformer.model.job.TfJob;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class TransformerJobManager {
    private static final String TAG = "TransformerJobManager";
    private boolean isResumeDone = false;
    /**
     * Set from outside through setScrollState. Only the value 0 lets postExposureJob start an
     * exposure pass at once.
     */
    private int mScrollState;

    // 普通任务
    private List mNormalJobList = new ArrayList<TfJob>();

    // 曝光任务
    private Map mExposureJobMap;
    /**
     * Jobs already exposed during this visit, keyed by job id, kept so onPause can queue them
     * again.
     */
    private Map mRecyclerExJobMap;
    /**
     * Ids exposed since the last onPause or forceClear. Repeats are dropped both when posting and
     * when scanning.
     */
    private Set mHasExposureSet;

    TransformerConfigInfo mConfigInfo;

    /**
     * Jobs flagged for back-resume refresh are not kept, so they are gone after their first
     * exposure.
     */
    private void recycleExposureJob(ExposureJob exposureJob) {
        if (!exposureJob.isBackResumeRefresh()) {
            mRecyclerExJobMap.put(exposureJob.getJobId(), exposureJob);
        }
    }

    public void doExposureJob(final View view) {
        TFLogger.info(TAG, "doExposureJob begin.");
        int[] location = new int[2];
        view.getLocationInWindow(location);

        // When the list's own top sits at window y 0, the whole pass is skipped and every pending
        // job stays queued.
        if (location[1] == 0)
            return;

        int[] locationJob = new int[2];
        Iterator<?> entries = mExposureJobMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // 已曝光过的任务直接移除
            if (mHasExposureSet.contains(entry.getKey())) {
                // Removal goes through the iterator, because removing from the map while iterating
                // its entry set would throw ConcurrentModificationException.
                entries.remove();
                TFLogger.error(TAG, "repeat exposure job");
                continue;
            }

            locationJob[0] = 0;
            locationJob[1] = 0;
            ExposureJob exposureJob = (ExposureJob) entry.getValue();
            exposureJob.getView().getLocationInWindow(locationJob);
            String info = "jobId: " + exposureJob.getJobId() +
                    ", jobTag: " + exposureJob.getSource() +
                    ", location1: " + locationJob[1] +
                    ", isVisible: " + exposureJob.getView().isShown() +
                    ", isAttachToWindow: " + ViewCompat.isAttachedToWindow(exposureJob.getView()) +
                    ", isDirty: " + exposureJob.getView().isDirty() +
                    "///, pageSize1: " + location[1] + ", pageHeight: " + view.getHeight();
            TFLogger.info(TAG, info);

            // A job fires when its view is shown and its top y lies within the list's window span.
            // Example: list top 200, height 1000. A view at y 900 fires, one at y 1300 waits for a
            // later pass, and y 0 never counts.
            if (exposureJob.getView().isShown()
                    && (locationJob[1] != 0) && (locationJob[1] >= location[1])
                    && (locationJob[1] <= location[1] + view.getHeight())) {
                Runnable runnable = exposureJob.getJobRunnable();
                // The task runs synchronously on the calling thread, before its id is recorded.
                runnable.run();
                TFLogger.info(TAG, exposureJob.getSource() + " has done.");
                mHasExposureSet.add(entry.getKey());
                recycleExposureJob(exposureJob);
                entries.remove();
            }
        }
    }

    /**
     * Only the exposed-id set is emptied, so pending and recycled jobs stay, and their ids can be
     * exposed again.
     */
    public void forceClear() {
        if (mHasExposureSet != null)
            mHasExposureSet.clear();
    }

    TransformerJobManager() {
        mExposureJobMap = new HashMap<String, ExposureJob>();
        mRecyclerExJobMap = new HashMap<String, ExposureJob>();
        mHasExposureSet = new HashSet<String>();
    }

    public void onDestroy() {
        if (mNormalJobList != null)
            mNormalJobList.clear();
        if (mExposureJobMap != null)
            mExposureJobMap.clear();
        if (mRecyclerExJobMap != null)
            mRecyclerExJobMap.clear();
        if (mHasExposureSet != null)
            mHasExposureSet.clear();
    }

    /**
     * The order matters: the ids are cleared first, so the jobs moved back below are not dropped
     * as repeats on the next scan.
     */
    public void onPause() {
        mHasExposureSet.clear();
        TFLogger.info(TAG, "onPause, has exposure set: " + mHasExposureSet.size());

        Iterator entries = mRecyclerExJobMap.entrySet().iterator();
        while (entries.hasNext()) {
            Map.Entry entry = (Map.Entry) entries.next();
            // A recycled job replaces any pending job posted under the same id.
            mExposureJobMap.put(entry.getKey(), entry.getValue());
        }
        mRecyclerExJobMap.clear();
    }

    public void postExposureJob(final ExposureJob exposureJob) {
        if (!mConfigInfo.isAutoExposure()) {
            TFLogger.warn(TAG, "auto exposure is not supported, postExposureJob discard");
            return;
        }

        if (!TextUtils.equals(exposureJob.getType(), "EXPOSURE_JOB")) {
            TFLogger.warn(TAG, "type is not supported, postExposureJob discard: " + exposureJob.getType());
            return;
        }

        // 已曝光过的任务不再重复曝光
        if (mHasExposureSet.contains(exposureJob.getJobId())) {
            TFLogger.warn(TAG, "has been exposed, postExposureJob discard: " + exposureJob.getJobId());
            return;
        }

        String info = "postExposureJob, id: " + exposureJob.getJobId() +
                ", isResumeDone: " + isResumeDone +
                ", scrollState: " + mScrollState;
        TFLogger.info(TAG, info);
        mExposureJobMap.put(exposureJob.getJobId(), exposureJob);

        // Otherwise the job just waits in mExposureJobMap until doExposureJob is called again.
        if (isResumeDone && (mScrollState == 0)) {
            TFLogger.info(TAG, "postExposureJob to do exposure job");
            // Posting defers the scan to the UI thread's queue. The scan measures against the
            // helper's adapter view, not the job's view.
            exposureJob.getView().post(new Runnable() {
                @Override
                public void run() {
                    doExposureJob(mConfigInfo.getExposureHelper().getAdapterView());
                }
            });
        }
    }

    /**
     * Only NORMAL_JOB tasks are kept; any other type is logged and dropped.
     */
    public void postJob(TfJob tfJob) {
        if (!TextUtils.equals(tfJob.getType(), "NORMAL_JOB")) {
            TFLogger.error(TAG, "postNormalJob discard: " + tfJob.getType());
            return;
        }

        mNormalJobList.add(tfJob);
    }

    void setConfigInfo(TransformerConfigInfo configInfo) {
        mConfigInfo = configInfo;
    }

    /**
     * The flag is only ever set, never cleared, in this class.
     */
    void setResumeDone() {
        TFLogger.info(TAG, "[onResume is done]");
        isResumeDone = true;
    }

    void setScrollState(int mScrollState) {
        this.mScrollState = mScrollState;
    }
}
