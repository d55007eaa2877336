/*
 * Route message asking for the marketing mask or red dot to be hidden, carrying only whether it
 * targets the channel mask.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

/**
 * 隐藏营销红点展示消息
 * */
public class MessageCloseMask extends BaseRouteMessage{
    protected boolean mIsChannelMask = false;

    public MessageCloseMask(boolean isChannelMask) {
        super();
        mIsChannelMask = isChannelMask;
    }

    public boolean isChannelMask() {
        return mIsChannelMask;
    }
}
