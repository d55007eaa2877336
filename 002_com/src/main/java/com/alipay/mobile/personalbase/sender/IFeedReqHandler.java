/*
 * Contract for feed publishing. onFeedCreated reports a new feed, onFeedStateUpdate reports its
 * moves between STATE values, and publishFeed sends it and returns a String.
 */
package com.alipay.mobile.personalbase.sender;

import android.os.Bundle;

import com.alipay.mobile.personalbase.share.inner.SocialMediaMessage;

public interface IFeedReqHandler {
    /**
     * Three result strings: success, an error that allows a retry, and an error that does not.
     */
    String RPC_SUCCEED = "succeed";
    String RPC_ERROR_RETRY = "e_retry";
    String RPC_ERROR = "e_no_retry";

    /** Where a feed's publishing stands: still sending, failed, or done. */
    enum STATE {
        FLYING,
        FAIL,
        SUCCEED
    }

    void onFeedCreated(String feedId, SocialMediaMessage source, String sceneId, String sceneId_, Bundle bundles);

    /**
     * @param state IFeedReqHandler.STATE
     */
    void onFeedStateUpdate(String feedId, SocialMediaMessage countInfo, String msgType, STATE state, String times, Bundle bundles);

    String publishFeed(String feedId, SocialMediaMessage msg, Bundle sceneId);
}
