/*
 * Declares the abstract contract of the social contact service: adding friends, picking contacts
 * from friend, group, phone and recent lists, loading profiles, groups and labels, and uploading
 * phone contacts. Its only concrete code is onCreate and onDestroy, which log under the "pb" tag
 * and keep no state. Every other member is an abstract method, so all behaviour comes from a
 * concrete subclass. The selection and chat-room methods return void and take a callback, so their
 * results reach the caller only through that callback.
 */
package com.alipay.mobile.personalbase.service;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.mobile.framework.service.ext.contact.AddFriendVerifyCallBack;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallback;
import com.alipay.mobile.framework.service.ext.contact.ContactPickerCallbackOp;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.framework.service.ext.contact.ProfileSimplePickerCallbackOp;
import com.alipay.mobile.framework.service.ext.contact.SelfInfoCallback;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderDetailCallback;
import com.alipay.mobile.framework.service.ext.contact.uploader.ContactsUploaderStrategy;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.model.SocialPushInfo;
import com.alipay.mobile.personalbase.select.SelectCallback;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * 联系人功能。支持加好友、选联系人、联系人资料等功能
 */
public abstract class SocialSdkContactService extends ExternalService {
    /**
     * Two business-type strings, "EDIT" and "PRIVACY"; nothing in this class reads them, so their
     * meaning lies with callers and subclasses.
     */
    public static final String BIZTYPE_EDIT = "EDIT";
    public static final String BIZTYPE_PRIVACY = "PRIVACY";
    /**
     * String keys for the add-friend calls; each constant's value is the literal key text, for
     * example EXTRA_ADD_UID is "userId", so code that writes a key by hand must match these
     * strings exactly.
     */
    public static final String EXTRA_ADD_ACCOUNT = "aliaccount";
    public static final String EXTRA_ADD_FROM_PAGE = "fromPage";
    public static final String EXTRA_ADD_GROUP_ID = "groupId";
    public static final String EXTRA_ADD_HIDE_TIPS = "hideTips";
    public static final String EXTRA_ADD_LOGIN_ID = "loginId";
    public static final String EXTRA_ADD_SOURCE = "source";
    public static final String EXTRA_ADD_SOURCE_BIZ_TYPE = "source_biz_type";
    public static final String EXTRA_ADD_TO_PROFILE = "toProfile";
    public static final String EXTRA_ADD_UID = "userId";
    public static final String EXTRA_CLEAR_ADD_STATUS_WHEN_OVER = "clear_add_status_when_over";
    public static final String EXTRA_RECORD_ADD_STATUS = "record_add_status";

    /**
     * Lifecycle hook from ExternalService that only writes a log line, so a subclass that
     * overrides it without calling super loses nothing but that line.
     */
    @Override
    public void onCreate(Bundle arg0) {
        SocialLogger.info("pb", "SocialSdkContactService onCreate");
    }

    /**
     * Mirrors onCreate: it logs and releases nothing, so any cleanup of callbacks or handlers a
     * subclass holds must happen in that subclass.
     */
    @Override
    public void onDestroy(Bundle arg0) {
        SocialLogger.info("pb", "SocialSdkContactService onDestroy");
    }

    /**
     * Chat-room setup comes in two forms: this one reports through a NextOperationCallback, the
     * combined-list form through a NextOpWithActionCallback.
     */
    public abstract void setUpNewChatRoom(Bundle param, NextOperationCallback cb);

    public abstract void setupChatRoomFromCombined(Bundle param, NextOpWithActionCallback cb);

    
    public abstract boolean isNewFriendTab();


    /** 查询群的全部成员 */
    public abstract List queryAllMembersByGroupId(String json, String groupId);

    /** 查询所有好友 */
    public abstract List getAllFriends();

    /**
     * Takes a raw List of group ids; the element type is not declared, so callers and the subclass
     * must agree on it.
     */
    public abstract void queryThenLoadGroup(List notFoundGroupIds);

    public abstract ContactAccount updataAliAccountByRpc(String userId, String aliAccount);

    /**
     * Account lookups differ by scope: queryAccountById takes only an id,
     * queryAccountFromCombinedList takes an id for the combined list, and queryAccountInGroup adds
     * a group id.
     */
    public abstract ContactAccount queryAccountById(String id);

    public abstract ContactAccount queryAccountFromCombinedList(String id);

    /**
     * 设置本地的我的信息
     */
    public abstract void setMyAccountInfoModel(MyAccountInfoModel myAccountInfoModel);


    /**
     * 强制刷新本地好友信息
     */
    public abstract void forceRefreshMyFriends();

    /**
     * The signature has one setter and two no-argument getters, getSignature and getSignatureNet,
     * both returning a String.
     */
    public abstract void setSignature(String signature);

    public abstract String getSignature();
    
    public abstract String getSignatureNet();

    public abstract ContactAccount getMyselfInfoByRpc();

    /**
     * 选择联系人的通用方法
     */
    public abstract void selectContactCommon(String adapter, Bundle bundle, SelectCallback callback);

    /**
     * The single and multi selectors that follow all take a parameter Bundle and a
     * NextOperationCallback and return void.
     */
    public abstract void selectFriendAndGroupMember(Bundle param, NextOperationCallback cb);

    public abstract void selectSingleMemberFromGroup(Bundle param, NextOperationCallback cb);

    public abstract void selectSingleMobileRecord(Bundle param, NextOperationCallback cb);

    public abstract void selectSingleRecentAccount(Bundle param, NextOperationCallback cb);

    public abstract void selectMultiMemberFromGroup(Bundle param, NextOperationCallback cb);

    public abstract void selectSingleAccount(Bundle param, NextOperationCallback cb);

    public abstract void selectMultiAccount(Bundle param, NextOperationCallback cb);

    /**
     * 混合选择列表单选
     */
    public abstract void selectCombinedSingle(Bundle param, NextOpWithActionCallback cb);

    /**
     * 混合选择列表多选，带最近联系人
     */
    public abstract void selectMultiCombinedWithRecent(Bundle param, NextOpWithActionCallback cb);

    /**
     * 混合选择列表多选
     */
    public abstract void selectCombinedMultiOrGroup(Bundle param, NextOpWithActionCallback cb);

    public abstract ContactAccount queryAccountInGroup(String id, String groupId);

    /**
     * MyAccountInfoModel has a local getter and an RPC getter here, while
     * getMyAccountInfoModelByUserId and getMyAccountBasicInfoModelByRpc further down take a user
     * id.
     */
    public abstract MyAccountInfoModel getMyAccountInfoModelByLocal();

    public abstract MyAccountInfoModel getMyAccountInfoModelByRpc();

    public abstract void updateAccountSearchIndexAsync();

    /**
     * Getter and setter for one SelfInfoCallback value.
     */
    public abstract SelfInfoCallback getMyInfoChangedListener();

    public abstract void setMyInfoChangedListener(SelfInfoCallback myInfoChangedListener);

    public abstract void openSignaturePage();

    public abstract void sendQueryFriendEntryRequestAsync(boolean noAddAccount);

    /**
     * Recent-list updates take untyped Lists: the inner form adds a busiType string, the external
     * form does not, and responseSyncFromOther adds a JSON string and a list of remote items.
     */
    public abstract void updateRecentListInner(String busiType, List params);

    public abstract void responseSyncFromOther(String busiType, String bizJson, List remoteNeedSyncArray);

    public abstract void updateRecentListExternal(List params);

    public abstract void removeRecentListExternal(List list);

    public abstract void beginUpload();

    /**
     * Clear and get act on the same ContactPickerCallback type that startQuery receives.
     */
    public abstract void clearContactPickerCallback();

    public abstract ContactPickerCallback getContactPickerCallback();

    /**
     * startQuery is overloaded on its first argument, a Bundle or a String request, and both forms
     * take a ContactPickerCallback; startQueryNoRemind takes a ContactPickerCallbackOp instead.
     */
    public abstract void startQuery(Bundle param, ContactPickerCallback callback);

    public abstract void startQuery(String request, ContactPickerCallback callback);

    public abstract void startQueryNoRemind(Bundle param, ContactPickerCallbackOp callbackOp);

    public abstract NextOperationCallback getNextOperationCallback();

    public abstract NextOpWithActionCallback getNextOpActionCallback();

    public abstract AddFriendVerifyCallBack getAddFriendCallback();
    
    /**
     * Besides the upload strategy and the detail callback, two booleans, isOnStart and isRetry,
     * are passed in by the caller.
     */
    public abstract void uploadSystemContactsAsync(ContactsUploaderStrategy uploadStrategy,ContactsUploaderDetailCallback addressBookUploadCallback, boolean isOnStart, boolean isRetry);

    public abstract boolean isAllMobileListLoaded();

    /**
     * getCallbackHandler and clearCallbackHandler work on an android.os.Handler;
     * checkMobileContactPermission also takes a Handler, supplied by its caller.
     */
    public abstract Handler getCallbackHandler();

    public abstract void pickFromContactsList();

    public abstract void tryToRefreshJoinedGroup();

    public abstract void clearCallback();

    /**
     * 判断手机联系人权限
     */
    public abstract void checkMobileContactPermission(FragmentActivity fragmentActivity, String requester,
            Handler callbackHandler);

    public abstract void clearCallbackHandler();

    /**
     * isMobileListLoaded, isFriendListLoaded and hasAnyFriends take no arguments and return
     * booleans.
     */
    public abstract boolean isMobileListLoaded();

    public abstract boolean isFriendListLoaded();

    public abstract boolean hasAnyFriends();

    public abstract void tryToRefreshMyFriends();

    /**
     * Both icon loaders take the MultimediaImageService, a userId, the target ImageView and a
     * default Drawable; the second one adds an iconUrl string.
     */
    public abstract void loadLargeIcon(MultimediaImageService multimedia, String userId, ImageView headImage,
            Drawable defaultDrawable);

    public abstract void loadLargeIconWithUserId(MultimediaImageService multimedia, String userId, ImageView headImage,
            Drawable defaultDrawable, String iconUrl);

    public abstract SocialPushInfo queryPushInfoForSocial(String userId, String msgTypeId);

    /**
     * Unlike the other list-taking lookups, this one declares its elements as String arrays.
     */
    public abstract void queryThenLoadStranger(List<String[]> userIdList);

    /**
     * Recent-status queries take the count as a String named num, not an int; the inner form also
     * takes an id.
     */
    public abstract Bundle queryRecentStatusInner(String userId, String id, String num);

    public abstract Bundle queryRecentStatusExternal(String userId, String num);

    public abstract List queryRecentStatusByTypeExternal(String num);

    /**
     * Setter and getter for one boolean about the local phone list.
     */
    public abstract void setLocalMobileEmpty(boolean isEmpty);

    public abstract boolean isLocalMobileEmpty();

    /**
     * Batch lookups over a raw List of user ids, each returning a raw HashMap whose key and value
     * types are not declared.
     */
    public abstract HashMap queryAndLoadStrangerProfile(List userIdList);

    public abstract HashMap queryFriendStatus(List userIdList);

    public abstract HashMap queryAndLoadAccountBriefInfoForTl(List userIdList);

    public abstract List queryAndLoadDiscussionInfo(List discussionUserId, boolean isParseMembers);

    public abstract List queryAndLoadGroupProfile(List groupIdList, boolean isParseMembers);

    /**
     * Takes a String array rather than a single id and returns one DiscussionAccount.
     */
    public abstract DiscussionAccount queryAndLoadStrangerDiscussionProfile(String[] discussionId);

    /**
     * Both take a raw HashMap named friendStatusMap and return void.
     */
    public abstract void queryAndLoadStrangerSimpleProfile(HashMap friendStatusMap);

    public abstract void queryThenLoadStrangerSimpleProfile(HashMap friendStatusMap);

    /**
     * Returns an untyped Object array, so callers depend on the subclass for the order and types
     * of its elements.
     */
    public abstract Object[] hasAddFriendRequest(String userId);

    public abstract Bundle queryAndRefreshSimpleProfileByRpc(String userId, String loadRpcUserId, String friendStatus);

    /**
     * mockFriendRequestState, clearFriendRequestState and isCurUidRequested each take a userId;
     * only the last two return a boolean.
     */
    public abstract void mockFriendRequestState(String userId);

    public abstract boolean clearFriendRequestState(String userId);

    public abstract boolean isCurUidRequested(String userId);

    /**
     * The check and the permit both key on a phoneMd5 string; the check returns a boolean, the
     * permit returns void.
     */
    public abstract boolean isContactsUploadPermitted(String phoneMd5);

    public abstract void permitContactsUpload(String phoneMd5);

    /**
     * Getter and clear pairs for ProfileSimplePickerCallbackOp and ContactPickerCallbackOp.
     */
    public abstract ProfileSimplePickerCallbackOp getProfileSimplePickerCallbackOp();

    public abstract void clearProfileSimplePickerCallbackOp();

    public abstract ContactPickerCallbackOp getContactPickerCallbackOp();

    public abstract void clearContactPickerCallbackOp();

    /**
     * afterAcceptFriendRequest takes the original friend status and an acceptWay string;
     * logAcceptFriendRequest takes the same acceptWay.
     */
    public abstract void afterAcceptFriendRequest(String originFriendStatus, String acceptWay);

    public abstract boolean isContactDataManagerGood(String fromCurUser);

    public abstract HashMap queryMobileRecordAccounts(List mobileRecordList);

    /**
     * Takes a HashSet, so duplicate user ids collapse before the call, plus a refresh flag; the
     * result is a raw HashMap.
     */
    public abstract HashMap queryExistingAccounts(HashSet userIds, boolean refresh);

    public abstract void saveRecommendPersons(Bundle bundle);

    /** 查询最近联系人列表 */
    public abstract List<ContactAccount> queryRecentFriends(int limit);

    /** 查询最近联系人列表 */
    public abstract List<ContactAccount> queryRecentFriends();

    public abstract boolean hasRecentChatSession();
    
    /**
     * Module control by tag: loadContactModule, refreshContactModule and loadMoreModule take a
     * String tag, while isModuleLoaded takes none.
     */
    public abstract void loadContactModule(String tag);
    
    public abstract void refreshContactModule(String tag);

    public abstract boolean isModuleLoaded();
    
	
	/**
     * 打开用户主页
     */
    public abstract void openPersonalProfilePage(final Bundle param);

    /**
     * 添加联系人
     */
    public abstract int addFriend(Bundle bundle);

    /**
     * 添加联系人
     */
    public abstract int addFriend(Bundle bundle, AddFriendVerifyCallBack callBack);

    /**
     * 添加联系人对话框
     */
    public abstract void addFriendDialog(final Bundle param, AddFriendVerifyCallBack verifterCallback);

    /**
     * Unlike addFriendDialog, which takes one Bundle, this form takes its arguments separately:
     * the page, a userId, a description and a raw Map of extra parameters, then the verify
     * callback.
     */
    public abstract void addFriendDialogBatch(final String fromPage, String userId, String desc, final Map extParams,
            final AddFriendVerifyCallBack cb);

    /**
     * 清空添加好友回调
     */
    public abstract void clearAddFriendCallback();

    /**
     * Takes the request data as a Bundle and the host Activity, and returns a HandleRelaionResult.
     */
    public abstract HandleRelaionResult acceptFriendRequest(Bundle data, Activity act);
    
    /**
     * 获取userId 指定对应的MyAccountInfoModel
     */
     public abstract MyAccountInfoModel getMyAccountInfoModelByUserId(String userId);
    
    /**
     * 查询用户账户基本信息
     */
    public abstract MyAccountInfoModel getMyAccountBasicInfoModelByRpc(String userId);

    public abstract void logAcceptFriendRequest(String acceptWay);
    
   /**
    * Takes the host Activity, a parameter Bundle, a picker callback and a View named loadView, and
    * returns void.
    */
   public abstract void openProfileSimple(Activity activity, Bundle params,
           ProfileSimplePickerCallbackOp callbackOp, View loadView);
   
   /**
     * 根据uid列表获取用户的基础信息
     */
   public abstract HashMap getSocialBaseInfoByIds(List userIdList);

    /**
     * Takes an int operation type, a userId and an isTop flag and returns a String;
     * SocialSdkGroupService.markGroupTop returns a String too but takes no operation type.
     */
    public abstract String markFriendOrGroupTop(int ProfileConstants_OPERATION_TYPE_MARK_ON_TOP, String userId, boolean isTop);
    
    /**
     * Takes an int limit and a flag for brand accounts, and returns a raw List.
     */
    public abstract List queryAllCombinedAccount(int limit, boolean needBrandAccount);
    
    public abstract void loadMoreModule(String tag);
    
    /** 查询所有个人标签 */
    public abstract List queryAllUserLabelInfos(boolean forceSync);
    
    /**
     * Takes a single int labelId, while queryAllUserLabelInfos takes a forceSync flag and returns
     * a raw List.
     */
    public abstract void updateLocalLabelByRpc(int labelId);
}
