/*
 * Abstract framework service declaring the message box storage contract. It covers per-user
 * insert, count, paged queries and state-filtered queries of MessageInfo records, along with
 * marking them read, deleting them and clearing them. It also covers bill-menu values and an
 * unsubscribe list. Every method is abstract, so all behavior lives in a subclass. Lists are raw
 * types, so callers must cast their elements.
 */
package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.android.phone.messageboxstatic.api.model.MessageInfo;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.socialcardwidget.base.model.HomeMsgData;

import java.util.ArrayList;
import java.util.List;

public abstract class MsgboxInfoService extends ExternalService {

    public abstract void insertMessageInfo(String userId, MessageInfo messageInfo);

    public abstract long queryMessageInfoCount(String userId);

    /**
     * Paging uses a long offset and a long count, not a page number.
     */
    public abstract List queryMsginfoByOffset(String userId, long offSet, long num);

    public abstract List queryMsgByStatus(String userId, String msgState);

    public abstract ArrayList queryMsgIdListByStatus(String userId, String msgState);

    public abstract MessageInfo queryLatestMsgByStatus(String userId, String msgState, String msgType);

    public abstract int readMsgById(String msgId, String userId);

    public abstract HomeMsgData queryHomeMsgData(String userId, String msgId);

    public abstract int readAllMsg(String userId);

    public abstract int deleteByServiceCode(String userId, String serviceCode, String menuId);

    public abstract int deleteMsgById(String msgId, String userId);

    /**
     * Every argument, including hiddenSum, is passed as a String.
     */
    public abstract int updateHiddenSumByServiceCode(String userId, String msgState, String serviceCode, String hiddenSum);

    public abstract void updateHomeMsgData(String userId, String serviceDesc);

    public abstract int clearMessageInfo(String userId);

    /**
     * Takes no userId, and returns a long, unlike the int results of the other deletes.
     */
    public abstract long clearMessageBeforeTime(long timestamp);

    /**
     * None of the bill-menu flag or data methods take a userId.
     */
    public abstract boolean saveBillMenuNeedUpdate(boolean flag);

    public abstract boolean getBillMenuNeedUpdate();

    public abstract boolean saveBillMenuData(String menuInfo);

    public abstract String getBillMenuData();

    public abstract List getUnSubscribeList(String userId);

    public abstract boolean saveUnSubscribeList(List list);

    public abstract int deleteUnSubscribeByServiceCode(String userId, String serviceCode);

    public abstract int clearAllSubscribe(String userId);
}
