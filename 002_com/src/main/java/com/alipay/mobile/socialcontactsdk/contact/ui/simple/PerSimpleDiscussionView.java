/*
 * Simple profile popup for a member of a discussion. The bundle supplies the discussion id, the
 * button labels and the roles list, and parseArguments rejects an empty discussion id. showPopup
 * starts LoadDiscussionProfileTask in the background instead of showing anything, and the popup
 * appears later when the refresh task calls showPopupSuper. buildDiscussionAccount merges a server
 * record, a stored discussion account and a contact account into the account the view displays.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui.simple;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.framework.service.ext.contact.DiscussionAccount;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.DiscussionAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.model.SimpleProfileBizdata;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileRecord;
import com.alipay.mobilerelation.rpc.protobuf.SimpleProfileResult;
import com.googlecode.androidannotations.api.BackgroundExecutor;

import java.util.List;

public class PerSimpleDiscussionView extends PerSimpleBaseView{
	DiscussionAccountDaoOp discussionAccountDao;
	String cleftButtonText;
	String cRightNoFriendButton;
	String cRightFriendButton;
	String discussionId;
	List deleteRoles;
	AliAccountDaoOp aliAccountDao;
	public PerSimpleDiscussionView(Activity activity, Bundle bundle,
			View parentView) {
		super(activity, bundle, parentView);
		// Role strings that RefreshDiscussionViewTask compares with account.position to decide
		// whether kick_view appears.
		deleteRoles = bundle.getStringArrayList("del_role");
	}
	@Override
	public final boolean parseArguments() {
		discussionId = arguments.getString(bizIdKey);
		cleftButtonText = arguments.getString("left_button_text");
		cRightFriendButton = arguments.getString("right_friend_button");
		cRightNoFriendButton = arguments.getString("right_no_friend_button");
		if (TextUtils.isEmpty(discussionId)) {
			return false;
		}

		return true;
	}
	@Override
	public final void initResources() {

		// isSelf is set only when the profile's userId matches the logged-in user's id; nothing
		// here resets it to false.
		if (userInfo != null && !TextUtils.isEmpty(userId) && userId.equals(userInfo.getUserId())) {
			isSelf = true;
		}

	}
	@Override
	public final void showPopup() {
		if (initKey.equals(initKey)) {
			BackgroundExecutor.execute(new LoadDiscussionProfileTask(this));
		}
	}

	/**
	 * Gives the refresh task a way to reach the base class popup, because showPopup is overridden
	 * here to start the load.
	 */
	void showPopupSuper(){
		super.showPopup();
	}

	@Override
	public final void onSimpleAction(int type, String content) {
		// Types 3 and 4 are dismissed before the callback; every type then reaches the callback if
		// one is set, and the popup is dismissed again afterwards.
		if (3 == type || 4 == type) {
			dismissPopup();
		}

		if (pickerCallback != null) {
			pickerCallback.onProfileSimpleClick(type, content);
		}
		dismissPopup();
	}

	/**
	 * With a record, fields are overwritten on the given account or on a new one, and a non-empty
	 * remark name wins over the record's nickname (remark "" and nickname "A" give displayName
	 * "A"). Without a record, only displayName is taken from the remark name on an existing
	 * account. The result is null when both the record and orignAccount are missing.
	 */
	public final DiscussionAccount buildDiscussionAccount(SimpleProfileResult rst,
			DiscussionAccount orignAccount, ContactAccount contactAccount) {

		DiscussionAccount discussionAccount = orignAccount;
		if (rst != null && rst.record != null) {
			SimpleProfileRecord record = rst.record;
			if (discussionAccount == null) {
				discussionAccount = new DiscussionAccount();
			}
			discussionAccount.discussionId = discussionId;
			discussionAccount.account = record.alipayAccount;
			discussionAccount.discussion_user_Id = DiscussionAccount
					.getMergeId(discussionId, userId);
			discussionAccount.userId = record.userId;
			discussionAccount.area = record.area;
			discussionAccount.province = record.province;
			if (contactAccount != null && !TextUtils.isEmpty(contactAccount.remarkName)) {
				discussionAccount.displayName = contactAccount.remarkName;
			} else {
				discussionAccount.displayName = record.nickName;
			}
			discussionAccount.gender = record.gender;
			discussionAccount.headImageUrl = record.headImg;
			discussionAccount.realFriend = record.realFriend;
			discussionAccount.stranger = record.stranger;
			// A parse failure is only logged, so lable and position keep their previous values;
			// position is later compared with "2", "3" and deleteRoles.
			if (!TextUtils.isEmpty(record.bizData)) {
				try {
					SimpleProfileBizdata bizdata = JSONObject.parseObject(
							record.bizData, SimpleProfileBizdata.class);
					discussionAccount.lable = bizdata.tag;
					discussionAccount.position = bizdata.role;
				} catch (Exception e) {
					logger.error("SocialSdk_Sdk",
							"讨论组简易profile rpc查询 json 解析错误 bizData " + record.bizData);
				}

			}

		} else if(discussionAccount != null) {
			if(contactAccount != null && !TextUtils.isEmpty(contactAccount.remarkName)){
				discussionAccount.displayName = contactAccount.remarkName;
			}
		}
		return discussionAccount;
	}

}
