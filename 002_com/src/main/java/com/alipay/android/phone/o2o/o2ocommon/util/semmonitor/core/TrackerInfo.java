/*
 * Holds the sem and spm info that are attached to one view. Equality, hash code and text form look
 * only at semInfo, so two instances with equal semInfo but different spmInfo compare equal and
 * hash alike.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core;

public class TrackerInfo {
    private com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem.SemInfo semInfo;
    private com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.spm.SpmInfo spmInfo;

    public TrackerInfo() {
    }

    public boolean equals(Object other) {
        boolean result = false;
        // A null argument fails the instanceof test, so it returns false here.
        if(!(other instanceof TrackerInfo)) {
            return result;
        } else if(this == other) {
            result = true;
            return result;
        } else if(other == null) {
            result = false;
            return result;
        } else {
            TrackerInfo info = (TrackerInfo)other;
            result = true;
            // Delegates to SemInfo.equals. If both semInfo values are null, the result stays true.
            if(this.semInfo != null) {
                result = this.semInfo.equals(info.getSemInfo());
                return result;
            } else {
                if(info.getSemInfo() != null) {
                    result = false;
                }

                return result;
            }
        }
    }

    public int hashCode() {
        return semInfo != null ? semInfo.hashCode() : 0;
    }

    public com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem.SemInfo getSemInfo() {
        return this.semInfo;
    }

    public com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.spm.SpmInfo getSpmInfo() {
        return this.spmInfo;
    }

    public boolean isEmpty() {
        boolean empty;
        // The object counts as empty only when neither info is set; setting either one makes it
        // non-empty.
        if(this.semInfo == null && this.spmInfo == null) {
            empty = true;
        } else {
            empty = false;
        }

        return empty;
    }

    public void setSemInfo(com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.sem.SemInfo semInfo) {
        this.semInfo = semInfo;
    }

    public void setSpmInfo(com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.spm.SpmInfo spmInfo) {
        this.spmInfo = spmInfo;
    }

    public String toString() {
        String text;
        if(this.semInfo != null) {
            text = this.semInfo.toString();
        } else {
            // Without semInfo, this falls back to Object's default class-and-hash string.
            text = super.toString();
        }

        return text;
    }
}
