/*
 * Mutable result holder for a public account's settings: a feature button's name and link, the
 * result code and message, the account settings, the third-party account list and the share info.
 * No field has a default, so each stays null or zero until it is filled.
 */
package com.alipay.mobile.pubsvc.db.data;

import com.alipay.publiccore.client.model.OfficialAccountSetInfo;
import com.alipay.publiccore.client.model.ThirdPartyAccountInfo;
import com.alipay.publiccore.client.result.OfficialAccountShareInfo;

import java.util.List;

public class PubSvcSetBean {
    /* 功能按钮名称 */
    public String                      buttonName;

    /* 功能按钮链接 */
    public String                      buttonUrl;

    public String                      resultMsg;

    public int                         resultCode;

    /* 公共帐号信息 */
    public OfficialAccountSetInfo      officialAccountSetInfo;

    /* 三方公共帐号信息 */
    public List<ThirdPartyAccountInfo> thirdPartyAccountInfos;
    
    /* 公共帐号分享信息 */
    public OfficialAccountShareInfo officialAccountShareInfo;
}
