/*
 * Stand-in for the real-time video SDK (com.alipay.mobile.mrtc, the ARTVC streaming bundle that the
 * app downloads on demand as "mobile-mrtc-mrtc"; code of its maker that the build cannot have). Only the
 * members the project calls.
 * Hears a toy machine stream's state changes, infos and errors.
 */
package com.alipay.mobile.mrtc.api.wwj;

import android.os.Bundle;

public interface APToyMListener {
    void onStateChanged(int state, String remoteUserId, Bundle extraInfo);

    void onInfo(StreamerErrorCode code, String remoteUserId, Object extraInfo);

    void onEvent(int errorCode, String errorMsg, Bundle bundle);
}
