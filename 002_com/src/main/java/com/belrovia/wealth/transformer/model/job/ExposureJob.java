/*
 * A job of type EXPOSURE_JOB that also carries the view being exposed and whether the run comes
 * from a back-to-front resume refresh. The cell id becomes the job id and tpl becomes the source.
 */
package com.belrovia.wealth.transformer.model.job;

import android.view.View;

public class ExposureJob extends TfJob {
    private final View mView;

    /**
     * 是否是后台切前台触发的刷新
     */
    private final boolean isBackResumeRefresh;


    /**
     * Defaults the resume flag to false.
     */
    public ExposureJob(View view, String cellId, String tpl, Runnable task) {
        super(cellId, tpl, EXPOSURE_JOB, task);
        this.mView = view;
        this.isBackResumeRefresh = false;
    }

    public ExposureJob(View view, String cellId, String tpl, Runnable task, boolean isBackResumeRefresh) {
        super(cellId, tpl, EXPOSURE_JOB, task);
        this.mView = view;
        this.isBackResumeRefresh = isBackResumeRefresh;
    }

    public View getView() {
        return mView;
    }

    public boolean isBackResumeRefresh() {
        return isBackResumeRefresh;
    }
}
