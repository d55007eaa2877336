/*
 * Route message asking for a marketing mask to be shown. It carries the space code and object id
 * that identify the content, plus a flag marking the channel mask. All values are fixed at
 * construction and exposed only through getters.
 */
package com.alipay.android.phone.discovery.o2ohome.Marketing;

import com.alipay.android.phone.o2o.o2ocommon.model.BaseRouteMessage;

/**
 * 显示营销红点展示消息
 * */
public class MessageShowMask extends BaseRouteMessage{
    protected String mSpaceCode;
    protected String mObjectId;
    protected boolean mIsChannelMask = false;


    public MessageShowMask(String spaceCode, String objectId, boolean isChannelMask) {
        super();
        mSpaceCode = spaceCode;
        mObjectId = objectId;
        mIsChannelMask = isChannelMask;
    }

    public String getObjectId() {
        return mObjectId;
    }

    public String getSpaceCode() {
        return mSpaceCode;
    }

    public boolean isChannelMask() {
        return mIsChannelMask;
    }
}
