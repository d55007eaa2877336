/*
 * Wraps MainLinkRecorder for one link id: the constructor initializes the record, startRecord
 * opens a named phase and sets mIsValid, and endRecord or commitRecord close the phase only while
 * that flag is set. A cancelRecord or an earlier end therefore makes later end and commit calls do
 * nothing until the next start.
 */
package com.alipay.android.phone.o2o.o2ocommon.util;

import com.alipay.mobile.performance.mainlink.MainLinkRecorder;

public class LinkMonitorHelper {

    private String mLinkId;
    private boolean mIsValid = false;

    public LinkMonitorHelper(String id){
        mLinkId = id;
        // 每次调用都去init一下
        MainLinkRecorder.getInstance().initLinkRecord(mLinkId);
    }

    /**
     * 取消打点
     */
    public void cancelRecord() {
        mIsValid = false;
    }

    /**
     * 终止并提交上报打点
     */
    public void commitRecord(String name) {
        // Clearing the flag first makes a second commit or end a no-op.
        if (mIsValid) {
            mIsValid = false;
            MainLinkRecorder.getInstance().endLinkRecordPhase(mLinkId, name);
            MainLinkRecorder.getInstance().commitLinkRecord(mLinkId);
        }
    }

    /**
     * 终止打点
     */
    public void endRecord(String name) {
        if (mIsValid) {
            mIsValid = false;
            MainLinkRecorder.getInstance().endLinkRecordPhase(mLinkId, name);
        }
    }

    /**
     * 强制终止打点，不检查当前是否在打点
     */
    public void endRecordForce(String name) {
        // Leaves mIsValid unchanged, so a later commitRecord can still end the phase again.
        MainLinkRecorder.getInstance().endLinkRecordPhase(mLinkId, name);
    }

    /**
     * 开始打点
     */
    public void startRecord(String name) {
        mIsValid = true;
        MainLinkRecorder.getInstance().startLinkRecordPhase(mLinkId, name);
    }

}
