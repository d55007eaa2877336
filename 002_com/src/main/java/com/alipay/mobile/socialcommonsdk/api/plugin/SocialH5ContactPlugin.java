/*
 * Registers the social contact actions with the H5 container and routes each incoming bridge call
 * by its action name in handleEvent. Quick checks, such as the friend-request flag, the contacts
 * permission status and the accept-friend hook, run inline on the calling thread. Heavier queries
 * are handed to the urgent executor from the task schedule service as Runnable tasks, which get
 * this plugin, the request param, the contact service and, where a reply is due, the bridge
 * context. The contact picker, add-friend and account query flows pass callback objects to the
 * contact service instead. The static helpers turn contacts, phone-book records and group data
 * into JSON arrays for page replies, and mask the current user's login id.
 */
package com.alipay.mobile.socialcommonsdk.api.plugin;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Page;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkLoadService;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * H5插件,用于接收外部发起的调用消息,耗时处理放到线程池中异步执行
 */
public class SocialH5ContactPlugin implements H5Plugin {

    /**
     * Each action added here has a matching branch in handleEvent, so a new action needs both an
     * entry here and a branch there.
     */
    @Override
    public void onPrepare(H5EventFilter filter) {
        // 注册感兴趣的H5_Message
        filter.addAction("APSocialNebulaPlugin.selectMultiContactJsApi");
        filter.addAction("APSocialNebulaPlugin.shouldShowAcceptFriendWithUserId");
        filter.addAction("APSocialNebulaPlugin.isMyFriend");
        filter.addAction("APSocialNebulaPlugin.afterAcceptFriendRequest");
        filter.addAction("APSocialNebulaPlugin.updateRecentListExternal");
        filter.addAction("APSocialNebulaPlugin.removeRecentListExternal");
        filter.addAction("APSocialNebulaPlugin.queryRecentStatusExternal");
        filter.addAction("APSocialNebulaPlugin.queryExistingAccounts");
        filter.addAction("APSocialNebulaPlugin.addFriend");
        filter.addAction("APSocialNebulaPlugin.queryFriendAndKnownMobileContactList");
        filter.addAction("APSocialNebulaPlugin.queryMobileContactAuthStatus");
        filter.addAction("APSocialNebulaPlugin.queryMyGroups");
        filter.addAction("APSocialNebulaPlugin.queryMyFriends");
        filter.addAction("APSocialNebulaPlugin.queryAndSelectAccount");
    }

    @Override
    public void onInitialize(H5CoreNode node) {}

    @Override
    public void onRelease() {
    }

    @Override
    public boolean handleEvent(final H5Event event, final H5BridgeContext context) {
        // Nothing resets this to false, so every branch that reaches the end reports the event as
        // handled, even when the reply comes later from a task or callback; only the early returns
        // give false.
        boolean ret = true;
        // The executor is fetched on every call, before the deprecation check, even for branches
        // that never use it.
        final ThreadPoolExecutor executor = ((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName()))
                .acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        final String action = event.getAction();
        // A deprecated action returns false before the param or any service is read, so the event
        // is reported as not handled.
        if (JsPluginInterceptor.getInstance().isActionDeprecated(event)){
            return false;
        }
        final JSONObject param = event.getParam();
        // This one contact service instance is shared by most branches; addFriend looks it up
        // again, and queryAndSelectAccount uses getExtServiceByInterface instead.
        SocialSdkContactService contactService = (SocialSdkContactService)AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        if("APSocialNebulaPlugin.selectMultiContactJsApi".equals(action)){
            String callerSource = param.getString("channel");
            // A missing channel returns false without sending any bridge result to the page.
            if (TextUtils.isEmpty(callerSource)) {
                SocialLogger.error("cm", "H5调用混排没有传callerSource");
                // 必须传callerSource
                return false;
            }
            Bundle args = new Bundle();
            //1是选人；2是确认选
            int selectType = 1;
            args.putInt("select_type", selectType);
            //外部选择器,和本地不同
            int drawerType = 1;
            args.putInt("drawer_type", drawerType);
            args.putString("caller_source", callerSource);
            // getIntValue gives 0 when multiMax is absent, so the key is left out of the bundle
            // rather than stored as 0.
            int multiMax = param.getIntValue("multiMax");
            if (multiMax != 0) {
                args.putInt("multiMax", multiMax);
            }
            // The selection result reaches the page later, through the callback that holds this
            // plugin and the bridge context.
            contactService.selectMultiCombinedWithRecent(args, new ContactNextOperationCallback(this, context));
        }else if("APSocialNebulaPlugin.shouldShowAcceptFriendWithUserId".equals(action)){
            // Both flags stay false when userId is empty or the service returns null, so the page
            // always gets both keys.
            boolean showAcceptFriend = false;
            boolean defaultCheck;
            String userId = param.getString("userId");
            Object[] pairs = null;
            if (!TextUtils.isEmpty(userId)) {
                // The result array is read by position: index 0 is the show flag, index 1 the
                // default check value and index 3 the request source; index 2 is not read here.
                pairs = contactService.hasAddFriendRequest(userId);
                if (pairs != null) {
                    // Values go through toString and parseBoolean, so anything but the text true,
                    // in any letter case, gives false.
                    showAcceptFriend = Boolean.parseBoolean(pairs[0].toString());
                    defaultCheck = Boolean.parseBoolean(pairs[1].toString());
                } else {
                    defaultCheck = false;
                }
            } else {
                defaultCheck = false;
            }
            // friendReqSource is sent as an empty string when there is no request data.
            String from = "";
            if (pairs != null && pairs[3] != null) {
                from = pairs[3].toString();
            }
            JSONObject resultJson = new JSONObject();
            resultJson.put("shouldShowAcceptFriend", showAcceptFriend);
            resultJson.put("checkDefaultValue", defaultCheck);
            resultJson.put("friendReqSource", from);
            context.sendBridgeResult(resultJson);
        }else if ("APSocialNebulaPlugin.isMyFriend".equals(action)) {
            executor.execute(new IsMyFriendRunnable(this, param, contactService, context));
        }else if ("APSocialNebulaPlugin.afterAcceptFriendRequest".equals(action)) {
            String friendReqSource = param.getString("scene");
            String userId = param.getString("userId");
            // A missing scene or userId returns false; the success path sends no bridge result
            // either and just returns true.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(friendReqSource)) {
                return false;
            }
            contactService.afterAcceptFriendRequest(friendReqSource, userId);
        }else if ("APSocialNebulaPlugin.updateRecentListExternal".equals(action)) {
            SocialLogger.info("cm", "h5 调用更新最近列表接口");
            // The update and remove tasks get no bridge context, so they send the page no reply.
            executor.execute(new RecentListUpdateRunnable(this, param, contactService));
        }else if ("APSocialNebulaPlugin.removeRecentListExternal".equals(action)) {
            SocialLogger.info("cm", "h5 调用删除最近列接口");
            executor.execute(new RecentListRemoveRunnable(this, param, contactService));
        }else if ("APSocialNebulaPlugin.queryRecentStatusExternal".equals(action)) {
            SocialLogger.info("cm", "h5 调用查询最近列表接口");
            executor.execute(new RecentStatusRunnable(this, param, contactService, context));
        }else if("APSocialNebulaPlugin.queryExistingAccounts".equals(action)) {
            SocialLogger.info("cm", "h5 调用查询好友信息接口");
            executor.execute(new QueryContactsRunnable(this, param, contactService, event, context));
        } else if ("APSocialNebulaPlugin.addFriend".equalsIgnoreCase(action)) {
            SocialLogger.info("cm", "h5 调用加好友接口" + param.toString());
            String sceneName = param.getString("sceneName");
            String mySceneName = param.getString("mySceneName");
            String source = param.getString("source");
            String userId = param.getString("userId");
            String loginId = param.getString("loginId");
            SocialSdkContactService contactServiceForAdd = (SocialSdkContactService) AlipayApplication.getInstance()
                    .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
            // sceneName and mySceneName are optional. A missing userId, loginId or source still
            // returns true, because a failure reply with isSuccess false has already been sent.
            if (TextUtils.isEmpty(userId) || TextUtils.isEmpty(loginId) || TextUtils.isEmpty(source)) {
                JSONObject resultJson = new JSONObject();
                resultJson.put("isSuccess", false);
                resultJson.put("errorMessage", "invalid param");
                SocialLogger.error("cm", "h5 调用加好友接口参数错误" + userId + loginId + source);
                context.sendBridgeResult(resultJson);
                return true;
            }
            Bundle arg = new Bundle();
            arg.putString("userId", userId);
            arg.putString("loginId", loginId);
            arg.putString("source", source);
            arg.putString("sceneName", sceneName);
            arg.putString("mySceneName", mySceneName);
            // The dialog's outcome is sent back through the callback, which keeps the target
            // userId and the bridge context.
            contactServiceForAdd.addFriendDialog(arg, new AddFriendResultCallback(this, userId, context));
            return true;
        } else if ("APSocialNebulaPlugin.queryMobileContactAuthStatus".equalsIgnoreCase(action)) {//查询通讯录是否授权
            // Trace: permission granted gives 1. Not granted gives 2 on any version, since below
            // API 23 the default stays 2. If the check throws, API 23 and above give 2 and older
            // versions give 1, because there the permission was granted at install time.
            int authStatus = 2;//2是未授权，1是已授权
            try {
                Context myContext = AlipayApplication.getInstance().getApplicationContext();
                int hasReadContactsPermission = ContextCompat.checkSelfPermission(
                        myContext, Manifest.permission.READ_CONTACTS);
                if (hasReadContactsPermission == PackageManager.PERMISSION_GRANTED) {  //已授权
                    authStatus = 1;
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//未授权
                    authStatus = 2;
                }
            } catch (Exception e) {  //权限检查异常时按系统版本判断
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                    authStatus = 2;
                }else {
                    authStatus = 1;
                }
                SocialLogger.error("cm", "h5调用查询通讯录是否授权异常,authStatus=" + authStatus);
            }

            JSONObject resultJson = new JSONObject();
            // The status goes to the page as the string "1" or "2", not as a number.
            resultJson.put("authStatus", String.valueOf(authStatus));
            context.sendBridgeResult(resultJson);
            return true;
        }else if("APSocialNebulaPlugin.queryFriendAndKnownMobileContactList".equalsIgnoreCase(action)){  //查询双向混排接口
            SocialLogger.info("cm", "h5 调用查询双向混排接口");
            // The combined list and all-friends tasks get no request param, so any input the page
            // sends is ignored.
            executor.execute(new QueryCombinedAccountTask(this, contactService, context));
        } else if ("APSocialNebulaPlugin.queryMyFriends".equalsIgnoreCase(action)) {
            SocialLogger.info("cm", "h5 调用查询全量好友接口");
            executor.execute(new QueryAllFriendsTask(this, contactService, context));
        }else if("APSocialNebulaPlugin.queryMyGroups".equalsIgnoreCase(action)){
            SocialLogger.info("cm", "h5 调用查询全量群接口");
            // The extra SDK is enabled and loaded before the group list task is queued.
            SocialSdkLoadService.getService().enableExtraSdk();
            SocialSdkLoadService.getService().loadSdk(false, true,null);
            executor.execute(new GroupListRunnable(this, context));
        } else if ("APSocialNebulaPlugin.queryAndSelectAccount".equalsIgnoreCase(action)) {
            SocialLogger.info("cm", "h5 调用查询输入账号的详细信息");
            // The page's queryStr goes into the bundle as rawInput and its bizType as scheme.
            String rawInput = param.getString("queryStr");
            Bundle bundle = new Bundle();
            bundle.putString("rawInput", rawInput);
            bundle.putString("scheme", param.getString("bizType"));
            SocialSdkContactService service = (SocialSdkContactService)AlipayApplication.getInstance()
                    .getMicroApplicationContext().getExtServiceByInterface(SocialSdkContactService.class.getName());
            service.startQuery(bundle, new ContactPickerResultCallback(this, context));
        }

        return ret;
    }

    @Override
    public boolean interceptEvent(H5Event event, H5BridgeContext context) {
        // Always false, so no event is intercepted by this plugin.
        return false;
    }

    /**
     * 把一堆联系人转为JSONArray,includePinyin为true时带上索引字母和拼音
     */
    static JSONArray toContactJsonArray(List<ContactAccount> contacts, boolean includePinyin) {
        // userID, displayName and isMyFriend are always written, even when empty; the other keys
        // appear only when their value is non-empty, so the page must treat a missing key as
        // empty. isMyFriend is the string "1" or "0". An empty list gives an empty array.
        JSONArray jsonArray = new JSONArray();
        for (ContactAccount person : contacts) {
            JSONObject jsStr = new JSONObject();
            jsStr.put("userID", person.userId);
            if (!TextUtils.isEmpty(person.account)) {
                jsStr.put("account", person.account);
            }

            if (!TextUtils.isEmpty(person.name)) {
                jsStr.put("name", person.name);
            }

            if (!TextUtils.isEmpty(person.remarkName)) {
                jsStr.put("memo", person.remarkName);
            }

            if (!TextUtils.isEmpty(person.nickName)) {
                jsStr.put("nickName", person.nickName);
            }
            jsStr.put("displayName", person.getDisplayName());

            if (!TextUtils.isEmpty(person.headImageUrl)) {
                jsStr.put("headUrl", person.headImageUrl);
            }

            jsStr.put("isMyFriend", person.isMyFriend() ? "1" : "0");

            if (!TextUtils.isEmpty(person.phoneName)) {
                jsStr.put("phoneBookName", person.phoneName);
            }

            if (!TextUtils.isEmpty(person.phoneNo)) {
                jsStr.put("phoneString", person.phoneNo);
            }

            // indexChar and pinyin are added only when includePinyin is true, and then only when
            // non-empty.
            if (!TextUtils.isEmpty(person.firstAlphaChar) && includePinyin) {
                jsStr.put("indexChar", person.firstAlphaChar);
            }

            if (!TextUtils.isEmpty(person.matchedPinyinStr) && includePinyin) {
                jsStr.put("pinyin", person.matchedPinyinStr);
            }

            jsonArray.add(jsStr);
        }
        return jsonArray;
    }

    /**
     * 页面有url时对当前用户自己的account脱敏,可通过配置disableHideLoginIdFunc=Y关闭
     */
    static void hideLoginIdIfNeeded(Map<String, ContactAccount> accounts, H5CoreNode node) {
        // If the config cannot be read, the method returns at once and nothing is masked.
        boolean disabled;
        try {
            disabled = TextUtils.equals("Y", SocialConfigManager.getInstance().getString("disableHideLoginIdFunc", ""));
        } catch (Exception e) {
            SocialLogger.error("cm", e);
            return;
        }
        // Masking runs only for an H5Page with a non-empty URL, and it changes only the current
        // user's entry in the map, in place.
        if (disabled || !(node instanceof H5Page)) {
            return;
        }
        try {
            if (!TextUtils.isEmpty(((H5Page) node).getUrl())) {
                // The entry is found by the logged-in user's id, so a map without the current user
                // is left as it is.
                ContactAccount self = accounts.get(BaseHelperUtil.obtainUserId());
                if (self != null) {
                    SocialLogger.info("cm", "queryExistingAccount,非域内进行account脱敏");
                    // 已经脱敏过的不再处理
                    if (!TextUtils.isEmpty(self.getLoginId()) && self.getLoginId().contains("*")) {
                        return;
                    }
                    if (!TextUtils.isEmpty(self.getLoginId()) && self.getLoginId().contains("@")) {
                        self.account = hideMail(self.getLoginId());
                        return;
                    }
                    if (!TextUtils.isEmpty(self.getLoginId())) {
                        self.account = BaseHelperUtil.obtainUserInfo().getSecuredLogonId();
                    }
                }
            }
        } catch (Exception e) {
            // If an exception occurs, it is only logged, and the account keeps whatever value it
            // had at that point.
            SocialLogger.error("cm", e);
        }
    }

    /**
     * 把手机通讯录记录合并到账号表:已有的补上通讯录名和号码,其余好友状态非负的追加进去
     */
    static void mergeMobileRecordAccounts(HashSet<String> userIds, Map<String, ContactAccount> accounts) {
        // The set is copied into a list only because the service query takes a list.
        SocialSdkContactService contactService = (SocialSdkContactService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        List<String> userIdList = new ArrayList<>();
        for (String userId : userIds) {
            userIdList.add(userId);
        }
        HashMap<String, MobileRecordAccount> mobileAccounts = contactService.queryMobileRecordAccounts(userIdList);
        // For users found in both sources, the phone-book name and number are copied onto the
        // existing account. The record is then removed, so the second loop sees only records with
        // no matching account.
        for (ContactAccount account : accounts.values()) {
            MobileRecordAccount mobileAccount = mobileAccounts.get(account.getUserId());
            if (mobileAccount != null) {
                account.phoneName = mobileAccount.phoneName;
                account.phoneNo = mobileAccount.phoneNo;
                mobileAccounts.remove(account.userId);
            }
        }
        for (MobileRecordAccount mobileAccount : mobileAccounts.values()) {
            // Leftover records with a friendStatus of 0 or more are added as new accounts keyed by
            // their user id, and negative ones are dropped. The caller's map grows in place.
            if (mobileAccount.friendStatus >= 0) {
                ContactAccount account = new ContactAccount();
                account.initByMobile(mobileAccount);
                accounts.put(account.getUserId(), account);
            }
        }
    }

    /**
     * 把通讯录记录转为JSONArray,并标明是否为双向的通讯录联系人
     */
    static JSONArray toMobileContactJsonArray(List<MobileRecordAccount> mobileAccounts) {
        JSONArray jsonArray = new JSONArray();
        for (MobileRecordAccount mobileAccount : mobileAccounts) {
            // Each record is first turned into a ContactAccount, so the keys match those of
            // toContactJsonArray, without indexChar and pinyin.
            ContactAccount person = new ContactAccount();
            person.initByMobile(mobileAccount);
            JSONObject jsStr = new JSONObject();
            jsStr.put("userID", person.userId);
            if (!TextUtils.isEmpty(person.account)) {
                jsStr.put("account", person.account);
            }

            if (!TextUtils.isEmpty(person.name)) {
                jsStr.put("name", person.name);
            }

            if (!TextUtils.isEmpty(person.remarkName)) {
                jsStr.put("memo", person.remarkName);
            }

            if (!TextUtils.isEmpty(person.nickName)) {
                jsStr.put("nickName", person.nickName);
            }
            jsStr.put("displayName", person.getDisplayName());

            if (!TextUtils.isEmpty(person.headImageUrl)) {
                jsStr.put("headUrl", person.headImageUrl);
            }

            jsStr.put("isMyFriend", person.isMyFriend() ? "1" : "0");

            if (!TextUtils.isEmpty(person.phoneName)) {
                jsStr.put("phoneBookName", person.phoneName);
            }

            if (!TextUtils.isEmpty(person.phoneNo)) {
                jsStr.put("phoneString", person.phoneNo);
            }

            // knownMobileContact is "Y" only when twoWayOfContact is exactly 1; any other value
            // gives "N".
            if (mobileAccount.twoWayOfContact == 1) {
                jsStr.put("knownMobileContact", "Y");
            } else {
                jsStr.put("knownMobileContact", "N");
            }

            jsonArray.add(jsStr);
        }
        return jsonArray;
    }

    /**
     * 把联系人转为带来源描述的JSONArray
     */
    static JSONArray toSourceAccountJsonArray(List<ContactAccount> contacts) {
        // This reply has no memo, isMyFriend or phone keys; sourceDec is always put, even when it
        // is null.
        JSONArray jsonArray = new JSONArray();
        for (ContactAccount person : contacts) {
            JSONObject jsStr = new JSONObject();
            jsStr.put("userID", person.userId);
            if (!TextUtils.isEmpty(person.account)) {
                jsStr.put("account", person.account);
            }

            if (!TextUtils.isEmpty(person.name)) {
                jsStr.put("name", person.name);
            }

            if (!TextUtils.isEmpty(person.nickName)) {
                jsStr.put("nickName", person.nickName);
            }
            jsStr.put("displayName", person.getDisplayName());

            if (!TextUtils.isEmpty(person.headImageUrl)) {
                jsStr.put("headUrl", person.headImageUrl);
            }

            jsStr.put("sourceDec", person.sourceDec);

            jsonArray.add(jsStr);
        }
        return jsonArray;
    }

    /**
     * 群SDK返回的信息的Json，对字段进行转换
     */
    static JSONArray parseGroupList(String groupListString){
        // Any parse or field error is logged, and the groups converted before it are returned, so
        // bad input can give a partial or empty array.
        JSONArray jsonArray = new JSONArray();
        try {
            JSONArray groupList = JSON.parseArray(groupListString);
            // Every group adds one object, even when none of its fields are present.
            for(int i = 0 ; i < groupList.size(); i++){
                JSONObject groupObject = groupList.getJSONObject(i);
                JSONObject jsStr = new JSONObject();
                String groupId = groupObject.getString("groupId");
                if (!TextUtils.isEmpty(groupId)) {
                    jsStr.put("groupId", groupObject.getString("groupId"));
                }
                String groupName = groupObject.getString("groupName");
                // groupName falls back to aliasGroupName when the group name is empty; if both are
                // empty, the key is left out.
                if (!TextUtils.isEmpty(groupName)) {
                    jsStr.put("groupName", groupObject.getString("groupName"));
                }else{
                    String aliasName = groupObject.getString("aliasGroupName");
                    if (!TextUtils.isEmpty(aliasName)) {
                        jsStr.put("groupName", groupObject.get("aliasGroupName"));
                    }
                }
                String imgUrl = groupObject.getString("groupImg");
                if (!TextUtils.isEmpty(imgUrl)) {
                    jsStr.put("iconUrl", groupObject.getString("groupImg"));
                }
                String membersString = groupObject.getString("groupMembersString");
                if (!TextUtils.isEmpty(membersString)) {
                    // memberCount is the number of comma-separated parts, so "a,b,c" gives "3".
                    // Java's split drops trailing empty parts, so "a,b," gives "2".
                    String []members = membersString.split(",");
                    jsStr.put("memberCount", String.valueOf(members.length));
                }
                jsonArray.add(jsStr);
            }
        } catch (Exception e) {
            SocialLogger.error("cm", e);
        }
        return jsonArray;
    }

    /**
     * 邮箱掩码
     */
    public static String hideMail(String userMail) {
        final String H5_PREFIX = "***";

        // The first three characters before '@' are kept, then "***", then the '@' and everything
        // after it. A local part "abcdef" becomes "abc***"; a shorter one such as "ab" is kept
        // whole, giving "ab***".
        return 3 <= userMail.indexOf('@')
                ? userMail.substring(0, 3) + H5_PREFIX + userMail.substring(userMail.indexOf('@'),
                userMail.length())
                : userMail.substring(0, userMail.indexOf('@')) + H5_PREFIX
                + userMail.substring(userMail.indexOf('@'), userMail.length());
    }

}
