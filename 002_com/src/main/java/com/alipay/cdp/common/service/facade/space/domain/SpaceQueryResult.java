/*
 * Query reply that adds log ids and the list of spaces to the shared status fields.
 */
package com.alipay.cdp.common.service.facade.space.domain;

import com.alipay.cdp.common.service.facade.common.Result;

import java.io.Serializable;
import java.util.List;

public class SpaceQueryResult extends Result implements Serializable {

    /**
     * 全局操作记录的id
     */
    public long				globalOpLogId;

    /**
     * 用户所有配置 变更的记录id
     */
    public long				userOpLogId;

    public List<SpaceInfo>	spaceInfoList;

    /**
     * Prints only the fields declared here; resultCode, resultDesc and success from Result are not
     * shown.
     */
    @Override
    public String toString() {
        return "SpaceQueryResult{" +
            "globalOpLogId=" + globalOpLogId +
            ", userOpLogId=" + userOpLogId +
            ", spaceInfoList=" + spaceInfoList +
            '}';
    }
}
