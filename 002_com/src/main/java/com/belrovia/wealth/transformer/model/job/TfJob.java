/*
 * Describes a unit of work: an id, a source, a type string and the Runnable itself. All four
 * fields can be changed through setters, and nothing here runs the Runnable or checks the type.
 */
package com.belrovia.wealth.transformer.model.job;

public class TfJob {
    /**
     * These are the type values the shown code uses. mType is a plain String, so any other value
     * is accepted too.
     */
    public static final String NORMAL_JOB = "NORMAL_JOB";
    public static final String EXPOSURE_JOB = "EXPOSURE_JOB"; // 曝光的job

    private String mJobId;
    private String mSource;
    private String mType;
    private Runnable mJobRunnable;

    public TfJob(String jobId, String source, String type, Runnable jobRunnable) {
        this.mJobId = jobId;
        this.mSource = source;
        this.mType = type;
        this.mJobRunnable = jobRunnable;
    }

    public String getJobId() {
        return mJobId;
    }

    public Runnable getJobRunnable() {
        return mJobRunnable;
    }

    public String getSource() {
        return mSource;
    }

    public String getType() {
        return mType;
    }

    public void setJobId(String mJobId) {
        this.mJobId = mJobId;
    }

    public void setJobRunnable(Runnable mJobRunnable) {
        this.mJobRunnable = mJobRunnable;
    }

    public void setSource(String mSource) {
        this.mSource = mSource;
    }

    public void setType(String mType) {
        this.mType = mType;
    }

    @Override
    public String toString() {
        // Yields for example [jobId]:c1[source]:t1[type]:NORMAL_JOB, and prints null fields as
        // null.
        StringBuilder sb = new StringBuilder();
        sb.append("[jobId]:").append(mJobId)
                .append("[source]:").append(mSource)
                .append("[type]:").append(mType);
        return sb.toString();
    }
}
