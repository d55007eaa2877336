// Stand-in for the TSM vendor's agent (the client of the trusted service manager that installs and
// deletes applets on the phone's secure element; the vendor's SDK and its TSM server are not in
// the build). Only the members the project calls. As with the Open Mobile API stand-ins, this
// handset has no secure element: the service cannot start, nothing is launched, no applet is
// installed and there is no access right. The caller's lock is notified when the service gives up,
// so nobody waits for a launch that never comes.
package com.alipay.android.phone.seauthenticator.iotauth.tsm;

import android.content.Context;

public class YunTrustAgent {
    /** initService's result when the service is connected. */
    public static final int STATUS_CONNECTED = 100;
    /** initService's result when there is no secure element service. */
    public static final int STATUS_NO_SERVICE = -1;

    private static YunTrustAgent sInstance;

    /** 0 when the last launch succeeded; -1 before any and after a failed one. */
    private int mCurrentStatus = -1;

    /** Sends the agent's data to the TSM server and gives back the server's answer. */
    public interface UploadTSMData {
        String upload(String data);
    }

    private YunTrustAgent() {
    }

    public static synchronized YunTrustAgent getInstance() {
        if (sInstance == null) {
            sInstance = new YunTrustAgent();
        }
        return sInstance;
    }

    /**
     * Connects to the secure element service; the lock is notified once the agent is done. There
     * is none here, so the lock is notified at once.
     */
    public int initService(Context context, Object lock) {
        mCurrentStatus = -1;
        synchronized (lock) {
            lock.notifyAll();
        }
        return STATUS_NO_SERVICE;
    }

    /** Runs the TSM script at url; without a connected service it cannot run. */
    public void launch(String url, UploadTSMData uploader) {
        throw new IllegalStateException("no secure element service");
    }

    public int getCurrentStatus() {
        return mCurrentStatus;
    }

    public boolean isHasRightAccess() {
        return false;
    }

    public void release() {
    }
}
