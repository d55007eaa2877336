/*
 * Result of getPresentMsg: the common result plus the gift list, whether a password is needed and
 * of what type, and the relationId that PresentPassReq also holds.
 */
package com.alipay.kabaoprod.biz.mwallet.manager.present.result;

import com.alipay.kabaoprod.biz.shared.result.KabaoCommonResult;

import java.io.Serializable;
import java.util.List;

public class PresentMsgResult extends KabaoCommonResult implements Serializable {

    public String            protocolContent;               // 语音通知内容
    public List           presentInfoList;            // 红包列表
    /**
     * Primitive, so it reads false when never set.
     */
    public boolean           needPass;                   // 是否需要口令
    public String            passwordType;               // 如果需要口令，口令的类型
    public String            relationId;                   // 关系id
    public boolean           newPresent;
}
