/*
 * Stand-in for the real-time video SDK (com.alipay.mobile.mrtc, the ARTVC streaming bundle that the
 * app downloads on demand as "mobile-mrtc-mrtc"; code of its maker that the build cannot have). Only the
 * members the project calls.
 * The info codes a streamer reports; a remote stream was added.
 */
package com.alipay.mobile.mrtc.api.wwj;

public enum StreamerErrorCode {
    STREAMER_INFO_ON_ADD_STREAM
}
