/*
 * Converts between the tmlife RPC responses, their stored bean forms and the cards shown in lists,
 * using fastjson. Home and settings data are stored as the whole response serialized to a JSON
 * string and are read back by parsing that string. Messages are parsed from their msgContent JSON
 * into dynamics info, which convertToCard maps to a BaseCard. Every method returns null for null
 * input, and the parse methods also return null after logging a parse failure.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.converter;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.utils.LogCatUtil;
import com.alipay.mobile.life.model.bean.TMLifeHomeInfo;
import com.alipay.mobile.life.model.bean.TMLifeHomeMsg;
import com.alipay.mobile.life.model.bean.TMLifeMerchantsMsg;
import com.alipay.mobile.life.model.bean.TMLifeSettingInfo;
import com.alipay.mobile.pubsvc.app.util.PubSvcUtil;
import com.alipay.mobile.socialcardwidget.db.model.BaseCard;
import com.alipay.publiccore.client.tmlife.pb.TmLifeDynamicsDetailInfo;
import com.alipay.publiccore.client.tmlife.pb.TmLifeHomeResponse;
import com.alipay.publiccore.client.tmlife.response.TmLifeQuerySettingsResponse;

/** 用于类型之间的转换 */
public final class BeanConverter {

    /** tmlife首页response转HomeInfo */
    public static TMLifeHomeInfo convertToHomeInfo(TmLifeHomeResponse response) {
        if (response == null || response.appInfo == null) {
            return null;
        }
        TMLifeHomeInfo homeInfo = new TMLifeHomeInfo();
        // homeInfo holds the full response as JSON so that convertToHomeResponse can restore it;
        // the current user id is attached at conversion time.
        homeInfo.publicId = response.appInfo.appId;
        homeInfo.homeInfo = JSON.toJSONString(response);
        homeInfo.userId = PubSvcUtil.getCurrentUserId();
        
        return homeInfo;
    }

    /** TmLifeDynamicsDetailInfo转BaseCard */
    public static BaseCard convertToCard(TmLifeDynamicsDetailInfo info) {
        if (info == null) {
            return null;
        }
        
        BaseCard card = new BaseCard();
        // The message id serves as both card id and client card id, which the adapter's removal
        // and position lookups match against.
        card.cardId = info.msgId;
        card.clientCardId = info.msgId;
        card.templateId = info.templateId;
        card.templateData = info.tempData;
        card.createTime = info.createTime;
        // ext is a one-field JSON object carrying the publicId, the key the adapter's follow
        // update looks cards up by; getAndParseExtMap is then called with its result discarded.
        card.ext = "{\"publicId\":\"" + info.publicId + "\"}";
        card.getAndParseExtMap();
        
        return card;
    }
    
    /** TmLifeDynamicsDetailInfo转BaseCard */
    public static BaseCard convertToCardWithState(TmLifeDynamicsDetailInfo info, int state) {
        BaseCard card = convertToCard(info);
        if (card != null) {
            // State is set only on a converted card; null info stays null.
            card.state = state;
        }
        
        return card;
    }
    
    /** TMLifeHomeMsg转TmLifeDynamicsDetailInfo */
    public static TmLifeDynamicsDetailInfo convertHomeMsgToDynamics(TMLifeHomeMsg msg) {
        if (msg == null) {
            return null;
        }

        TmLifeDynamicsDetailInfo info = null;
        try {
            // Any Throwable from parsing, such as malformed msgContent, is logged and yields null,
            // so callers must handle null.
            info = JSON.parseObject(msg.msgContent, TmLifeDynamicsDetailInfo.class);
        } catch(Throwable e) {
            LogCatUtil.error("PP_BeanConverter", e);
        }
        
        return info;
    }

    /** TMLifeMerchantsMsg转TmLifeDynamicsDetailInfo */
    public static TmLifeDynamicsDetailInfo convertMerchantsMsgToDynamics(TMLifeMerchantsMsg msg) {
        if (msg == null) {
            return null;
        }

        TmLifeDynamicsDetailInfo info = null;
        try {
            // Merchant messages follow the same handling as home messages.
            info = JSON.parseObject(msg.msgContent, TmLifeDynamicsDetailInfo.class);
        } catch(Throwable e) {
            LogCatUtil.error("PP_BeanConverter", e);
        }
        
        return info;
    }

    /** HomeInfo转TmLifeHomeResponse */
    public static TmLifeHomeResponse convertToHomeResponse(TMLifeHomeInfo info) {
        if (info == null) {
            return null;
        }

        TmLifeHomeResponse response = null;
        try {
            // Reverses convertToHomeInfo by parsing the stored JSON string.
            response = JSON.parseObject(info.homeInfo, TmLifeHomeResponse.class);
        } catch(Throwable e) {
            LogCatUtil.error("PP_BeanConverter", e);
        }
        
        return response;
    }
    
    /** TMLifeSettingInfo转settingsResponse */
    public static TmLifeQuerySettingsResponse convertToSettingsResponse(TMLifeSettingInfo info) {
        if (info == null) {
            return null;
        }

        TmLifeQuerySettingsResponse response = null;
        try {
            // settingInfo is parsed back the same way, with failures logged and turned into null.
            response = JSON.parseObject(info.settingInfo, TmLifeQuerySettingsResponse.class);
        } catch(Throwable e) {
            LogCatUtil.error("PP_BeanConverter", e);
        }
        
        return response;
    }
}
