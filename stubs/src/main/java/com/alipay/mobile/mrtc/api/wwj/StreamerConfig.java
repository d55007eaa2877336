/*
 * Stand-in for the real-time video SDK (com.alipay.mobile.mrtc, the ARTVC streaming bundle that the
 * app downloads on demand as "mobile-mrtc-mrtc"; code of its maker that the build cannot have). Only the
 * members the project calls.
 * What a toy machine stream is opened with: the machine (room) id, the user, the business and its
 * signature, and whether statistics are sent.
 */
package com.alipay.mobile.mrtc.api.wwj;

public class StreamerConfig {
    public final String mRoomId;
    public String mUid;
    public String mBizName;
    public String mSubBiz;
    public String mSignature;
    public int enableStats;

    public StreamerConfig(String roomId) {
        this.mRoomId = roomId;
    }
}
