/*
 * Lists the disappearance policies for a space object, each tied to a wire number from 0 to 6 that
 * getValue returns. The number comes from the constructor argument, not the position, so a new
 * constant needs its own unused number.
 */
package com.alipay.cdp.common.service.facade.space.domain.pb;

import com.squareup.wire.ProtoEnum;

/**
 * 消失规则策略
 */
public enum SpaceObjectBehaviorEnumPB implements ProtoEnum {

    /**
     * 一直展现
     */
    ALWAYS(0),
    /**
     * 关闭即失效
     */
    CLOSE_AFTER_SHUT(1),
    /**
     * 时间到该时间即失效
     */
    CLOSE_AFTER_MOMENT(2),
    /**
     * 次数到每天控制次数即失效
     */
    CLOSE_EVERYDAY_TIMES(3),
    /**
     * 展示次数到最大次数即失效
     */
    CLOSE_AFTER_TIMES(4),
    /**
     * 点击到每天控制次数即失效
     */
    CLOSE_EVERYDAY_CLICK(5),
    /**
     * 点击次数到最大阈值即失效
     */
    CLOSE_AFTER_CLICK(6);

    private final int value;

    private SpaceObjectBehaviorEnumPB(int value) {
        this.value = value;
    }

    @Override
    public final int getValue() {
        return value;
    }
}
