/*
 * Query response carrying the matched spaces plus global and per-user operation log ids, extending
 * the shared Result type.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import com.alipay.cdp.common.service.facade.common.Result;

import java.io.Serializable;
import java.util.List;

public class SpaceQueryResult extends Result implements Serializable {
    public long globalOpLogId;
    public List<SpaceInfo> spaceInfoList;
    public long userOpLogId;

    @Override
    public String toString() {
        return "SpaceQueryResult{globalOpLogId=" + this.globalOpLogId + ", userOpLogId=" + this.userOpLogId + ", spaceInfoList=" + this.spaceInfoList + '}';
    }
}
