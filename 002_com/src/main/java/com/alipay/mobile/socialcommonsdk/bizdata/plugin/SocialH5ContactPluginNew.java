/*
 * Bridges H5 page calls to the social contact and share components: onPrepare registers five
 * action names, and handleEvent sends each one to a cache query, a preference write, a background
 * task on the shared urgent executor, or a selection page opened through SocialSdkContactService
 * or SocialSdkShareService. Each selection page gets a Bundle built from the page's JSON
 * parameters, plus a callback object constructed with this plugin and the bridge context. The
 * package-private helpers (sendShareTargetResult, handleNextAction, selectAllGroupMembers,
 * toContactJsonArray, toGroupDictArray, toSingleGroupJsonArray) turn selected contacts, groups and
 * share targets into JSON arrays and send them as bridge results. The static converters hold no
 * state, so the executor field is the only state the instance keeps.
 */
package com.alipay.mobile.socialcommonsdk.bizdata.plugin;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.NextOpWithActionCallback;
import com.alipay.mobile.framework.service.ext.contact.NextOperationCallback;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5CoreNode;
import com.alipay.mobile.h5container.api.H5Event;
import com.alipay.mobile.h5container.api.H5EventFilter;
import com.alipay.mobile.h5container.api.H5Plugin;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.select.OriginSelectedItem;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.service.SocialSdkShareService;
import com.alipay.mobile.personalbase.share.selection.ShareTarget;
import com.alipay.mobile.socialcommonsdk.R;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecommendPersonDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

public class SocialH5ContactPluginNew implements H5Plugin {
	/**
	 * Taken once, when the plugin is constructed, from the TaskScheduleService found by interface
	 * name with the URGENT schedule type. Both submitGroupMemberSelection and the
	 * queryGroupMembers action submit their work here, so that work runs off the calling thread.
	 */
	ThreadPoolExecutor mUrgentExecutor =  ((TaskScheduleService)AlipayApplication.getInstance().getMicroApplicationContext().
			findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
	
	/**
	 * Caps the member list size at the group's threshold only when the threshold is positive. For
	 * example, 500 member ids with threshold 200 gives 200; with threshold 0 or 600 it stays 500.
	 * A null groupMemberIds list throws NullPointerException here.
	 */
	private static int getLimitedMemberCount(GroupInfo groupInfo) {
		int memberCount = groupInfo.groupMemberIds.size();
		if(groupInfo.threshold > 0 && memberCount > groupInfo.threshold ) memberCount = groupInfo.threshold;
		return memberCount;
	}
	
    /**
     * Builds one JSON object per group, in list order, with groupId, groupName from
     * getDisplayName, iconUrl and the capped memberCount. An empty list yields an empty array.
     */
    private static JSONArray toGroupJsonArray(List<GroupInfo> groupInfos) {
        JSONArray jsonArray = new JSONArray();
        Iterator<GroupInfo> iterator = groupInfos.iterator();
        while (iterator.hasNext()) {
            GroupInfo groupInfo = iterator.next();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("groupId", (Object) groupInfo.groupId);
            jsonObject.put("groupName", (Object) groupInfo.getDisplayName());
            jsonObject.put("iconUrl", (Object) groupInfo.groupImg);
            // 取限制人数与群人数的较小值
            int memberCount = getLimitedMemberCount(groupInfo);
            jsonObject.put("memberCount", (Object) memberCount);
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * userID, displayName and isMyFriend are always written. Every other field is written only
     * when non-empty, so the page must treat those keys as optional. Some keys are renamed on the
     * way out: remarkName becomes memo, phoneName becomes phoneBookName and phoneNo becomes
     * phoneString.
     */
    static JSONArray toContactJsonArray(List<ContactAccount> contactAccounts, boolean needExtendProperties) {
        JSONArray jsonArray = new JSONArray();
        Iterator<ContactAccount> iterator = contactAccounts.iterator();
        while (iterator.hasNext()) {
            ContactAccount contactAccount = iterator.next();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userID", (Object) contactAccount.userId);
            if (!TextUtils.isEmpty(contactAccount.account)) {
                jsonObject.put("account", (Object) contactAccount.account);
            }
            if (!TextUtils.isEmpty(contactAccount.name)) {
                jsonObject.put("name", (Object) contactAccount.name);
            }
            if (!TextUtils.isEmpty(contactAccount.remarkName)) {
                jsonObject.put("memo", (Object) contactAccount.remarkName);
            }
            if (!TextUtils.isEmpty(contactAccount.nickName)) {
                jsonObject.put("nickName", (Object) contactAccount.nickName);
            }
            if (!TextUtils.isEmpty(contactAccount.groupNickName)) {
                jsonObject.put("groupNickName", (Object) contactAccount.groupNickName);
            }
            jsonObject.put("displayName", (Object) contactAccount.getDisplayName());
            if (!TextUtils.isEmpty(contactAccount.headImageUrl)) {
                jsonObject.put("headUrl", (Object) contactAccount.headImageUrl);
            }
            // Sent as the string "1" or "0", not as a JSON boolean.
            jsonObject.put("isMyFriend", (Object) (contactAccount.isMyFriend() ? "1" : "0"));
            if (!TextUtils.isEmpty(contactAccount.phoneName)) {
                jsonObject.put("phoneBookName", (Object) contactAccount.phoneName);
            }
            if (!TextUtils.isEmpty(contactAccount.phoneNo)) {
                jsonObject.put("phoneString", (Object) contactAccount.phoneNo);
            }
            // indexChar and pinyin need both a non-empty value and needExtendProperties;
            // handleNextAction passes false, so its contacts never carry these two keys.
            if (!TextUtils.isEmpty(contactAccount.firstAlphaChar) && needExtendProperties) {
                jsonObject.put("indexChar", (Object) contactAccount.firstAlphaChar);
            }
            if (!TextUtils.isEmpty(contactAccount.matchedPinyinStr) && needExtendProperties) {
                jsonObject.put("pinyin", (Object) contactAccount.matchedPinyinStr);
            }
            jsonArray.add(jsonObject);
        }
        return jsonArray;
    }

    /**
     * Keeps only targets whose type is 12 and writes id, name and logo without a memberCount. Its
     * result fills lifeCircleDicArray in sendShareTargetResult.
     */
    private static Object buildGroupShareArray(ArrayList<ShareTarget> shareTargets) {
        JSONArray jsonArray = new JSONArray();
        Iterator<ShareTarget> iterator = shareTargets.iterator();
        while (iterator.hasNext()) {
            ShareTarget shareTarget = iterator.next();
            if (shareTarget.getTargetType() == 12) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("groupId", (Object) shareTarget.getTargetId());
                jsonObject.put("groupName", (Object) shareTarget.getTargetName());
                jsonObject.put("iconUrl", (Object) shareTarget.getTargetLogo());
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * Looks the string up in the resources of the named bundle through the launcher's bundle
     * context, not in the application's own resources.
     */
    private static String getBundleString(int resId) {
        return LauncherApplicationAgent.getInstance().getBundleContext()
                .getResourcesByBundle("android-phone-wallet-socialcommonsdk")
                .getString(resId);
    }

    /**
     * Only queues a GroupInfoQueryTask and returns at once. The task receives the activity, group
     * id, parameter object and bridge context, so no bridge result is sent from this method
     * itself.
     */
    final void submitGroupMemberSelection(final Activity activity, final String groupId, final JSONObject jsonObject,
                                   final H5BridgeContext h5BridgeContext) {
        mUrgentExecutor.execute(new GroupInfoQueryTask(this,activity,groupId,jsonObject,h5BridgeContext));

    }

    /**
     * Chooses dataType in this order: showKnownMobileContact true gives withKnownMobile, even when
     * showMobileContact is false. Both false gives onlyFriend. Known false with mobile true leaves
     * dataType unset. getBooleanValue reads a missing key as false, so an empty parameter object
     * ends in onlyFriend.
     */
    private static void fillContactBundle(JSONObject jsonObject, Bundle bundle) {
    	boolean showKnownMobileContact = jsonObject.getBooleanValue("showKnownMobileContact");
		boolean showMobileContact = jsonObject.getBooleanValue("showMobileContact");

		if(showKnownMobileContact){
			bundle.putString("dataType", "withKnownMobile"); //显示已知的手机联系人
		}else if(!showMobileContact){
			bundle.putString("dataType", "onlyFriend"); //不显示手机联系人
	    }
        // withMe and multiMax are always put; a missing multiMax becomes 0 through getIntValue.
        bundle.putBoolean("withMe", jsonObject.getBooleanValue("withMe"));
        bundle.putInt("multiMax", jsonObject.getIntValue("multiMax"));
        String multiMaxTips = jsonObject.getString("multiMaxTips");
        String title = jsonObject.getString("title");
        // Tips and title are put only when non-empty, so a missing key leaves the receiving page's
        // own defaults in place.
        if (!TextUtils.isEmpty(multiMaxTips)) {
            bundle.putString("multiMaxText", multiMaxTips);
        }
        if (!TextUtils.isEmpty(title)) {
            bundle.putString("title", title);
        }

    }

    /**
     * 将推荐的人标记为已读
     */
    void markRecommendPersonsRead() {
        // The cache may hold no RecommendPersonDaoOp, and the null check skips the call in that
        // case.
        RecommendPersonDaoOp recommendPersonDaoOp = UserIndependentCache.getCacheObj(RecommendPersonDaoOp.class);
        if (recommendPersonDaoOp != null) {
            recommendPersonDaoOp.markRecommandPersonsRead();
        }
    }

    /**
     * 将分享页选中的目标按需返回给H5
     */
    @SuppressWarnings("unchecked")
    void sendShareTargetResult(Bundle bundle, H5BridgeContext bridgeContext, boolean withContacts,
            boolean withGroups, boolean withLifeCircles, boolean withFeed) {
        // When the bundle has no shareTargets list, an empty JSON object is sent. Otherwise each
        // flag adds one key; for example, withContacts and withFeed alone give an object with only
        // contactsDicArray and isToFeed.
        ArrayList<ShareTarget> shareTargets = (ArrayList<ShareTarget>) bundle.getSerializable("shareTargets");
        if (shareTargets == null) {
            bridgeContext.sendBridgeResult(new JSONObject());
        } else {
            JSONObject jsonObject = new JSONObject();
            if (withContacts) {
                jsonObject.put("contactsDicArray", toShareContactJsonArray(shareTargets));
            }
            if (withGroups) {
                // The keys contactsDicArray, groupsDictArray and lifeCircleDicArray are spelled
                // differently, and they are the exact field names the page receives.
                jsonObject.put("groupsDictArray", toGroupDictArray(shareTargets));
            }
            if (withLifeCircles) {
                jsonObject.put("lifeCircleDicArray", buildGroupShareArray(shareTargets));
            }
            if (withFeed) {
                jsonObject.put("isToFeed", hasFeedTarget(shareTargets));
            }
            bridgeContext.sendBridgeResult(jsonObject);
        }
    }

    /**
     * 处理选择后的下一步操作，选中群时返回true
     */
    boolean handleNextAction(H5BridgeContext bridgeContext, NextOpWithActionCallback.UserOperation userOperation,
            Activity activity, NextOpWithActionCallback.SendNextAction sendNextAction) {
        // The return value is true only when the selection went on to the group path. GO_BACK
        // sends an empty object and returns false. A PERSON selection sends the contacts without
        // extended properties and returns false.
        boolean groupSelected = false;
        if (userOperation == NextOpWithActionCallback.UserOperation.GO_BACK) {
            bridgeContext.sendBridgeResult(new JSONObject());
        } else {
            JSONObject jsonObject = new JSONObject();
            if (sendNextAction.selectItemType == NextOpWithActionCallback.SelectItemType.PERSON) {
                jsonObject.put("contactsDicArray", toContactJsonArray(sendNextAction.accounts, false));
                bridgeContext.sendBridgeResult(jsonObject);
            } else {
                // Any select type other than PERSON lands here. No result is sent now; the
                // still-empty JSON object and the group id go to the queued GroupInfoQueryTask.
                submitGroupMemberSelection(activity, sendNextAction.groupId, jsonObject, bridgeContext);
                groupSelected = true;
            }
        }
        return groupSelected;
    }

    /**
     * 打开可全选的群成员选择页
     */
    void selectAllGroupMembers(Activity activity, String groupId, H5BridgeContext bridgeContext, JSONObject jsonObject) {
        // Cloning leaves the caller's parameters unchanged while groupId is overwritten and
        // canSelectAll forced to true. Passing GroupMembersSelectedCallback stops
        // selectGroupMembers from falling back to GroupSelectCallback.
        JSONObject params = jsonObject.clone();
        params.put("groupId", groupId);
        params.put("canSelectAll", true);
        selectGroupMembers(params, bridgeContext, new GroupMembersSelectedCallback(this, activity, groupId, bridgeContext));
    }

    /**
     * Wraps the single group in a one-element list to reuse toGroupJsonArray, so the result is a
     * one-element array with the capped member count.
     */
    Object toSingleGroupJsonArray(GroupInfo groupInfo) {
        List<GroupInfo> groupInfos = new ArrayList<>();
        groupInfos.add(groupInfo);
        return toGroupJsonArray(groupInfos);
    }

	/**
	 * Keeps only targets of type 1. With a contact account it writes a subset of
	 * toContactJsonArray's fields, with no groupNickName, phone, indexChar or pinyin. Without one
	 * it falls back to the target's id, name and logo for userID, displayName and headUrl, and
	 * writes no isMyFriend key.
	 */
	private static JSONArray toShareContactJsonArray(List<ShareTarget> shareTargets) {
        JSONArray jsonArray = new JSONArray();
            Iterator<ShareTarget> iterator = shareTargets.iterator();
            while (iterator.hasNext()) {
                ShareTarget shareTarget = iterator.next();
                if (shareTarget.getTargetType() == 1) {
                	JSONObject jsonObject = new JSONObject();
					if (shareTarget.getContactAccount() != null) {
						ContactAccount contactAccount = shareTarget
								.getContactAccount();
						jsonObject.put("userID", (Object) contactAccount.userId);
						if (!TextUtils.isEmpty(contactAccount.account)) {
							jsonObject.put("account",
									(Object) contactAccount.account);
						}
						if (!TextUtils.isEmpty(contactAccount.name)) {
							jsonObject.put("name", (Object) contactAccount.name);
						}
						if (!TextUtils.isEmpty(contactAccount.remarkName)) {
							jsonObject.put("memo",
									(Object) contactAccount.remarkName);
						}
						if (!TextUtils.isEmpty(contactAccount.nickName)) {
							jsonObject.put("nickName",
									(Object) contactAccount.nickName);
						}
						jsonObject.put("displayName",
								(Object) contactAccount.getDisplayName());
						if (!TextUtils.isEmpty(contactAccount.headImageUrl)) {
							jsonObject.put("headUrl",
									(Object) contactAccount.headImageUrl);
						}
						jsonObject
								.put("isMyFriend",
										(Object) (contactAccount.isMyFriend() ? "1"
												: "0"));
						}else{
						jsonObject.put("userID", (Object) shareTarget.getTargetId());
						jsonObject.put("displayName", (Object) shareTarget.getTargetName());
						jsonObject.put("headUrl", (Object) shareTarget.getTargetLogo());
						}
                    jsonArray.add(jsonObject);
                }
            }
        return jsonArray;
    }
	
    /**
     * Opens the share page in a mode set by extra_plugin_type 4, actionType 8 and a hidden
     * multi-select toggle. The result goes to ShareTargetResultHandler, which also receives the
     * original parameters.
     */
    private void openRecentFriendsGroupSelect(JSONObject jsonObject, H5BridgeContext bridgeContext) {
    	SocialLogger.info("cm", "h5 调用选择最近+人+群成员接口" + jsonObject.toString());
    	Bundle bundle = new Bundle();
		bundle.putInt("multiMax", jsonObject.getIntValue("multiMax"));
		bundle.putBoolean("withMe", jsonObject.getBooleanValue("withMe"));
		// Unlike fillContactBundle, tips are put without an emptiness check, so a missing
		// multiMaxTips stores null under multiMaxText.
		bundle.putString("multiMaxText", jsonObject.getString("multiMaxTips"));
        bundle.putString("groupMemberTitle", getBundleString(
                R.string.select_participant));
		JSONArray jsonArray = jsonObject.getJSONArray("originUsers");
		ArrayList <String> originUsers = new ArrayList<>();
		// A missing originUsers array becomes empty, so the bundle always carries a list.
		// String.valueOf turns numeric ids into strings, for example 2088 becomes "2088".
		if (null == jsonArray) {
			jsonArray = new JSONArray();
		}
		for (Object object : jsonArray) {
			originUsers.add(String.valueOf(object));
		}
		bundle.putSerializable("extra_origin_user", originUsers);
    	bundle.putString("groupMemberSelectAllTips", jsonObject.getString("selectAllTips"));
    	bundle.putString("extra_1st_page_select_more_text", jsonObject.getString("optionTitle"));
		bundle.putInt("extra_plugin_type", 4);
		bundle.putInt("actionType", 8);
		bundle.putBoolean("extra_hide_multi_select", true);
		// If the service lookup returns null, the next call throws NullPointerException;
		// handleEvent catches it and sends a null bridge result.
		SocialSdkShareService sdkShareService = (SocialSdkShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName());
	    sdkShareService.openSharePage(null, bundle, new ShareTargetResultHandler(this, bridgeContext, jsonObject));
    }

    /**
     * Keeps only targets of type 2 and takes memberCount straight from the target, without the
     * threshold cap that toGroupJsonArray applies.
     */
    static JSONArray toGroupDictArray(List<ShareTarget> shareTargets) {
        JSONArray jsonArray = new JSONArray();
        Iterator<ShareTarget> iterator = shareTargets.iterator();
        while (iterator.hasNext()) {
            ShareTarget shareTarget = iterator.next();
            if (shareTarget.getTargetType() == 2) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("groupId", (Object) shareTarget.getTargetId());
                jsonObject.put("groupName", (Object) shareTarget.getTargetName());
                jsonObject.put("iconUrl", (Object) shareTarget.getTargetLogo());
                jsonObject.put("memberCount", (Object) shareTarget.getMemberCount());
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * Returns true at the first target of type 11 and false for a list with none, including an
     * empty list.
     */
    private static boolean hasFeedTarget(ArrayList<ShareTarget> shareTargets) {
        Iterator<ShareTarget> iterator = shareTargets.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getTargetType() == 11) return true;
        }
        return false;
    }
    
    /**
     * Handles originUsers the same way as openRecentFriendsGroupSelect but goes through the
     * contact service's selectFriendAndGroupMember. It sets no plugin type, action type or
     * select-all tips, and its result comes back through PickContactsCallback.
     */
    private void openFriendAndGroupSelect(JSONObject jsonObject, H5BridgeContext bridgeContext) {
    	SocialLogger.info("cm", "h5 调用选择人或者群成员接口" + jsonObject.toString());
    	SocialSdkContactService sdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
    	Bundle bundle = new Bundle();
		bundle.putInt("multiMax", jsonObject.getIntValue("multiMax"));
		bundle.putBoolean("withMe", jsonObject.getBooleanValue("withMe"));
		bundle.putString("multiMaxText", jsonObject.getString("multiMaxTips"));
        bundle.putString("groupMemberTitle", getBundleString(
                R.string.select_participant));
		JSONArray jsonArray = jsonObject.getJSONArray("originUsers");
		ArrayList <String> originUsers = new ArrayList<>();
		if (null == jsonArray) {
			jsonArray = new JSONArray();
		}
		for (Object object : jsonArray) {
			originUsers.add(String.valueOf(object));
		}
		bundle.putSerializable("extra_origin_user", originUsers);
		sdkContactService.selectFriendAndGroupMember(bundle, new PickContactsCallback(this, bridgeContext));
    }
    
    /**
     * 人和群关系链选人
     * @param jsonObject
     * @param bridgeContext
     */
    private void openRelationSelect(JSONObject jsonObject, H5BridgeContext bridgeContext) {
    	// Uses its own bundle keys (select_with_me, max_selection, relation_query_id, c_title and
    	// others) rather than the withMe and multiMax keys used by the other selection pages.
    	SocialLogger.info("cm", "H5 调用关系链选人组件 " + jsonObject.toString());

		Bundle bundle = new Bundle();
		bundle.putBoolean("select_with_me", jsonObject.getBooleanValue("withMe"));
		bundle.putInt("max_selection", jsonObject.getIntValue("multiMax"));
		bundle.putString("relation_query_id", jsonObject.getString("queryId"));
		String multiMaxTips = jsonObject.getString("multiMaxTips");
        String title = jsonObject.getString("title");
        String relationText = jsonObject.getString("relationText");
        if (!TextUtils.isEmpty(multiMaxTips)) {
			bundle.putString("over_max_tip_text", multiMaxTips);
		}
		if (!TextUtils.isEmpty(title)) {
			bundle.putString("c_title", title);
		}
		if (!TextUtils.isEmpty(relationText)) {
			bundle.putString("relation_text", relationText);
		}
        // Each flag read is wrapped separately, so an exception while converting one value is
        // logged and that flag stays false. The page still opens with the data-source rule below.
        boolean showKnownMobileContact = false;
        try {
        	showKnownMobileContact = jsonObject.getBooleanValue("showKnownMobileContact");
    	} catch (Exception e) {
			SocialLogger.error("cm", e);
		}
    	boolean showMobileContact = false;
    	try {
    		showMobileContact = jsonObject.getBooleanValue("showMobileContact");
    	} catch (Exception e) {
    		SocialLogger.error("cm", e);
    	}
		// Unlike fillContactBundle, a source is always chosen. The known-mobile flag wins and
		// gives 1; otherwise the mobile flag gives 0; with neither set the value is 2.
		if(showKnownMobileContact){
			bundle.putInt("c_data_source", 1); //显示已知的手机联系人
		}else if(showMobileContact){
			bundle.putInt("c_data_source", 0); //显示手机通讯录
	    } else {
			bundle.putInt("c_data_source", 2); //只显示朋友
		}
		JSONArray relationJsonArray = jsonObject.getJSONArray("originUsers");
		// Each origin id becomes an OriginSelectedItem with its boolean argument set to false. The
		// capacity of 1 only sizes the initial list and does not limit it.
		ArrayList <OriginSelectedItem> usersExt = new ArrayList<OriginSelectedItem>(1);
		if (null == relationJsonArray) {
			relationJsonArray = new JSONArray();
		}
        for (Object originUser : relationJsonArray) {
        	usersExt.add(new OriginSelectedItem(String.valueOf(originUser), false));
        }

        bundle.putSerializable("origin_selected_ext", usersExt);
        bundle.putBoolean("showSelectGroup", jsonObject.getBooleanValue("showSelectGroup"));
        bundle.putInt("friendSelectionType", jsonObject.getIntValue("friendSelectionType"));
		SocialSdkContactService sdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
		// "RelationFriendsOrGroup" selects which common selection flow the contact service runs
		// for this bundle.
		sdkContactService.selectContactCommon("RelationFriendsOrGroup", bundle, new SelectResultCallback(this, bridgeContext));
	}
    
    /**
     * 选择群组成员
     * @param jsonObject
     * @param bridgeContext
     * @param nextOperationCallback 为空时使用默认回调
     */
    final void selectGroupMembers(JSONObject jsonObject, H5BridgeContext bridgeContext,
			NextOperationCallback nextOperationCallback) {
		// groupId is read before anything else because it goes into the bundle's group_id and into
		// the default GroupSelectCallback.
		final String groupId = jsonObject.getString("groupId");
    	SocialLogger.info("cm", "h5 调用选择群成员接口" + jsonObject.toString());
		SocialSdkContactService sdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
		Bundle bundle = new Bundle();
		JSONArray originUserArray = jsonObject.getJSONArray("originUsers");
		// originUsers and defaultSelectUsers are converted the same way into two separate lists. A
		// missing array in either one gives an empty list rather than a missing bundle entry.
		JSONArray defaultSelectedUserArray = jsonObject.getJSONArray("defaultSelectUsers");
		ArrayList<String> extraOriginUser = new ArrayList<String>();
        ArrayList<String> extraToSelected = new ArrayList<String>();
        if (null == originUserArray) {
        	originUserArray = new JSONArray();
        }
        if (null == defaultSelectedUserArray) {
        	defaultSelectedUserArray = new JSONArray();
        }
        for (Object originUser : originUserArray) {
        	extraOriginUser.add(String.valueOf(originUser));
        }
        for (Object originUser : defaultSelectedUserArray) {
        	extraToSelected.add(String.valueOf(originUser));
        }
        // An empty or missing title falls back to the localized select_participant string from the
        // SDK bundle.
        String title = jsonObject.getString("title");
        if (TextUtils.isEmpty(title)) {
        	title = getBundleString(R.string.select_participant);
        }
        bundle.putString("title", title);
        bundle.putInt("multiMax", jsonObject.getIntValue("multiMax"));
        bundle.putString("group_id", groupId);
        bundle.putBoolean("withMe", jsonObject.getBooleanValue("withMe"));
        bundle.putString("multiMaxText", jsonObject.getString("multiMaxTips"));
        bundle.putBoolean("showSelectAll", jsonObject.getBooleanValue("canSelectAll"));
        bundle.putBoolean("defaultSelectAll", jsonObject.getBooleanValue("defaultSelectAll"));
        // with_index is always true for group member selection, whatever the page passed.
        bundle.putBoolean("with_index", true);
        bundle.putSerializable("extra_origin_user", extraOriginUser);
        bundle.putSerializable("extra_default_selected", extraToSelected);
        bundle.putString("groupMemberSelectAllTips", jsonObject.getString("selectAllTips"));
        // A null callback means a plain group member pick from the page. selectAllGroupMembers
        // passes its own callback, so that path skips this default.
        if (nextOperationCallback == null) {
			nextOperationCallback = new GroupSelectCallback(this, bridgeContext, groupId);
		}
        sdkContactService.selectMultiMemberFromGroup(bundle, nextOperationCallback);
	}

    /**
     * Needs no setup; every dependency is looked up per call or held in the executor field.
     */
    public void onInitialize(H5CoreNode h5coreNode) {
    }

    /**
     * Only these five action names are registered. handleEvent compares the first four
     * case-insensitively, but queryGroupMembers needs an exact match.
     */
    public void onPrepare(H5EventFilter h5EventFilter) {
    	h5EventFilter.addAction("APSocialNebulaPlugin.selectContactJSAPI");
        h5EventFilter.addAction("APSocialNebulaPlugin.queryGroupInfo");
        h5EventFilter.addAction("APSocialNebulaPlugin.queryGroupMemberCount");
        h5EventFilter.addAction("APSocialNebulaPlugin.saveSocialSettings");
        h5EventFilter.addAction("APSocialNebulaPlugin.queryGroupMembers");
    }

	/**
	 * Returning false leaves every event to handleEvent rather than intercepting it.
	 */
	public boolean interceptEvent(H5Event h5Event, H5BridgeContext bridgeContext) {
		return false;
	}

    /**
     * Returns true when the action was handled, including handled failures that sent a null
     * result. Returns false for an action it does not know, or for selectContactJSAPI with an
     * unsupported model.
     */
    public boolean handleEvent(H5Event h5Event, H5BridgeContext bridgeContext) {
    	SocialLogger.info("cm", "社交H5接口调用 " + h5Event.getAction());
        String action = h5Event.getAction();
        JSONObject jsonObject = h5Event.getParam();
        // The condition is inverted: all non-selection actions are handled in this branch, and
        // selectContactJSAPI goes to the final else.
        if (!"APSocialNebulaPlugin.selectContactJSAPI".equalsIgnoreCase(action)) {
            if ("APSocialNebulaPlugin.queryGroupInfo".equalsIgnoreCase(action)) {
                try {
                    String groupId = jsonObject.getString("groupId");
                    // Unlike every other flag here, withMe defaults to true when the key is absent
                    // or null, so members are filtered only when the page explicitly sends false.
                    boolean withMe = jsonObject.containsKey("withMe") && jsonObject.get("withMe") != null ? jsonObject.getBooleanValue("withMe") : true;
                    // A missing cache object or an unknown group id throws inside the try. The
                    // catch sends a null result and falls through to the final return true.
                    GroupInfo groupInfo = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).queryGroupById(groupId);
                    JSONObject jsonObject1 = new JSONObject();
                    jsonObject1.put("groupId", (Object) groupId);
                    // 取限制人数
                    int memberCount = getLimitedMemberCount(groupInfo);
                    jsonObject1.put("memberCount", (Object) memberCount);
                    jsonObject1.put("iconUrl", (Object) groupInfo.groupImg);
                    jsonObject1.put("groupName", (Object) groupInfo.getDisplayName());
                    String userId = BaseHelperUtil.obtainUserId();
					// Removes the current user from the member list that queryGroupById returned,
					// only when withMe is false, the list is non-empty and a user id is available.
					// memberCount was taken before this removal, so it still counts that user.
					if(!withMe&&groupInfo.groupMemberIds!=null && !groupInfo.groupMemberIds.isEmpty() && !TextUtils.isEmpty(userId)){//群聊天默认是包含自己，需要过滤一下自己。
						groupInfo.groupMemberIds.remove(userId);
					}
                    jsonObject1.put("members", (Object) groupInfo.groupMemberIds);
                    bridgeContext.sendBridgeResult(jsonObject1);
                    return true;
                } catch (Exception e) {
                    bridgeContext.sendBridgeResult(null);
                    SocialLogger.error("cm", e);
                }
            } else {
                if ("APSocialNebulaPlugin.queryGroupMemberCount".equalsIgnoreCase(action)) {
                    try {
                        // Same lookup as queryGroupInfo but answers only groupId and the capped
                        // memberCount, with no withMe filtering.
                        String groupId2 = jsonObject.getString("groupId");
                        GroupInfo groupInfo2 = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class).queryGroupById(groupId2);
                        JSONObject jsonObject2 = new JSONObject();
                        jsonObject2.put("groupId", (Object) groupId2);
                		// 取限制人数与群人数的较小值
                    	int memberCount = getLimitedMemberCount(groupInfo2);
                        jsonObject2.put("memberCount", (Object) memberCount);
                        bridgeContext.sendBridgeResult(jsonObject2);
                        return true;
                    } catch (Exception e2) {
                        bridgeContext.sendBridgeResult(null);
                        SocialLogger.error("cm", e2);
                        return true;
                    }
                } else if ("APSocialNebulaPlugin.saveSocialSettings".equalsIgnoreCase(action)) {
                    // The settings live as one JSON string per user under the key "myaccountinfo_"
                    // plus the user id. Each call reads that string, merges one key and writes the
                    // whole object back.
                    SocialLogger.info("cm", "h5 调用存贮社交开关之");
                    String userId2 = BaseHelperUtil.obtainUserId();
                    String string = SocialPreferenceManager.getString(1, "myaccountinfo_" + userId2, "");
                    SocialLogger.info("cm", "本地已存值：" + string);
                    JSONObject parseObject = JSON.parseObject(string);
                    // When nothing parseable is stored, parseObject yields null and a fresh object
                    // is used, so the first save creates the stored JSON.
                    if (parseObject == null) {
                        parseObject = new JSONObject();
                    }
                    String key = jsonObject.getString("key");
                    Object value = jsonObject.get("value");
                    // An empty key writes nothing and sends no bridge result, but the action still
                    // returns true.
                    if (!TextUtils.isEmpty(key)) {
                        parseObject.put(key, value);
                        SocialPreferenceManager.putString(1, "myaccountinfo_" + userId2, parseObject.toJSONString());
                        SocialLogger.info("cm", "存储成功，更新后的值：" + parseObject.toJSONString());
                        ThreadPoolExecutor acquireExecutor = ((TaskScheduleService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(TaskScheduleService.class.getName())).acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
                        // ClearRecommendTask runs only when the key is isRecommendmeContact and
                        // the value is a real Boolean false; a string "false" is saved but starts
                        // no task.
                        if (TextUtils.equals(key, "isRecommendmeContact") && (value instanceof Boolean) && !((Boolean) value).booleanValue()) {
                            acquireExecutor.execute(new ClearRecommendTask(this));
                        }
                    }
                    return true;
                } else if (!"APSocialNebulaPlugin.queryGroupMembers".equals(action)) {
                    return false;
                } else {
                    try {
                        // The fetch runs on the urgent executor, and GroupMembersFetchTask is
                        // given the bridge context for the result. The catch covers failures while
                        // reading the parameter or submitting the task, and answers null.
                        mUrgentExecutor.execute(new GroupMembersFetchTask(this, jsonObject.getString("groupId"), bridgeContext));
                    } catch (Exception e3) {
                        bridgeContext.sendBridgeResult(null);
                        SocialLogger.error("cm", e3);
                    }
                }
            }
        } else {
            // Only these eight model values proceed. Any other value, including a missing model,
            // is logged and returns false without sending a bridge result.
            String model = jsonObject.getString("model");
            if (!TextUtils.equals("recentSession", model)
            		&& !TextUtils.equals("selectGroupMember", model)
            		&& !TextUtils.equals("friendAndGroupMember", model)
            		&& !TextUtils.equals("friendOrGroupMemberWithRecent", model)
            		&& !TextUtils.equals("friend", model) 
            		&& !TextUtils.equals("multiFriendAndGroup", model)
            		&& !TextUtils.equals("multiChannel", model)
            		&& !TextUtils.equals("friendsWithTagOrGroup", model)) {
                SocialLogger.error("cm", "h5 调用分享组件接口,错误参数" + jsonObject.toJSONString());
                return false;
            } else {
                try {
                    if (TextUtils.equals("recentSession", model)) {
                        SocialLogger.info("cm", "h5 调用分享组件接口" + jsonObject.toString());
                        int multiMax2 = jsonObject.getIntValue("multiMax");
                        boolean enableMultiSelect = jsonObject.getBooleanValue("enableMultiSelect");
                        boolean exposeContactInfo = jsonObject.getBooleanValue("fullContactInfo");
                        Bundle bundle = new Bundle();
                        // The hide flag is the inverse of enableMultiSelect; for example,
                        // enableMultiSelect true stores false, so the share page shows
                        // multi-select.
                        boolean z = true;
                        if (enableMultiSelect) {
                            z = false;
                        }
                        bundle.putBoolean("extra_hide_multi_select", z);
                        bundle.putBoolean("extra_full_contact_info", exposeContactInfo);
                        bundle.putInt("extra_max_select_count", multiMax2);
                        ((SocialSdkShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName())).openSharePage(null, bundle, new ShareTargetSelectHandler(this, bridgeContext));
                    } else if (TextUtils.equals("friendOrGroupMemberWithRecent", model)) {
                    	openRecentFriendsGroupSelect(jsonObject, bridgeContext);
                    } else if (TextUtils.equals("friendAndGroupMember", model)) {
                    	openFriendAndGroupSelect(jsonObject, bridgeContext);
                    } else if (TextUtils.equals("selectGroupMember", model)) {
                    	selectGroupMembers(jsonObject, bridgeContext, null);
                    } else if (TextUtils.equals("friend", model)) {
						SocialLogger.info("cm", "h5 调用选择朋友接口" + jsonObject.toString());
						String type = jsonObject.getString("type");
						// Only the exact type "single" picks the single-select flow. Any other
						// type, including a missing one, takes the multi path with select_type 1.
						boolean single = TextUtils.equals(type, "single");
						Bundle bundle = new Bundle();
				        fillContactBundle(jsonObject, bundle);
						bundle.putBoolean("is_single", single);
						SocialSdkContactService sdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
						if (single) {
							sdkContactService.selectCombinedSingle(bundle, new ContactActionCallbackSecond(this, bridgeContext));
						} else {
							bundle.putInt("select_type",  1);
							sdkContactService.selectCombinedMultiOrGroup(bundle, new ContactActionCallbackThird(this, bridgeContext));
						}
                    } else if (TextUtils.equals("multiFriendAndGroup", model)) {
						Bundle bundle = new Bundle();
						// drawer_type and select_type are set before fillContactBundle, which
						// never writes those keys, so the order of these calls does not matter.
						bundle.putInt("drawer_type", 1);
				        bundle.putInt("select_type",  1);
				        fillContactBundle(jsonObject, bundle);
						SocialSdkContactService sdkContactService = (SocialSdkContactService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
						sdkContactService.selectCombinedMultiOrGroup(bundle, new ContactActionCallbackFirst(this, bridgeContext));
                    } else if (TextUtils.equals("multiChannel", model)) {
						SocialLogger.info("cm", "H5 调用三合一混排 " + jsonObject.toString());
						// Opens the share page with plugin type 1 instead of the 4 used by
						// openRecentFriendsGroupSelect, with the same actionType 8. The result
						// goes to ShareFullSelectHandler.
						boolean exposeContactInfo = jsonObject.getBooleanValue("fullContactInfo");
						boolean withMe = jsonObject.getBooleanValue("withMe");
						Bundle b = new Bundle();
						b.putBoolean("withMe", withMe);
						b.putBoolean("extra_full_contact_info", exposeContactInfo);
						b.putInt("extra_plugin_type", 1);
						b.putInt("actionType", 8);
						((SocialSdkShareService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(SocialSdkShareService.class.getName())).openSharePage(null, b, new ShareFullSelectHandler(this, bridgeContext));
                    } else if (TextUtils.equals("friendsWithTagOrGroup", model)) {
                    	openRelationSelect(jsonObject, bridgeContext);
                    }
                } catch (Exception e4) {
                    // Any exception while building bundles or opening a page sends a null result
                    // and is logged, so the page always gets an answer on failure.
                    bridgeContext.sendBridgeResult(null);
                    SocialLogger.error("cm", e4);
                }
            }
        }
        // Reached by every path that did not return earlier, including the queryGroupInfo failure,
        // the queryGroupMembers submission and all selectContactJSAPI models.
        return true;
    }

    /**
     * Releases nothing; besides the executor field the plugin keeps no instance state.
     */
    public void onRelease() {
    }
}
