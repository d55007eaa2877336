/*
 * Builds the request for accepting a friend. It fills the target ids, the remark name from the
 * local account cache and the recommendation source. It also sets three privacy fields according
 * to switches in the SOCIAL_CONTACT config. Each switch that is on copies the matching per-contact
 * setting from the contact's stored extension JSON, falling back to defaults; a field whose switch
 * is off is not assigned.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.RecommendationFriend;
import com.alipay.mobile.socialcontactsdk.contact.data.ContactExtInfoDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.model.ContactExtInfo;
import com.alipay.mobilerelation.biz.shared.req.HandleRelationReq;

import org.json.JSONException;
import org.json.JSONObject;

public class AcceptFriendsRpcUtil {
    public static HandleRelationReq createAcceptFriendRequest(String userId, String loginId,
                                                              RecommendationFriend recommendationFriend) {
        boolean shouldHideMyDymanics, shouldHideHisDymanics, shouldShowMyRealName;
        HandleRelationReq handleRelationReq = new HandleRelationReq();
        handleRelationReq.targetUserId = userId;
        handleRelationReq.alipayAccount = loginId;
        handleRelationReq.bizType = "1";

        String fremarkName = null;
        // A contact missing from the local cache sends a null remark name.
        ContactAccount contactAccount = UserIndependentCache.getCacheObj(AliAccountDaoOp.class).getAccountById(userId);
        if (contactAccount != null){
            fremarkName = contactAccount.remarkName;
        }
        
        handleRelationReq.fRemarkName = fremarkName;

        SocialConfigManager manager = SocialConfigManager.getInstance();
        JSONObject object = manager.getJSONObject("SOCIAL_CONTACT");
        if (object != null) {
            SocialLogger.info("SocialSdk_Sdk_SCM", "SOCIAL_CONTACT = " + object.toString());
        }

        if (object != null) {
            // Each switch defaults to 1 (on) when its key is absent, and all three are on when the
            // config object is missing.
            shouldShowMyRealName = object.optInt("real_name_acceptFriend", 1) == 1;
            shouldHideMyDymanics = object.optInt("hide_my_moments_acceptfriend", 1) == 1;
            shouldHideHisDymanics = object.optInt("hide_his_moments_acceptfriend", 1) == 1;
        } else {
            shouldShowMyRealName = true;
            shouldHideMyDymanics = true;
            shouldHideHisDymanics = true;
        }

        ContactExtInfoDaoOp dao = UserIndependentCache.getCacheObj(ContactExtInfoDaoOp.class);
        ContactExtInfo info = dao.getContactExtInfoById(userId);
        JSONObject jsonObject = null;
        if (info != null && !TextUtils.isEmpty(info.extSettingInfoJsonStr)) {
            try {
                // Invalid JSON is only logged; jsonObject stays null and the fields below take
                // their no-settings defaults.
                jsonObject = new JSONObject(info.extSettingInfoJsonStr);
            } catch (JSONException ex) {
                LoggerFactory.getTraceLogger().warn("SocialSdk_Sdk", ex);
            }
        }

        if (shouldHideHisDymanics) {
            // Without stored settings this is "N"; with settings lacking the key, optString yields
            // an empty string.
            handleRelationReq.hideFriendMoments = jsonObject == null ? "N" :
                    jsonObject.optString("hideFriendMoments");
        }
        if (shouldHideMyDymanics) {
            handleRelationReq.notShareMyMoments = jsonObject == null ? "N" :
                    jsonObject.optString("notShareMyMoments");
        }
        if (shouldShowMyRealName) {
            SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            MyAccountInfoModel accountInfo = socialSdkContactService.getMyAccountInfoModelByLocal();
            // The default comes from my own account: public or unknown info gives "Y", a
            // non-public one "N".
            boolean isPublicedMyRealName = accountInfo == null || accountInfo.isPublicMyRealName;
            String showRealName = isPublicedMyRealName ? "Y" : "N";
            // A non-empty per-contact hideRealName overrides that default: "Y" gives showRealName
            // "N", and any other value such as "N" gives "Y".
            if (jsonObject != null && !TextUtils.isEmpty(jsonObject.optString("hideRealName"))) {
                boolean isVisibRealName = !TextUtils.equals("Y", jsonObject.optString("hideRealName"));
                showRealName = isVisibRealName ? "Y" : "N";
            }
            handleRelationReq.showRealName = showRealName;
        }

        // 自动加好友把source传到后台
        String recommendDesc = null;
        if (recommendationFriend != null) {
            recommendDesc = recommendationFriend.sourceDec;
        }
        // source is null when no recommendation is given.
        handleRelationReq.source = recommendDesc;

        return handleRelationReq;
    }
}
