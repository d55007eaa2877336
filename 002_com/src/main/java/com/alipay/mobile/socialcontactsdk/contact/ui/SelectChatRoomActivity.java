/*
 * Lists group chats for selection, recent groups first and then contact groups not already listed.
 * The chosen group is returned to the caller or opened in chat, depending on the intent extras.
 * initViews sets the title and image service and then calls loadGroups, which builds the list and
 * hands it to showGroupList.
 */
package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.SelectChatRoomAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectChatRoomActivity extends BaseActivity implements OnItemClickListener {

	protected APListView listView;
	protected APTextView emptyText;

	protected APTitleBar titleBar;
	
	protected MultimediaImageService imageService;

	/**
	 * Built once in loadGroups; nulls from the recent list are skipped, and contact groups are
	 * added only if contains finds no equal entry.
	 */
	private final ArrayList<GroupInfo> groups = new ArrayList<GroupInfo>();

	// Returns the selected group members to the caller.
	static void returnGroupMembers(SelectChatRoomActivity activity, List members) {
		// The member list is stored as a Serializable extra, so callers must pass a list type that
		// implements it, such as ArrayList.
		Intent intent = new Intent();
		intent.putExtra("groupMembers", (Serializable) members);
		activity.setResult(Activity.RESULT_OK, intent);
		activity.finish();
	}

	public final void initViews() {
		titleBar.setTitleText(getString(R.string.title_select_chatroom));
		
		// Fetched before loadGroups because showGroupList calls optimizeView on it.
		imageService = (MultimediaImageService)mApp.getMicroApplicationContext()
				.findServiceByInterface(MultimediaImageService.class.getName());
		
		loadGroups();
	}

	protected void loadGroups() {
		RecentSessionDaoOp sessionDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
		List<GroupInfo> roomlist = new ArrayList<GroupInfo>();
		// The DAO fills the passed list in place.
		sessionDao.loadRecentGroups(roomlist);
		for (GroupInfo roomInfo : roomlist) {
			if (roomInfo != null) {
				groups.add(roomInfo);
			}
		}
		
		GroupInfoDaoOp groupDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
		ArrayList<GroupInfo> groupsInContact = (ArrayList<GroupInfo>) groupDao.queryGroupsInContact();
		// A null contact-group result leaves only the recent groups.
		if (groupsInContact != null) {
			for (GroupInfo groupInfo : groupsInContact) {
				if (!this.groups.contains(groupInfo)) {
					groups.add(groupInfo);
				}				
			}
		}
		
		showGroupList();
	}

	protected void showGroupList() {
		// With no groups the list is hidden and no click listener is set, so the empty message is
		// all the user sees.
		if (groups.isEmpty()) {
			listView.setVisibility(View.GONE);
			emptyText.setVisibility(View.VISIBLE);
		} else {
			listView.setAdapter(new SelectChatRoomAdapter(this, groups, imageService));
			listView.setOnItemClickListener(this);
		}
		imageService.optimizeView(listView, null);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
		// getIntExtra returns -1 when the extra is missing. Either a handle type of 4 or the
		// group-info mode returns the whole GroupInfo.
		if (4 == getIntent().getIntExtra("extra_handle_type", -1) 
				|| TextUtils.equals("type_group_info", getIntent().getStringExtra("select_group_type"))) {
			Intent intent = new Intent();
			intent.putExtra("groupInfo", (Serializable)parent.getAdapter().getItem(position));
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else if (TextUtils.equals("type_import_group_members", getIntent().getStringExtra("select_group_type"))) {
			GroupInfo groupInfo = (GroupInfo) parent.getAdapter().getItem(position);
			Intent intent = new Intent();
			// Returns only the member id list of the tapped group.
			intent.putStringArrayListExtra("groupMemberIds", (ArrayList<String>) groupInfo.groupMemberIds);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else if (TextUtils.equals("type_import_group_members", getIntent().getStringExtra("select_group_type"))) {
			SocialSdkContactService service = (SocialSdkContactService)mApp.getMicroApplicationContext()
					.findServiceByInterface(SocialSdkContactService.class.getName());
			Bundle param = new Bundle();
			param.putBoolean("with_index", true);
			service.selectMultiMemberFromGroup(param, new ChatRoomSelectCallback(this));
		} else {
			Bundle toGroupParams = new Bundle();
			// The default path opens a chat with the tapped group, passing its id as tUserId.
			toGroupParams.putString("tUserId", ((GroupInfo)parent.getAdapter().getItem(position)).groupId);
			toGroupParams.putString("tUserType", "2");
			mApp.getMicroApplicationContext().startApp(mApp.getAppId(), "20000167", toGroupParams);
		}
	}

}
