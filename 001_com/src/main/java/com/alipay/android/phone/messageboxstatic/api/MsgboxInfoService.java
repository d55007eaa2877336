package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.List;

public abstract class MsgboxInfoService extends ExternalService {
    public MsgboxInfoService() {
        // never true; only references ClassVerifier
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    public abstract int clearMessageInfo();

    public abstract int deleteMsgById(String msgId);

    public abstract String getBillMenuData();

    public abstract boolean getBillMenuNeedUpdate();

    public abstract boolean initMsgAppType(String appType);

    public abstract void insertMessageInfo(MessageInfo msginfo);

    public abstract long queryMessageInfoCount();

    /**
     * The status values defined in MsgboxStaticConstants are MSG_STATE_INIT and MSG_STATE_READ.
     */
    public abstract List<MessageInfo> queryMsgByStatus(String status);

    /**
     * gmtValid here has the same long type as the MessageInfo field of that name. Both arguments
     * are primitive, so neither can be null.
     */
    public abstract List<MessageInfo> queryMsginfoByOffset(long gmtValid, long offset);

    public abstract int readAllMsg();

    public abstract int readMsgById(String msgId);

    public abstract boolean saveBillMenuData(String menuLayoutData);

    public abstract boolean saveBillMenuNeedUpdate(boolean needUpdate);

    /**
     * Deletes the current user's messages received before the given time, in milliseconds, in
     * every message app type; returns how many were deleted. A time ahead of now clears them all.
     */
    public abstract long clearMessageBeforeTime(long timestamp);
}
