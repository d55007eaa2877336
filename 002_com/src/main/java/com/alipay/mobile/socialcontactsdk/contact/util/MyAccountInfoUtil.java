/*
 * Fetches the signed-in user's own profile through the social profile RPC and merges it over a
 * cached copy stored as JSON in SocialPreferenceManager store 1, under "myaccountinfo_" plus a
 * user id. The getMyProfileV2 overloads funnel into loadMyProfile, which saves ext infos through
 * updateExtInfo, writes the matching contact account record, persists the merged model, and then
 * syncs account-setting items into the auth service's UserInfo. getMyprofileV2OnlyBasicInfo does a
 * lighter refresh for one bizType and touches only the preference cache.
 * updateContactInfoByAccountModel pushes an edited model back into the stored contact record. The
 * preference keys and the per-user DAOs from UserIndependentCache are the state these methods
 * share.
 */
package com.alipay.mobile.socialcontactsdk.contact.util;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.utils.AccountSettingManagerUtil;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.security.AccountService;
import com.alipay.mobile.framework.service.ext.security.AuthService;
import com.alipay.mobile.framework.service.ext.security.bean.UserInfo;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.data.ContactExtInfoDaoOp;
import com.alipay.mobile.socialcontactsdk.contact.model.ContactExtInfo;
import com.alipay.mobile.socialcontactsdk.contact.model.ExtSocialInfoModel;
import com.alipay.mobilerelation.rpc.ScocialInfoQueryRpc;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.AccountSettingItem;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.BaseInfo;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.ExtInfo;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.ExtSwitchInfo;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.MyRequest;
import com.alipay.mobilerelation.rpc.protobuf.profilemessage.ProfileResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Has only static methods and no fields, so all state lives in the preference store and the DAOs
 * reached through UserIndependentCache.
 */
public class MyAccountInfoUtil {
    /**
     * Starts from the cached model and calls getMyProfileV2 with bizType "PROFILE". On resultCode
     * 100 it copies baseInfo into both a contact account record and the model, then persists both.
     * A null account returns a new empty model and makes no RPC. A null or non-100 result returns
     * the cached (or empty) model without writing anything. RPC exceptions are not caught here;
     * each public overload decides how to handle them.
     */
    private static MyAccountInfoModel loadMyProfile(String targetUserId, ContactAccount account) {
        boolean z;
        MyAccountInfoModel myAccountInfoModel;
        MyAccountInfoModel myAccountInfoModel2;
        // Without an account there is nothing to fill, so the method logs and returns a fresh
        // model without fetching.
        if (account == null) {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", "getMyProfileV2 入参为空!!!");
            myAccountInfoModel = new MyAccountInfoModel();
        } else {
            String str = null;
            try {
                // The cache is read under the current user's id, while the save at the end uses
                // targetUserId, so both keys match only when the two ids are equal.
                str = SocialPreferenceManager.getString(1, "myaccountinfo_" + BaseHelperUtil.obtainUserId(), "");
                myAccountInfoModel2 = JSON.parseObject(str, MyAccountInfoModel.class);
            } catch (Exception e) {
                // Any read or parse failure is swallowed, so a corrupt cache falls back to an
                // empty model instead of aborting the fetch.
                myAccountInfoModel2 = null;
            }
            if (myAccountInfoModel2 == null) {
                myAccountInfoModel2 = new MyAccountInfoModel();
            }
            // The RPC service is looked up on every call; a missing service throws, which the
            // overload getMyProfileV2(String) turns into a null return.
            RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
            MyRequest request = new MyRequest();
            request.bizType = "PROFILE";
            ProfileResult myProfileV2 = rpcService.getRpcProxy(ScocialInfoQueryRpc.class).getMyProfileV2(request);
            // Only resultCode 100 counts as success. The code is unboxed, so a response with a
            // null resultCode throws instead of falling back to the cache.
            if (myProfileV2 == null || myProfileV2.resultCode.intValue() != 100) {
                myAccountInfoModel = myAccountInfoModel2;
            } else {
                try {
                    // The full response is serialized to the log only on debuggable builds; a
                    // logging failure is caught so it cannot stop the update.
                    if (isDebug(LauncherApplicationAgent.getInstance().getApplicationContext())) {
                        LoggerFactory.getTraceLogger().debug("SocialSdk_CardWidget", "getMyProfileV2: resp " + JSON.toJSONString(myProfileV2));
                    }
                } catch (Exception e2) {
                    LoggerFactory.getTraceLogger().error("SocialSdk_CardWidget", e2);
                }
                BaseInfo baseInfo = myProfileV2.baseInfo;
                // Ext infos are stored first, in the ext-info DAO for the current user's tenant,
                // keyed by targetUserId.
                updateExtInfo(targetUserId, myProfileV2.extInfos);
                // The DAO is scoped to targetUserId. An existing record for the returned userId is
                // reused, so its fields not set below keep their values.
                AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(targetUserId, AliAccountDaoOp.class);
                ContactAccount accountById = aliAccountDaoOp.getAccountById(baseInfo.userId);
                if (accountById == null) {
                    // With no stored record, the caller's own account object is filled and saved,
                    // so getMyProfileV2(ContactAccount) hands the populated data back through its
                    // argument.
                    accountById = account;
                }
                accountById.userId = baseInfo.userId;
                accountById.nickName = baseInfo.nickName;
                accountById.name = baseInfo.realName;
                accountById.gender = baseInfo.gender;
                accountById.zmCreditText = baseInfo.zmCreditText;
                accountById.zmCreditUrl = baseInfo.zmCreditUrl;
                accountById.headImageUrl = baseInfo.headImg;
                accountById.userGrade = baseInfo.userGrade;
                accountById.realNameStatus = baseInfo.realNameStatus;
                accountById.account = baseInfo.alipayAccount;
                accountById.accountType = baseInfo.accountType;
                accountById.showAsEnterprise = baseInfo.showAsEnterprise;
                accountById.signature = baseInfo.signature;
                accountById.isTop = baseInfo.putTop;
                // The user's own record always gets no remark, friendStatus 1 and a visible real
                // name, whatever the server sent.
                accountById.remarkName = null;
                accountById.friendStatus = 1;
                accountById.realNameVisable = true;
                accountById.province = baseInfo.province;
                accountById.area = baseInfo.area;
                // Extended social fields are flattened into a JSON string kept on the account
                // rather than in separate columns.
                ExtSocialInfoModel extSocialInfoModel = new ExtSocialInfoModel();
                extSocialInfoModel.displayArea = baseInfo.showArea;
                extSocialInfoModel.bgImgUrl = baseInfo.bgImg;
                extSocialInfoModel.height = baseInfo.height;
                extSocialInfoModel.weight = baseInfo.weight;
                extSocialInfoModel.age = baseInfo.age;
                extSocialInfoModel.constellation = baseInfo.constellationCode;
                extSocialInfoModel.profession = baseInfo.profession;
                extSocialInfoModel.income = baseInfo.income;
                extSocialInfoModel.interest = baseInfo.like;
                accountById.extSocialInfo = JSON.toJSONString(extSocialInfoModel);
                aliAccountDaoOp.createOrUpdateAccountBatchTask(accountById);
                myAccountInfoModel2.userId = baseInfo.userId;
                myAccountInfoModel2.loginId = baseInfo.alipayAccount;
                // Boxed flags from the server map null to false; this pattern repeats for each
                // search, phone and email flag below.
                myAccountInfoModel2.isNeedVerify = baseInfo.addByReq == null ? false : baseInfo.addByReq.booleanValue();
                // publicDynamic is true only for exactly "Y"; null or any other value gives false.
                if (TextUtils.equals("Y", baseInfo.publicDynamic)) {
                    z = true;
                } else {
                    z = false;
                }
                myAccountInfoModel2.isShowDynamicToStranger = z;
                myAccountInfoModel2.isShowFriendsToOthers = TextUtils.equals("Y", baseInfo.publicFriends);
                // publicFriends works as three states. "Y" shows friends with the switch on. "H"
                // hides both the friends and the switch. Any other value, for example "N", gives
                // isShowFriendsToOthers false but isShowFriendsToOthersSwitch true.
                if (!TextUtils.equals("H", baseInfo.publicFriends)) {
                    z = true;
                } else {
                    z = false;
                }
                myAccountInfoModel2.isShowFriendsToOthersSwitch = z;
                myAccountInfoModel2.isRecommendmeContact = baseInfo.allowRecommend == null ? false : baseInfo.allowRecommend.booleanValue();
                myAccountInfoModel2.canSearchByEmail = baseInfo.searchByEmail == null ? false : baseInfo.searchByEmail.booleanValue();
                myAccountInfoModel2.canSearchByTb = baseInfo.searchByTb == null ? false : baseInfo.searchByTb.booleanValue();
                myAccountInfoModel2.canSearchByPhoneNum = baseInfo.searchByPhone == null ? false : baseInfo.searchByPhone.booleanValue();
                myAccountInfoModel2.isShowMsgDetail = baseInfo.showMsgDetail == null ? false : baseInfo.showMsgDetail.booleanValue();
                myAccountInfoModel2.isHavePhone = baseInfo.hadPhone == null ? false : baseInfo.hadPhone.booleanValue();
                myAccountInfoModel2.isHaveTbName = baseInfo.hadTbName == null ? false : baseInfo.hadTbName.booleanValue();
                myAccountInfoModel2.isHaveEmail = baseInfo.hadEmail == null ? false : baseInfo.hadEmail.booleanValue();
                // Age and gender are editable only when the server sends exactly "Y".
                myAccountInfoModel2.canModifyAge = TextUtils.equals(baseInfo.modifyAge, "Y");
                myAccountInfoModel2.canModifyGender = TextUtils.equals(baseInfo.modifyGender, "Y");
                myAccountInfoModel2.realNameStatus = baseInfo.realNameStatus;
                myAccountInfoModel2.age = baseInfo.age;
                myAccountInfoModel2.isShowAge = TextUtils.equals("Y", baseInfo.publicAge);
                // The real name counts as public unless the value is exactly "N", so a missing
                // value gives true.
                myAccountInfoModel2.isPublicMyRealName = !TextUtils.equals("N", baseInfo.publicRealName);
                myAccountInfoModel2.areaDisplay = baseInfo.showArea;
                myAccountInfoModel2.constellation = baseInfo.constellationCode;
                myAccountInfoModel2.gender = baseInfo.gender;
                myAccountInfoModel2.height = baseInfo.height;
                myAccountInfoModel2.income = baseInfo.income;
                myAccountInfoModel2.incomeCode = baseInfo.incomeCode;
                myAccountInfoModel2.interest = baseInfo.like;
                myAccountInfoModel2.interestCode = baseInfo.likeCode;
                myAccountInfoModel2.profession = baseInfo.profession;
                myAccountInfoModel2.professionCode = baseInfo.professionCode;
                myAccountInfoModel2.weight = baseInfo.weight;
                myAccountInfoModel2.country = baseInfo.country;
                myAccountInfoModel2.province = baseInfo.province;
                myAccountInfoModel2.area = baseInfo.area;
                myAccountInfoModel2.signature = baseInfo.signature;
                myAccountInfoModel2.bgImgUrl = baseInfo.bgImg;
                // Only three switch keys are recognised and others are ignored. If a key repeats,
                // the later entry's switchData overwrites the earlier one. Fields with no entry
                // keep their cached values.
                if (myProfileV2.extSwitchInfos != null) {
                    Iterator<ExtSwitchInfo> it = ((List<ExtSwitchInfo>) myProfileV2.extSwitchInfos).iterator();
                    while (it.hasNext()) {
                        ExtSwitchInfo next = it.next();
                        String str4 = next.switchKey;
                        if (TextUtils.equals(str4, "lifePersonalFollowed")) {
                            myAccountInfoModel2.extCardMyConcerSwitch = next.switchData;
                        } else if (TextUtils.equals(str4, "everywhere")) {
                            myAccountInfoModel2.extCardMyDaoweiSwitch = next.switchData;
                        } else if (TextUtils.equals(str4, "circleList")) {
                            myAccountInfoModel2.extCardMyCircleSwitch = next.switchData;
                        }
                    }
                }
                // Push settings are applied last and only override non-empty values, so a blank
                // server value keeps the cached preference.
                applyPushSettings(myAccountInfoModel2, baseInfo);
                String jSONString = com.alibaba.fastjson.JSONObject.toJSONString(myAccountInfoModel2);
                // The merged model is stored under targetUserId. The "_hasRequested" flag below
                // records that at least one successful fetch has been saved for that id.
                SocialPreferenceManager.putString(1, "myaccountinfo_" + targetUserId, jSONString);
                SocialLogger.info("SocialSdk_CardWidget", targetUserId + "getMyProfileV2存储myAccountInfoModel：" + jSONString);
                SocialPreferenceManager.putString(1, "myaccountinfo_" + targetUserId + "_hasRequested", "Y");
                LoggerFactory.getTraceLogger().debug("SocialSdk_CardWidget", "getMyProfileV2: 存储完社交信息 ");
                // Account-setting sync has its own catch of Throwable, so a failure here still
                // returns the profile that was already saved.
                try {
                    AuthService authService = (AuthService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AuthService.class.getName());
                    // Sync runs only when the auth service, the setting info and its item list are
                    // all present. Each non-null item updates the same UserInfo, which is then
                    // handed to the account service.
                    if (!(authService == null || myProfileV2.accountSettingInfo == null || myProfileV2.accountSettingInfo.accountSettingItems == null)) {
                        UserInfo userInfo = authService.getUserInfo();
                        for (AccountSettingItem accountSettingItem : (List<AccountSettingItem>) myProfileV2.accountSettingInfo.accountSettingItems) {
                            if (accountSettingItem != null) {
                                AccountSettingManagerUtil.checkAndUpdateItem(userInfo, accountSettingItem.success, accountSettingItem.accoutSettingItemKey, accountSettingItem.accoutSettingItemValue);
                            }
                        }
                        ((AccountService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(AccountService.class.getName())).addUserInfo(userInfo);
                    }
                } catch (Throwable th) {
                    LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", th);
                }
                LoggerFactory.getTraceLogger().debug("SocialSdk_CardWidget", "getMyProfileV2: success ");
                return myAccountInfoModel2;
            }
        }
        // Reached only for a null account or an unsuccessful RPC result; both paths skip every
        // write above.
        return myAccountInfoModel;
    }

    /**
     * Copies only non-empty push-setting strings, so an empty or missing server value never clears
     * a stored setting. A null model or baseInfo makes this a no-op.
     */
    private static void applyPushSettings(MyAccountInfoModel myAccountInfoModel, BaseInfo baseInfo) {
        if (myAccountInfoModel != null && baseInfo != null) {
            String str = baseInfo.receiveSocialPush;
            if (!TextUtils.isEmpty(str)) {
                myAccountInfoModel.receiveSocialPush = str;
            }
            String str2 = baseInfo.recBirthdayRemind;
            if (!TextUtils.isEmpty(str2)) {
                myAccountInfoModel.recBirthdayRemind = str2;
            }
        }
    }

    /**
     * Maps exactly "m" and "f" to their resource strings; null, different case or any other code
     * falls to the unknown-gender text.
     */
    public static String getGenderText(Context context, String gender) {
        String str;
        if (TextUtils.equals("m", gender)) {
            str = context.getResources().getString(R.string.contact_gender_m);
        } else if (TextUtils.equals("f", gender)) {
            str = context.getResources().getString(R.string.contact_gender_f);
        } else {
            str = context.getResources().getString(R.string.contact_gender_unknown);
        }
        return str;
    }

    /**
     * Fetches the profile of whoever is currently signed in.
     */
    public static MyAccountInfoModel getMyProfileV2() {
        return getMyProfileV2(BaseHelperUtil.obtainUserId());
    }

    /**
     * Catches any Exception and returns null. Callers can tell that case apart from an
     * unsuccessful RPC, which still returns the cached or empty model.
     */
    public static MyAccountInfoModel getMyProfileV2(String targetUserId) {
        ContactAccount contactAccount = new ContactAccount();
        new ArrayList();
        try {
            return loadMyProfile(targetUserId, contactAccount);
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            return null;
        }
    }

    /**
     * Has no catch, so RPC or lookup failures reach the caller. The model is discarded; results
     * arrive through the passed account when no stored record exists, and through the DAO and
     * preferences otherwise.
     */
    public static void getMyProfileV2(ContactAccount contactAccount) {
        new ArrayList();
        loadMyProfile(BaseHelperUtil.obtainUserId(), contactAccount);
    }

    /**
     * A partial refresh that passes str as the RPC bizType. "PRIVACY" updates only the privacy
     * flags, "EDIT" updates only the profile-edit fields, and any other value updates just the
     * push settings before saving. Unlike loadMyProfile, it never touches the contact DAO, ext
     * infos or account settings. The cache is read and written under the current user's id.
     */
    public static MyAccountInfoModel getMyprofileV2OnlyBasicInfo(String str) {
        MyAccountInfoModel myAccountInfoModel;
        boolean z;
        MyAccountInfoModel myAccountInfoModel2 = null;
        try {
            myAccountInfoModel2 = JSON.parseObject(SocialPreferenceManager.getString(1, "myaccountinfo_" + BaseHelperUtil.obtainUserId(), ""), MyAccountInfoModel.class);
        } catch (Exception e) {
        }
        if (myAccountInfoModel2 == null) {
            myAccountInfoModel = new MyAccountInfoModel();
        } else {
            myAccountInfoModel = myAccountInfoModel2;
        }
        // The service lookup is outside the try, so a failure here reaches the caller instead of
        // returning null.
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        ScocialInfoQueryRpc rpcProxy = rpcService.getRpcProxy(ScocialInfoQueryRpc.class);
        MyRequest request = new MyRequest();
        request.bizType = str;
        try {
            ProfileResult myProfileV2 = rpcProxy.getMyProfileV2(request);
            // An unsuccessful result returns the cached model and does not set the "_hasRequested"
            // flag.
            if (myProfileV2 == null || myProfileV2.resultCode.intValue() != 100) {
                return myAccountInfoModel;
            }
            BaseInfo baseInfo = myProfileV2.baseInfo;
            // These mappings follow the same rules as loadMyProfile: null boxed flags become
            // false, "H" turns off the friends switch, and real name is public unless "N".
            if (TextUtils.equals("PRIVACY", str)) {
                myAccountInfoModel.userId = baseInfo.userId;
                myAccountInfoModel.isNeedVerify = baseInfo.addByReq == null ? false : baseInfo.addByReq.booleanValue();
                myAccountInfoModel.isShowFriendsToOthers = TextUtils.equals("Y", baseInfo.publicFriends);
                if (!TextUtils.equals("H", baseInfo.publicFriends)) {
                    z = true;
                } else {
                    z = false;
                }
                myAccountInfoModel.isShowFriendsToOthersSwitch = z;
                myAccountInfoModel.isRecommendmeContact = baseInfo.allowRecommend == null ? false : baseInfo.allowRecommend.booleanValue();
                myAccountInfoModel.canSearchByEmail = baseInfo.searchByEmail == null ? false : baseInfo.searchByEmail.booleanValue();
                myAccountInfoModel.canSearchByTb = baseInfo.searchByTb == null ? false : baseInfo.searchByTb.booleanValue();
                myAccountInfoModel.canSearchByPhoneNum = baseInfo.searchByPhone == null ? false : baseInfo.searchByPhone.booleanValue();
                myAccountInfoModel.isShowMsgDetail = baseInfo.showMsgDetail == null ? false : baseInfo.showMsgDetail.booleanValue();
                myAccountInfoModel.isHavePhone = baseInfo.hadPhone == null ? false : baseInfo.hadPhone.booleanValue();
                myAccountInfoModel.isHaveTbName = baseInfo.hadTbName == null ? false : baseInfo.hadTbName.booleanValue();
                myAccountInfoModel.isHaveEmail = baseInfo.hadEmail == null ? false : baseInfo.hadEmail.booleanValue();
                myAccountInfoModel.isPublicMyRealName = !TextUtils.equals("N", baseInfo.publicRealName);
                myAccountInfoModel.isShowDynamicToStranger = TextUtils.equals("Y", baseInfo.publicDynamic);
            } else if (TextUtils.equals("EDIT", str)) {
                myAccountInfoModel.userId = baseInfo.userId;
                myAccountInfoModel.gender = baseInfo.gender;
                myAccountInfoModel.areaDisplay = baseInfo.showArea;
                myAccountInfoModel.realNameStatus = baseInfo.realNameStatus;
                myAccountInfoModel.country = baseInfo.country;
                myAccountInfoModel.province = baseInfo.province;
                myAccountInfoModel.area = baseInfo.area;
                myAccountInfoModel.signature = baseInfo.signature;
                myAccountInfoModel.bgImgUrl = baseInfo.bgImg;
                myAccountInfoModel.age = baseInfo.age;
                myAccountInfoModel.height = baseInfo.height;
                myAccountInfoModel.weight = baseInfo.weight;
                myAccountInfoModel.constellation = baseInfo.constellationCode;
                myAccountInfoModel.profession = baseInfo.profession;
                myAccountInfoModel.professionCode = baseInfo.professionCode;
                myAccountInfoModel.income = baseInfo.income;
                myAccountInfoModel.incomeCode = baseInfo.incomeCode;
                myAccountInfoModel.interest = baseInfo.like;
                myAccountInfoModel.interestCode = baseInfo.likeCode;
                myAccountInfoModel.isShowAge = TextUtils.equals("Y", baseInfo.publicAge);
                myAccountInfoModel.canModifyAge = TextUtils.equals(baseInfo.modifyAge, "Y");
                myAccountInfoModel.canModifyGender = TextUtils.equals(baseInfo.modifyGender, "Y");
            }
            // After either branch the merged model and the "_hasRequested" flag are written, just
            // as in loadMyProfile.
            applyPushSettings(myAccountInfoModel, baseInfo);
            String jSONString = com.alibaba.fastjson.JSONObject.toJSONString(myAccountInfoModel);
            String obtainUserId = BaseHelperUtil.obtainUserId();
            SocialPreferenceManager.putString(1, "myaccountinfo_" + obtainUserId, jSONString);
            SocialLogger.info("SocialSdk_CardWidget", obtainUserId + "getMyprofileV2OnlyBasicInfo存储myAccountInfoModel：" + jSONString);
            SocialPreferenceManager.putString(1, "myaccountinfo_" + obtainUserId + "_hasRequested", "Y");
            LoggerFactory.getTraceLogger().debug("SocialSdk_CardWidget", "getMyprofileV2OnlyBasicInfo: success ");
            return myAccountInfoModel;
        } catch (Exception e2) {
            LoggerFactory.getTraceLogger().warn("SocialSdk_CardWidget", e2);
            // Any exception from the RPC or the mapping is logged as a warning and returns null;
            // the cache stays as it was.
            return null;
        }
    }

    /**
     * Reads the application flags from the package manager; any lookup failure is logged and
     * treated as a non-debug build.
     */
    public static boolean isDebug(Context context) {
        try {
            // 2 is ApplicationInfo.FLAG_DEBUGGABLE
            return (context.getPackageManager().getApplicationInfo(context.getPackageName(), 16384).flags & 2) != 0;
        } catch (Exception e) {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            return false;
        }
    }

    /**
     * Writes an edited model back into the current user's contact DAO, but only when a record for
     * its userId already exists; otherwise nothing changes. A null model throws.
     */
    public static void updateContactInfoByAccountModel(MyAccountInfoModel myAccountInfoModel) {
        String str = myAccountInfoModel.userId;
        AliAccountDaoOp aliAccountDaoOp = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        ContactAccount accountById = aliAccountDaoOp.getAccountById(str);
        if (accountById != null) {
            accountById.gender = myAccountInfoModel.gender;
            accountById.signature = myAccountInfoModel.signature;
            accountById.area = myAccountInfoModel.area;
            accountById.province = myAccountInfoModel.province;
            // The ext social JSON is rebuilt entirely from the model and replaces the stored
            // string, so fields not listed here are dropped from it.
            ExtSocialInfoModel extSocialInfoModel = new ExtSocialInfoModel();
            extSocialInfoModel.displayArea = myAccountInfoModel.areaDisplay;
            extSocialInfoModel.bgImgUrl = myAccountInfoModel.bgImgUrl;
            extSocialInfoModel.height = myAccountInfoModel.height;
            extSocialInfoModel.weight = myAccountInfoModel.weight;
            extSocialInfoModel.age = myAccountInfoModel.age;
            extSocialInfoModel.constellation = myAccountInfoModel.constellation;
            extSocialInfoModel.profession = myAccountInfoModel.profession;
            extSocialInfoModel.income = myAccountInfoModel.income;
            extSocialInfoModel.interest = myAccountInfoModel.interest;
            accountById.extSocialInfo = JSON.toJSONString(extSocialInfoModel);
            aliAccountDaoOp.createOrUpdateAccountInfo(accountById);
        }
    }

    /**
     * Uses the current user's id as the tenant that picks the ext-info DAO.
     */
    public static void updateExtInfo(String targetUserId, List<ExtInfo> extInfos) {
    	updateExtInfo(targetUserId, extInfos, BaseHelperUtil.obtainUserId());
    }

    /**
     * Merges the server's ext infos with the stored JSON array of bizKey/bizData objects. The
     * server list decides which keys are kept, and a stored bizData is reused only where the
     * server sends null for that key. Example: stored [{a:1},{b:2}] and server [{a:null},{c:3}]
     * give [{a:1},{c:3}]. A null or empty server list clears the stored string.
     */
    public static void updateExtInfo(String targetUserId, List<ExtInfo> extInfos, String tenantId) {
        JSONArray jSONArray = null;
        JSONArray jSONArray2 = new JSONArray();
        ContactExtInfoDaoOp contactExtInfoDaoOp = UserIndependentCache.getCacheObj(tenantId, ContactExtInfoDaoOp.class);
        ContactExtInfo contactExtInfoById = contactExtInfoDaoOp.getContactExtInfoById(targetUserId);
        // Unparseable stored JSON is logged and treated as if nothing were stored, so the server
        // list is written as is.
        if (contactExtInfoById != null && contactExtInfoById.extContactInfoJsonStr != null) {
            try {
                jSONArray = new JSONArray(contactExtInfoById.extContactInfoJsonStr);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e);
            }
        }
        HashMap hashMap = new HashMap();
        // Builds a bizKey to bizData lookup from the stored entries; when a key repeats, the later
        // entry wins.
        if (jSONArray != null) {
            try {
                int i = 0;
                while (true) {
                    int i2 = i;
                    if (i2 >= jSONArray.length()) {
                        break;
                    }
                    org.json.JSONObject jSONObject = jSONArray.getJSONObject(i2);
                    hashMap.put(jSONObject.optString("bizKey"), jSONObject.optString("bizData"));
                    i = i2 + 1;
                }
            } catch (JSONException e2) {
                // An element that is not an object aborts the whole update, and the stored record
                // is left untouched.
                LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e2);
                return;
            }
        }
        try {
            if (extInfos != null && !extInfos.isEmpty()) {
                for (ExtInfo next : extInfos) {
                    org.json.JSONObject jSONObject2 = new org.json.JSONObject();
                    // org.json's put with a null value removes the mapping, so an entry with null
                    // data and no stored fallback is written without bizData.
                    jSONObject2.put("bizKey", next.bizKey);
                    // keep the stored data when the server sends none for a known key
                    if (next.bizData == null && hashMap.containsKey(next.bizKey)) {
                        jSONObject2.put("bizData", hashMap.get(next.bizKey));
                    } else {
                        jSONObject2.put("bizData", next.bizData);
                    }
                    jSONArray2.put(jSONObject2);
                }
                String jSONArray3 = jSONArray2.toString();
                if (!TextUtils.isEmpty(jSONArray3)) {
                    // A missing record is created so the first fetch can also insert.
                    if (contactExtInfoById == null) {
                        contactExtInfoById = new ContactExtInfo();
                    }
                    contactExtInfoById.userId = targetUserId;
                    contactExtInfoById.extContactInfoJsonStr = jSONArray3;
                    contactExtInfoDaoOp.createOrUpdateContactExtInfo(contactExtInfoById);
                }
                return;
            }
            // An empty or null server list still writes a record, with a null JSON string, which
            // wipes any ext info stored before.
            if (contactExtInfoById == null) {
                contactExtInfoById = new ContactExtInfo();
            }
            contactExtInfoById.userId = targetUserId;
            contactExtInfoById.extContactInfoJsonStr = null;
            contactExtInfoDaoOp.createOrUpdateContactExtInfo(contactExtInfoById);
        } catch (JSONException e3) {
            LoggerFactory.getTraceLogger().error("SocialSdk_PersonalBase", e3);
        }
    }
}
