/*
 * Request message with a community id and a params string, built by tag through fillTagValue or
 * copied from another request. equals compares both strings; hashCode combines them and caches the
 * result in the inherited hashCode field, so both fields should be set before it is first called.
 */
package com.alipay.mobilecommunity.common.service.rpc.req;

import com.squareup.wire.Message;

public final class ActionOnWallReq extends Message {

    public static final String DEFAULT_COMMUNITYID = "";
    public static final String DEFAULT_PARAMS = "";
    public static final int TAG_COMMUNITYID = 1;
    public static final int TAG_PARAMS = 2;
    public String communityId;
    public String params;

    public ActionOnWallReq() {
    }

    /**
     * A null argument yields a request with both fields null.
     */
    public ActionOnWallReq(ActionOnWallReq actiononwallreq) {
        super();
        if (actiononwallreq != null) {
            communityId = actiononwallreq.communityId;
            params = actiononwallreq.params;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof ActionOnWallReq) {
                ActionOnWallReq actiononwallreq = (ActionOnWallReq) obj;
                if (equals(communityId, actiononwallreq.communityId) && equals(params, actiononwallreq.params))
                    return true;
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only tags 1 and 2 map to fields; other tags leave the request unchanged.
     */
    public final ActionOnWallReq fillTagValue(int i, Object obj) {
        switch (i) {
            default:
                break;

            case 1: // '\001'
                communityId = (String) obj;
                break;

            case 2: // '\002'
                params = (String) obj;
                break;
        }
        return this;
    }

    @Override
    public final int hashCode() {
        int result = hashCode;
        // 0 doubles as the not-yet-computed marker, so a hash that is truly 0 is recomputed each
        // time.
        if (result == 0) {
            int communityIdHash;
            int paramsHash;
            if (communityId != null)
                communityIdHash = communityId.hashCode();
            else
                communityIdHash = 0;
            // For communityId "1" (hash 49) and params "2" (hash 50) the result is 49*37+50=1863.
            communityIdHash *= 37;
            if (params != null)
                paramsHash = params.hashCode();
            else
                paramsHash = 0;
            paramsHash += communityIdHash;
            hashCode = paramsHash;
            result = paramsHash;
        }
        return result;
    }
}
