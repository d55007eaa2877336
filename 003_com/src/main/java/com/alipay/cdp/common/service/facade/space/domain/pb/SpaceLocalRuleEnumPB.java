/*
 * Lists the local rules a space can carry, each fixed to a wire number from 0 to 5 that getValue
 * returns. getValue reads only the constructor argument, not the ordinal, so reordering the
 * constants keeps their wire numbers.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.ProtoEnum;

/**
 * 本地规则
 */
public enum SpaceLocalRuleEnumPB implements ProtoEnum {

    /**
     * 底层lbs规则
     */
    LBS(0),
    /**
     * 点击时实时上报
     */
    FEEDBACK_CLICKREALTIMEREPORT(1),
    /**
     * 曝光时实时上报
     */
    FEEDBACK_SHOWREALTIMEREPORT(2),
    /**
     *  关闭时实时上报
     */
    FEEDBACK_CLOSEREALTIMEREPORT(3),
    /**
     * rpc时不带cache参数
     */
    RPC_WITHOUT_CACHE(4),
    /**
     * 预加载
     */
    PRELOAD(5);

    private final int value;

    private SpaceLocalRuleEnumPB(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
