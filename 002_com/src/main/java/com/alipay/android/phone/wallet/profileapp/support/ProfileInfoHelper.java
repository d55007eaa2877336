/*
 * Turns contact and activity state into display data for the profile page: name display priority,
 * operation menu entries and one row model per configured info key. It also removes a contact's
 * locally stored data and merges per-conversation setting values into stored JSON. The methods
 * read fields of ProfileActivity directly, so the activity must already hold its account, user
 * info and flags when they run. The storage methods obtain their DAOs from UserIndependentCache.
 */
package com.alipay.android.phone.wallet.profileapp.support;

import android.text.TextUtils;

import com.alipay.android.phone.wallet.profileapp.ProfileAppDrawable;
import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.android.phone.wallet.profileapp.model.ProfileMenuModel;
import com.alipay.android.phone.wallet.profileapp.model.ProfileSocialInfoModel;
import com.alipay.android.phone.wallet.profileapp.ui.ProfileActivity;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.R;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.chat.data.ChatMsgDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendationFriendDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.data.ContactExtInfoDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.model.ContactExtInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Build necessary data for UI display.
 * Business Logic.
 *
 */
public final class ProfileInfoHelper {

    /**
     * 获取昵称显示策略；
     * 1 备注名，2 群昵称，3 昵称，4 其他
     *
     * @return 有备注名时显示备注名；
     */
    public static int getNameDisplayType(ContactAccount pAccount, boolean pIsSelf) {

        // For the viewer's own profile the remark name is never consulted. The result is 2 when a
        // group nickname exists and 3 otherwise, even if the nickname is empty.
        if (pIsSelf) {
            if (!TextUtils.isEmpty(pAccount.groupNickName)) {
                return 2;
            }

            return 3;

        } else {
            // For other users the priority is remark, then group nickname, then nickname. For
            // example, an empty remark with group nickname "A" returns 2, and all three empty
            // returns 4.
            if (!TextUtils.isEmpty(pAccount.remarkName)) {
                return 1;
            }

            if (!TextUtils.isEmpty(pAccount.groupNickName)) {
                return 2;
            }

            if (!TextUtils.isEmpty(pAccount.nickName)) {
                return 3;
            }

            return 4;
        }
    }

    /**
     * 构造运营推送菜单数据细节
     *
     * @param pThiz
     * @param pUserId
     * @param pJsonMenuConfig
     */
    public static List buildMenuList(ProfileActivity pThiz, String pUserId, String pJsonMenuConfig) {
        // A null list from the parser is returned unchanged, so callers must handle null.
        List<ProfileMenuModel> menus = ProfileAppConfigUtil.getMenus(pJsonMenuConfig, pUserId);
        if (menus != null) {
            for (ProfileMenuModel menu : menus) {
                // Types 1 to 3 get built-in names and icons and have their action cleared, so a
                // configured action is ignored for them.
                switch (menu.menuType) {
                    case 1:
                        menu.menuName = pThiz.getString(ResString.profile_menu_transfer);
                        menu.menuIconDrawableId = ProfileAppDrawable.profile_menu_transfer_selector;
                        menu.action = null;
                        break;
                    case 2:
                        menu.menuName = pThiz.getString(ResString.profile_menu_send_message);
                        menu.menuIconDrawableId = ProfileAppDrawable.profile_menu_custom_btn_selector;
                        menu.action = null;
                        break;
                    case 3:
                        menu.menuName = pThiz.getString(ResString.profile_add_friend);
                        menu.menuIconDrawableId = ProfileAppDrawable.profile_menu_custom_btn_selector;
                        menu.action = null;
                        break;
                    default:
                        // Every unrecognised type is normalised to 0, so later code sees a single
                        // custom-menu type.
                        menu.menuType = 0;
                        if(menu.action != null){
                            StringBuilder buff = new StringBuilder(menu.action);
                            // Three query pairs are appended to the action, each joined with "&".
                            // For example, action "x?a=b" with userIdDesc "uid" and user id 9
                            // becomes "x?a=b&uid=9&…". The user type value is 1 for a friend and 5
                            // otherwise. This branch reads pThiz.account, so it must be non-null
                            // here.
                            buff.append("&").append(menu.userIdDesc).append("=").append(pThiz.userId)
                                    .append("&").append(menu.loginIdDesc).append("=").append(pThiz.loginId)
                                    .append("&").append(menu.userTypeDesc).append("=").append(pThiz.account.isMyFriend()?"1":"5");
                            menu.action = buff.toString();
                        }
                        // Only a menu whose configured name exactly matches this literal is
                        // renamed to the localized private-message entry text.
                        if(TextUtils.equals("私信", menu.menuName)){
                            menu.menuName = pThiz.getString(ResString.private_msg_entry);
                        }

                        break;
                }
            }
        }
        return menus;
    }

    private static String getAccountText(ProfileActivity pProfileActivity, ContactAccount pAccount) {

        // Until the activity reports that the account has loaded, a masked "***" is shown instead
        // of the account.
        if (pProfileActivity.isAccountLoaded()) {
            return pAccount.account;
        }

        return "***";
    }

    /**
     * 构造“简介”相关UI显示数据
     * @param pConfigKey
     * @param pAccount
     * @return
     */
    public static ProfileSocialInfoModel buildSocialInfoModel(ProfileActivity pThiz, String pConfigKey, ContactAccount pAccount) {

        // The config key picks one branch. Each branch sets a label, a value or icon, and a group
        // number from 1 to 3. An unrecognised key sets only configKey.
        ProfileSocialInfoModel model = new ProfileSocialInfoModel();

        if (TextUtils.equals(pConfigKey, "account")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_alipay_account);
            try {//处理隐私设置
                // When this switch is "Y", only masked forms are shown: the secured logon id for
                // self, or the loaded-or-masked account text for others.
                String isSecurity = SocialConfigManager.getInstance().getString("SOCIAL_PROFILE_ACCOUNT_SECURITY", "show_security_account_profile", "N");
                SocialLogger.info("pfap_SCM", "SOCIAL_PROFILE_ACCOUNT_SECURITY>" + "show_security_account_profile" + " : " + isSecurity);
                //当"show_security_account_profile"为Y时，显示脱敏后的账号
                if (TextUtils.equals(isSecurity, "Y")) {
                    if (pThiz.isSelf) {
                        model.rightText = pThiz.myUserInfo.getSecuredLogonId();//账号号码脱敏
                    } else {
                        model.rightText = getAccountText(pThiz, pAccount);
                    }

                } else if (pThiz.isSelf) {
                    model.rightText = pThiz.myUserInfo.getLogonId();//账号号码
                } else if (pAccount.isMyFriend()) {
                    // For friends, an email login id is replaced by exposedAlipayAccount when that
                    // is non-empty.
                    if (pAccount.getLoginId().contains("@")) {//Email
                        model.rightText = TextUtils.isEmpty(pAccount.exposedAlipayAccount) ? pAccount.getLoginId() : pAccount.exposedAlipayAccount;
                    } else {//手机号
                        // A masked phone login id is split on "*". For example, "138****5678"
                        // gives ["138","","","","5678"], whose first and last pieces are "138" and
                        // "5678".
                        String[] strArray = pAccount.getLoginId().split("\\*");
                        int logonIdLength = pAccount.getLoginId().split("\\*").length;
                        if (!TextUtils.isEmpty(pThiz.phoneNo)) {
                            // When the known phone number contains both visible pieces of the
                            // masked id, the full number is shown with a phone icon. Otherwise the
                            // masked id is kept.
                            if (pThiz.phoneNo.contains(strArray[0]) && pThiz.phoneNo.contains(strArray[logonIdLength - 1])) {
                                model.rightText = pThiz.phoneNo;
                                model.rightIconId = ProfileAppDrawable.profile_phone;
                            } else {
                                model.rightText = pAccount.getLoginId();
                            }
                        } else {
                            model.rightText = pAccount.getLoginId();
                        }
                    }
                } else {
                    model.rightText = getAccountText(pThiz, pAccount);
                }
            } catch (Throwable throwable) {
                SocialLogger.warn("pfap_", "获取账户是否脱敏异常");
            }
            model.group = 1;
        } else if (TextUtils.equals(pConfigKey, "realName")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_real_name);

            /*
             * 实名认证状态：Y 为已实名 N 为未实名
             */
            String hasVerifiedRealName = "Y";
            try {
                // The icon follows the real-name status and gender, compared case-insensitively:
                // verified female, verified male, verified with another gender, unverified "N", or
                // no icon for any other status.
                if (hasVerifiedRealName.equalsIgnoreCase(pAccount.realNameStatus) && "f".equalsIgnoreCase(pAccount.gender)) {
                    model.rightIconId = R.drawable.ic_real_name_female;
                } else if (hasVerifiedRealName.equalsIgnoreCase(pAccount.realNameStatus) && "m".equalsIgnoreCase(pAccount.gender)) {
                    model.rightIconId = R.drawable.ic_real_name_male;
                } else if (hasVerifiedRealName.equalsIgnoreCase(pAccount.realNameStatus)) {
                    model.rightIconId = R.drawable.ic_real_name_unkown;
                } else if ("N".equalsIgnoreCase(pAccount.realNameStatus)) {
                    model.rightIconId = R.drawable.ic_unreal_name;
                } else {
                    model.rightIconId = 0;
                }

                if (pAccount.isMyFriend()) {
                    if (hasVerifiedRealName.equalsIgnoreCase(pAccount.realNameStatus)) {
                        if (pAccount.realNameVisable) {
                            // A friend's real name is shown only when it is visible, non-empty and
                            // contains no "*". Otherwise the hidden-name text replaces it.
                            if (!TextUtils.isEmpty(pAccount.name) && !pAccount.name.contains("*")) {
                                model.rightText = pAccount.name;
                                model.isRightTextTheRealName = true;
                            } else {
                                model.rightText = pThiz.getString(ResString.profile_has_hide);
                            }
                        } else {
                            model.rightText = pThiz.getString(ResString.profile_has_hide);
                        }

                    } else if ("N".equalsIgnoreCase(pAccount.realNameStatus)) {
                        // For an unverified status, self gets the "not verified" text with no
                        // icon. Others get empty text and keep the unverified icon, so the row
                        // still shows.
                        model.rightText = pThiz.isSelf ? pThiz.getString(ResString.profile_unreal_name) : "";
                        model.rightIconId = pThiz.isSelf ? 0 : R.drawable.ic_unreal_name;
                    }
                } else if (pThiz.recommendationFriend != null && pThiz.recommendationFriend.creator) {
                    if (hasVerifiedRealName.equalsIgnoreCase(pAccount.realNameStatus)) {
                        if (pThiz.currentAccount != null){
                            if (!TextUtils.equals("Y", pThiz.currentAccount.realNameStatus)) {
                                model.isRightTextTheRealName = true;
                            }
                        }
                        model.rightText = pThiz.recommendationFriend.name;
                    } else if ("N".equalsIgnoreCase(pAccount.realNameStatus)) {
                        model.rightText = "";
                    }
                } else if (hasVerifiedRealName.equalsIgnoreCase(pAccount.realNameStatus)) {
                    // Other verified strangers see their name, or "***" when it is empty.
                    model.rightText = TextUtils.isEmpty(pAccount.name) ? "***" : pAccount.name;
                } else if ("N".equalsIgnoreCase(pAccount.realNameStatus)) {
                    model.rightText = "";
                }

            } catch (Exception ex) {
                SocialLogger.error("pfap_", ex);
            }
            model.group = 1;
        } else if (TextUtils.equals(pConfigKey, "groupNickName")) {
            if (pThiz.inGroup) {
                model.leftText = pThiz.getResources().getString(ResString.profile_group_nickname);
                // When the name display type is already the group nickname, this row's text is
                // nulled, so the row is dropped unless an icon is set.
                if (getNameDisplayType(pAccount, pThiz.isSelf) == 2) {
                    model.rightText = null;
                } else {
                    model.rightText = pThiz.groupNick;
                }
            } else {
                // Outside a group the row shows the scene description and scene name. An empty
                // description nulls the value, which drops the row.
                model.leftText = pThiz.sceneDesc;
                if (TextUtils.isEmpty(model.leftText)) {
                    model.rightText = null;
                } else {
                    model.rightText = pThiz.userSceneName;
                }
            }

            model.group = 1;
        } else if (TextUtils.equals(pConfigKey, "nickName")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_nickname);

            // The same rule applies here: a nickname already chosen as the display name (type 3)
            // is not repeated in this row.
            if (getNameDisplayType(pAccount, pThiz.isSelf) == 3) {
                model.rightText = null;
            } else if (pThiz.isSelf) {
                model.rightText = pThiz.myUserInfo.getNick();
            } else {
                model.rightText = pAccount.nickName;
            }
            model.group = 1;
        } else if (TextUtils.equals(pConfigKey, "area")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_area);
            // The area, age, height, weight, profession, income and interest rows read their value
            // from the extSocialInfo JSON. A missing key yields "" and bad JSON yields null, and
            // either one drops the row.
            model.rightText = getJsonString(pAccount.extSocialInfo, "displayArea");
            model.group = 1;
        } else if (TextUtils.equals(pConfigKey, "sesameCredit")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_zhima_creadit);
            model.rightText = pAccount.zmCreditText;
            model.scheme = pAccount.zmCreditUrl;
            model.group = 1;
        } else if (TextUtils.equals(pConfigKey, "age")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_age);
            model.rightText = getJsonString(pAccount.extSocialInfo, "age");
            // On the viewer's own profile, the age is blanked when their account info says age is
            // hidden.
            if(pThiz.isSelf && pThiz.myAccountInfo != null && !pThiz.myAccountInfo.isShowAge && !TextUtils.isEmpty(model.rightText)){
                model.rightText = "";
            }
            model.group = 2;
        } else if (TextUtils.equals(pConfigKey, "height")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_height);
            model.rightText = getJsonString(pAccount.extSocialInfo, "height");
            model.group = 2;
        } else if (TextUtils.equals(pConfigKey, "weight")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_weight);
            model.rightText = getJsonString(pAccount.extSocialInfo, "weight");
            model.group = 2;
        } else if (TextUtils.equals(pConfigKey, "constellation")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_constellation);
            String constellationKey = getJsonString(pAccount.extSocialInfo, "constellation");
            // 未知的星座代码不显示
            String constellationText = null;
            // Each of the twelve known codes maps to a localized string. Any other code leaves the
            // value null, so the row is not listed.
            if (TextUtils.equals(constellationKey, "BY")) {
                constellationText = pThiz.getResources().getString(ResString.by);
            } else if (TextUtils.equals(constellationKey, "JN")) {
                constellationText = pThiz.getResources().getString(ResString.jn);
            } else if (TextUtils.equals(constellationKey, "SHZ")) {
                constellationText = pThiz.getResources().getString(ResString.shz);
            } else if (TextUtils.equals(constellationKey, "JX")) {
                constellationText = pThiz.getResources().getString(ResString.jx);
            } else if (TextUtils.equals(constellationKey, "SIZ")) {
                constellationText = pThiz.getResources().getString(ResString.siz);
            } else if (TextUtils.equals(constellationKey, "CN")) {
                constellationText = pThiz.getResources().getString(ResString.cn);
            } else if (TextUtils.equals(constellationKey, "TC")) {
                constellationText = pThiz.getResources().getString(ResString.tc);
            } else if (TextUtils.equals(constellationKey, "TX")) {
                constellationText = pThiz.getResources().getString(ResString.tx);
            } else if (TextUtils.equals(constellationKey, "SS")) {
                constellationText = pThiz.getResources().getString(ResString.ss);
            } else if (TextUtils.equals(constellationKey, "MJ")) {
                constellationText = pThiz.getResources().getString(ResString.mj);
            } else if (TextUtils.equals(constellationKey, "SP")) {
                constellationText = pThiz.getResources().getString(ResString.sp);
            } else if (TextUtils.equals(constellationKey, "SY")) {
                constellationText = pThiz.getResources().getString(ResString.sy);
            }
            model.rightText = constellationText;
            model.group = 2;
        } else if (TextUtils.equals(pConfigKey, "profession")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_profession);
            model.rightText = getJsonString(pAccount.extSocialInfo, "profession");
            model.group = 3;
        } else if (TextUtils.equals(pConfigKey, "income")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_income);
            model.rightText = getJsonString(pAccount.extSocialInfo, "income");
            model.group = 3;
        } else if (TextUtils.equals(pConfigKey, "interest")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_interest);
            model.rightText = getJsonString(pAccount.extSocialInfo, "interest");
            model.group = 3;
        } else if (TextUtils.equals(pConfigKey, "from")) {
            model.leftText = pThiz.getResources().getString(ResString.profile_from);
            // The source comes from the friend record for friends, or from the recommendation
            // record otherwise. With neither, rightText stays unset.
            if (pAccount.isMyFriend()) {
                model.rightText = pAccount.source;
            } else if (pThiz.recommendationFriend != null) {
                model.rightText = pThiz.recommendationFriend.source;
            }
            model.group = 3;
        }
        model.configKey = pConfigKey;
        // A row is listed when it has text or an icon. For example, the real-name row with empty
        // text but the unverified icon is still listed, while empty text with icon 0 is not.
        model.isAddToList = !(TextUtils.isEmpty(model.rightText) && model.rightIconId == 0);
        return model;
    }

    /**
     * 解析JSON相关数据
     *
     * @param extSocialInfo
     * @param key
     * @return
     */
    public static String getJsonString(String extSocialInfo, String key) {

        // Returns null for empty input and for unparsable JSON. The error is only logged.
        if (!TextUtils.isEmpty(extSocialInfo)) {
            try {
                JSONObject extJson = new JSONObject(extSocialInfo);
                // optString returns "" rather than null when the key is absent.
                return extJson.optString(key);
            } catch (Exception e) {
                SocialLogger.error("pfap_", e);
            }
        }
        return null;
    }

    /**
     * 构造删除联系人信息依赖数据
     *
     * @param pUserId
     */
    public static void deleteContactData(String pUserId) {

        /*
        * delete recent session info
        */
        String sessionId = "1_" + pUserId;
        // The recent session for this contact is keyed as "1_" plus the user id.
        RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        recentSessionDaoOp.deleteRecentSession(sessionId);

        /*
        * delete chat msg info
        */
        ChatMsgDaoOp chatMsgDaoOp = UserIndependentCache.getCacheObj(ChatMsgDaoOp.class, pUserId);
        chatMsgDaoOp.deleteAllMsgs();

        /*
        * delete contact AliAccount info
        */
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        aliAccountDaoOp.deleteAccountById(pUserId);

        /*
        * delete contact message Settings and read status
        */
        ContactExtInfoDaoOp contactExtInfoDaoOp = UserIndependentCache.getCacheObj(ContactExtInfoDaoOp.class);
        // Settings are cleared by writing an empty string into the stored field rather than
        // deleting the row.
        contactExtInfoDaoOp.updateCertainContactExtStatus(pUserId, "extSettingInfoJsonStr", "");


        /*
         * delete recommendationFriend info
         */
        RecommendationFriendDaoOp recommendationFriendDaoOp = UserIndependentCache
                .getCacheObj(RecommendationFriendDaoOp.class);
        // The recommendation DAO takes a list, so a one-element list is built for this single
        // contact.
        List<String> changeFriendIds = new ArrayList<String>(1);
        changeFriendIds.add(pUserId);
        recommendationFriendDaoOp.deleteFriendsAndUpdateRecent(changeFriendIds);

        // Nothing in this method catches exceptions, so a failure at any step stops the remaining
        // deletions and reaches the caller.
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(SocialSdkContactService.class.getName());
        contactService.clearFriendRequestState(pUserId);
    }

    /**
     * 保存Profile页保存的会话设置等状态到数据库
     *
     * @param pConverId
     * @param pKey
     * @param pValue
     */
    public static void saveExtSettingInfo(String pConverId, String pKey, String pValue) {
        ContactExtInfoDaoOp contactExtInfoDaoOp = UserIndependentCache.getCacheObj(ContactExtInfoDaoOp.class);
        // Stores one key/value into the conversation's setting JSON, creating the record when none
        // exists.
        ContactExtInfo contactExtInfo = contactExtInfoDaoOp.getContactExtInfoById(pConverId);
        String extraInfo;
        JSONObject json;
        try {
            if (contactExtInfo != null) {
                extraInfo = contactExtInfo.extSettingInfoJsonStr;
                // An empty stored string starts a fresh JSON object instead of failing to parse.
                if (!TextUtils.isEmpty(extraInfo)) {
                    json = new JSONObject(extraInfo);
                } else {
                    json = new JSONObject();
                }
            } else {
                contactExtInfo = new ContactExtInfo();
                contactExtInfo.userId = pConverId;
                json = new JSONObject();
            }

            // put overwrites an existing key and leaves the others. For example, {"a":"1"} with
            // key "b" and value "2" becomes {"a":"1","b":"2"}.
            json.put(pKey, pValue);
            contactExtInfo.extSettingInfoJsonStr = json.toString();
            contactExtInfoDaoOp.createOrUpdateContactExtInfo(contactExtInfo);

        } catch (Exception e) {
            // Malformed stored JSON or a DAO error is only logged, and nothing is saved.
            SocialLogger.error("pfap_", e);
        }
    }
}
