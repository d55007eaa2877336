/*
 * Declares the contact-side contract of the social SDK as an abstract ExternalService: string key
 * constants, plus abstract operations for loading the contact module, querying friends, groups,
 * strangers and phone-book records, opening picker and profile screens, and uploading system
 * contacts. The class has no fields, so the state behind every get, set and clear method lives in
 * the subclass. Most picker and open methods return void and take a Bundle plus a callback
 * interface, so the caller gets no return value and relies on that callback or on later queries.
 * Only the lifecycle hooks have bodies.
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
import com.alipay.mobile.personalbase.model.MobileRecordAccount;
import com.alipay.mobile.personalbase.model.MyAccountInfoModel;
import com.alipay.mobile.personalbase.model.SocialBaseInfo;
import com.alipay.mobile.personalbase.model.SocialLabelInfo;
import com.alipay.mobile.personalbase.model.SocialPushInfo;
import com.alipay.mobilerelation.biz.shared.resp.HandleRelaionResult;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public abstract class SocialSdkContactService extends ExternalService {
	
	/**
	 * The EXTRA_ and BIZTYPE_ values are compile-time String constants, so Java copies them into
	 * every calling class; changing a value means recompiling each caller, or the two sides will
	 * disagree on the key.
	 */
	public static final String EXTRA_CLEAR_ADD_STATUS_WHEN_OVER = "clear_add_status_when_over";
	public static final String EXTRA_RECORD_ADD_STATUS = "record_add_status";//是否记录本次关注动作的状态
    public static final String EXTRA_ADD_UID = "userId";
    public static final String EXTRA_ADD_LOGIN_ID = "loginId";
    public static final String EXTRA_ADD_SOURCE = "source";
    public static final String EXTRA_ADD_SOURCE_BIZ_TYPE = "source_biz_type";
	public static final String EXTRA_ADD_FROM_PAGE = "fromPage";
	public static final String EXTRA_ADD_TO_PROFILE = "toProfile";
	public static final String EXTRA_ADD_HIDE_TIPS = "hideTips";
	public static final String EXTRA_ADD_GROUP_ID = "groupId";
	public static final String EXTRA_ADD_ACCOUNT = "aliaccount";
	/**
	 * BIZTYPE_EDIT and BIZTYPE_PRIVACY are plain strings, and the bizType parameters in this class
	 * are typed String, so the compiler does not restrict callers to these two values.
	 */
	public static final String BIZTYPE_EDIT = "EDIT";
	public static final String BIZTYPE_PRIVACY = "PRIVACY";

	/**
	 * The module methods take a from string naming the caller and return void, so isModuleLoaded
	 * is the way in this contract to check the load state afterwards.
	 */
	public abstract void loadContactModule(String from);
	public abstract void refreshContactModule(String from);
	public abstract void loadMoreModule(String from);
	public abstract boolean isModuleLoaded();

	public abstract void updateAccountSearchIndexAsync();
	/**
	 * clearCallbackHandler and getCallbackHandler form a pair, like the typed clear and get
	 * methods further down; nothing here stores a value, so what a getter returns after a clear
	 * depends on the subclass.
	 */
	public abstract void clearCallbackHandler();
	public abstract Handler getCallbackHandler();
	public abstract void clearCallback();
	public abstract void checkMobileContactPermission(FragmentActivity from, String pageTip, Handler callback);
	
	public abstract String getSignature();
	public abstract void setSignature(String mSignature);
	public abstract ContactAccount queryAccountById(String userId);
	public abstract String getSignatureNet();
	public abstract boolean clearFriendRequestState(String targetId);
	/**
	 * hasAddFriendRequest returns a bare Object[], so callers must know the element order and cast
	 * each entry; the signature fixes neither the length nor the element types.
	 */
	public abstract Object[] hasAddFriendRequest(String targetId);
	public abstract List<ContactAccount> getAllFriends();
	public abstract ContactAccount queryAccountInGroup(String groupId,String userId);

	public abstract void loadLargeIconWithUserId(MultimediaImageService mImageService, String headUrl, ImageView headImageView, Drawable mRenderResClass, String userId);
	public abstract void loadLargeIcon(MultimediaImageService mImageService, String headUrl, ImageView headImageView, Drawable mRenderResClass);

	public abstract List<ContactAccount> queryAllMembersByGroupId(String groupTag , String userId);
	public abstract void mockFriendRequestState(String userId);
	public abstract void logAcceptFriendRequest(String userId);

	public abstract HandleRelaionResult acceptFriendRequest(Bundle params, Activity currentActivity);

	public abstract void afterAcceptFriendRequest(String userId, String loginId);
	public abstract List<ContactAccount> queryRecentFriends(int maxNumber);
	public abstract List<ContactAccount> queryRecentFriends();
	public abstract boolean hasRecentChatSession();

	public abstract boolean hasAnyFriends();
	public abstract void forceRefreshMyFriends();
	public abstract void tryToRefreshMyFriends();
	public abstract boolean isFriendListLoaded();
	public abstract boolean isCurUidRequested(String uid);
	
	public abstract void openSignaturePage();
	public abstract void openPersonalProfilePage(Bundle params);
	public abstract void setUpNewChatRoom(Bundle param , NextOperationCallback callback);
	@Deprecated
	public abstract void tryToRefreshJoinedGroup();
	@Deprecated
	public abstract void queryThenLoadGroup (List<String> ids);
	/**
	 * The stranger loaders take List<String[]>, or a String-keyed HashMap of such lists; each
	 * inner array is a positional record whose layout the type does not fix.
	 * queryAndLoadStrangerProfile returns a String-keyed map, while the queryThenLoad forms and
	 * queryAndLoadStrangerSimpleProfile return void.
	 */
	public abstract void queryThenLoadStrangerSimpleProfile(HashMap<String , List<String[]>> from);
	public abstract void queryThenLoadStranger(List<String[]> from);

	public abstract HashMap<String, ContactAccount> queryAndLoadStrangerProfile(List<String[]> from);
	public abstract void queryAndLoadStrangerSimpleProfile(HashMap<String , List<String[]>> from);
	
	@SuppressWarnings("rawtypes")
	public abstract void selectSingleAccount (Bundle params , NextOperationCallback callOp);
	
	public abstract void setMyInfoChangedListener(SelfInfoCallback callback);
	public abstract SelfInfoCallback getMyInfoChangedListener();
	public abstract void setMyAccountInfoModel(MyAccountInfoModel myInfo);
	public abstract Bundle queryAndRefreshSimpleProfileByRpc(String loginId, String userId, String bizType);
	public abstract MyAccountInfoModel getMyAccountBasicInfoModelByRpc(String userId);
	public abstract MyAccountInfoModel getMyAccountInfoModelByRpc();
	public abstract MyAccountInfoModel getMyAccountInfoModelByLocal();
	public abstract ContactAccount getMyselfInfoByRpc();
	public abstract SocialPushInfo queryPushInfoForSocial(String bizType, String targetId);
	/**
	 * permitContactsUpload, isContactsUploadPermitted and isContactDataManagerGood all take a
	 * feature string, so a caller checking one feature should pass the same value to each.
	 */
	public abstract void permitContactsUpload(String feature);
	
	@Deprecated
	public abstract void addFriendDialog(Bundle params , AddFriendVerifyCallBack callback);
	
	public abstract void beginUpload();
	public abstract boolean isContactDataManagerGood(String feature);
	public abstract boolean isContactsUploadPermitted(String feature);
	public abstract List<SocialLabelInfo> queryAllUserLabelInfos(boolean filter);
	public abstract Bundle queryRecentStatusExternal(String bizType, String account);
	@Deprecated
	public abstract List<String> queryAndLoadDiscussionInfo(List<String> groupids ,boolean buildRelation);
	@Deprecated
	public abstract List<String> queryAndLoadGroupProfile(List<String> groupids ,boolean buildRelation);
	public abstract DiscussionAccount queryAndLoadStrangerDiscussionProfile(String[] from);
	public abstract void pickFromContactsList ();
	public abstract boolean isLocalMobileEmpty();
	public abstract void updateLocalLabelByRpc(int labelType);
	public abstract boolean isAllMobileListLoaded();
	public abstract boolean isMobileListLoaded();
	public abstract void setLocalMobileEmpty(boolean isLocalMobileEmpty);
	
	public abstract List<MobileRecordAccount> queryAllCombinedAccount(int sort, boolean isRefresh);
	public abstract HashMap<String, MobileRecordAccount> queryMobileRecordAccounts(List<String> receiverList);
	public abstract String markFriendOrGroupTop(int priority, String account,boolean isTop);
	public abstract HashMap<String, ContactAccount> queryAndLoadAccountBriefInfoForTl(List<String[]> query);
	public abstract HashMap<String, ContactAccount> queryExistingAccounts(HashSet<String> ids, boolean loadOfflineList);
	public abstract HashMap<String, SocialBaseInfo> getSocialBaseInfoByIds(List<String> ids);
	public abstract void onRecommendStateChanged(String userId , int state);
	/**
	 * startQuery is overloaded on String and Bundle with the same callback type, so a call passing
	 * a bare null as the first argument is ambiguous and will not compile without a cast.
	 */
	public abstract void startQuery(String from, ContactPickerCallback od);
	public abstract void startQueryNoRemind(Bundle bundle , ContactPickerCallbackOp opp);
	public abstract void startQuery(Bundle from, ContactPickerCallback od);
	/**
	 * Each clear method here matches a getter in the next block; getNextOpActionCallback and
	 * getNextOperationCallback are the two getters with no clear counterpart.
	 */
	public abstract void clearContactPickerCallback();
	public abstract void clearContactPickerCallbackOp();
	public abstract void clearAddFriendCallback();
	public abstract void clearProfileSimplePickerCallbackOp();
	
	public abstract ContactPickerCallback getContactPickerCallback();
	public abstract AddFriendVerifyCallBack getAddFriendCallback();
	public abstract ContactPickerCallbackOp getContactPickerCallbackOp();
	public abstract ProfileSimplePickerCallbackOp getProfileSimplePickerCallbackOp();
	public abstract NextOpWithActionCallback getNextOpActionCallback();
	public abstract NextOperationCallback getNextOperationCallback();

	public abstract void addFriendDialogBatch(String content, String bixType, String cfgKey, Map<String, String> labels, AddFriendVerifyCallBack source);

	/**
	 * The Combined selectors take NextOpWithActionCallback, while the account, recent,
	 * group-member and mobile-record selectors take NextOperationCallback, so the two callback
	 * types cannot be swapped between these families.
	 */
	public abstract void setupChatRoomFromCombined(Bundle from, NextOpWithActionCallback callOp);
	public abstract void selectCombinedMultiOrGroup(Bundle from ,NextOpWithActionCallback callOp);
	
	public abstract void selectCombinedSingle (Bundle params, NextOpWithActionCallback callOp);
	
	public abstract void selectSingleMobileRecord (Bundle params, NextOperationCallback callOp);
	
	public abstract void openProfileSimple(Activity page , Bundle bundle , ProfileSimplePickerCallbackOp callOp , View startView);
	
	@SuppressWarnings("rawtypes")
	public abstract void selectMultiAccount(Bundle params, NextOperationCallback callOp);
	
	@SuppressWarnings("rawtypes")
	public abstract void selectMultiAccountWithInput(Bundle params, NextOperationCallback callOp);
	
	@SuppressWarnings("rawtypes")
	public abstract void selectSingleRecentAccount(Bundle params, NextOperationCallback callOp);
	
	public abstract void selectMultiCombinedWithRecent(Bundle params, NextOpWithActionCallback callOp);
	
	public abstract void selectMultiMemberFromGroup(Bundle params, NextOperationCallback callOp);
	
	@SuppressWarnings("rawtypes")
	public abstract void selectSingleMemberFromGroup(Bundle params, NextOperationCallback callOp);
	
	public abstract ContactAccount updataAliAccountByRpc(String account, String aliAccount);
	
	public abstract ContactAccount queryAccountFromCombinedList(String userId);
	
	/**
	 * isSuccess and isCancelAllTask are adjacent booleans, so the compiler cannot catch a call
	 * that swaps them.
	 */
	public abstract void uploadSystemContactsAsync (ContactsUploaderStrategy strategy , ContactsUploaderDetailCallback callback , boolean isSuccess , boolean isCancelAllTask);
	
	/**
	 * Both lifecycle overrides only write a log line under the "pb" tag and do not read the
	 * Bundle.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		SocialLogger.info("pb", "SocialSdkContactService onCreate");
	}
	
	@Override
	public void onDestroy(Bundle savedInstanceState) {
		SocialLogger.info("pb", "SocialSdkContactService onDestroy");
	}
	
	public abstract List<Bundle> queryRecentStatusByTypeExternal(String bizType);
	public abstract void saveRecommendPersons (Bundle bundle);
	public abstract void sendQueryFriendEntryRequestAsync();
	public abstract void updateRecentListExternal(List<Bundle> list);
	public abstract void removeRecentListExternal(List<Bundle> list);
	public abstract void responseSyncFromOther(String accountId, String account, List<String> receiverList);
	/**
	 * The map values are boxed Boolean, so get() on an id missing from the map returns null, and
	 * assigning that to a primitive boolean throws NullPointerException.
	 */
	public abstract HashMap<String, Boolean> queryFriendStatus(List<String> accountIds);

	/**
	 * addFriend reports its result as a plain int; the deprecated overload below has the same
	 * Bundle parameter but no AddFriendVerifyCallBack.
	 */
	public abstract int addFriend(Bundle params, AddFriendVerifyCallBack handler);

	@Deprecated
	public abstract int addFriend(Bundle params);

}
