/*
 * Lists the chat groups the user can choose from: recent groups first, then groups from contacts
 * that are not already listed, with duplicates removed through `GroupInfo` equality. `afterViews`
 * needs arguments, otherwise it finishes the activity. It then sets the title and image service
 * and builds the list synchronously. A click is handled only for the group-member select type, and
 * opens the multi-select member fragment through `mOpCallback` with a bundle copying the caller's
 * limits. Back pops this fragment only when `canPopup` was passed as true.
 */
package com.alipay.mobile.socialcontactsdk.contact.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.adapter.SelectChatRoomAdapter;

import java.util.ArrayList;
import java.util.List;

public class SelectGroupFragment extends BackHandledFragment implements AdapterView.OnItemClickListener {
    private Bundle arguments;
    protected MultimediaImageService imageService;
    protected APListView listView;
    protected APTextView emptyTextView;
    protected APTitleBar titleBar;
    /**
     * The order matches the adapter rows, so `onItemClick` can index it by position.
     */
    private ArrayList<GroupInfo> groups = new ArrayList<>();

    public void afterViews() {
        this.arguments = getArguments();
        if (this.arguments == null) {
            // Without arguments there is nothing to configure, so the whole activity is closed.
            getActivity().finish();
            return;
        }
        this.isCanPopup = this.arguments.getBoolean("canPopup", false);
        this.titleBar.setTitleText(getString(R.string.title_select_chatroom));
        // Fetched before `loadData`, because `initListView` hands it to `optimizeView`.
        this.imageService = (MultimediaImageService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName());
        loadData();
    }

    protected void loadData() {
        // Rebuilt from scratch on every load.
        this.groups = new ArrayList<>();
        RecentSessionDaoOp recentSessionDaoOp = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        List<GroupInfo> recentGroups = new ArrayList<>();
        recentSessionDaoOp.loadRecentGroups(recentGroups);
        for (GroupInfo recentGroup : recentGroups) {
            // `contains` relies on `GroupInfo.equals`. With recent [A, B] and contact [B, C], the
            // result is [A, B, C].
            if (!this.groups.contains(recentGroup)) {
                this.groups.add(recentGroup);
            }
        }
        GroupInfoDaoOp mGroupInfoDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        ArrayList<GroupInfo> contactGroups = (ArrayList<GroupInfo>) mGroupInfoDao.queryGroupsInContact();
        // The contact query may return null, and then only recent groups are listed.
        if (contactGroups != null) {
            for (GroupInfo contactGroup : contactGroups) {
                if (!this.groups.contains(contactGroup)) {
                    this.groups.add(contactGroup);
                }
            }
        }
        initListView();
    }

    protected void initListView() {
        // An empty result hides the list and shows the empty text instead. No click listener is
        // set in that case.
        if (!this.groups.isEmpty()) {
            this.listView.setAdapter(new SelectChatRoomAdapter(getActivity(), this.groups, this.imageService));
            this.listView.setOnItemClickListener(this);
        } else {
            this.listView.setVisibility(View.GONE);
            this.emptyTextView.setVisibility(View.VISIBLE);
        }
        this.imageService.optimizeView(this.listView, null);
    }

    @Override
    public boolean onBackPressed() {
        if (this.isCanPopup) {
            this.mOpCallback.popFragment();
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // `TextUtils.equals` accepts a missing type. Any other type makes a click do nothing.
        if (TextUtils.equals("type_select_group_members", this.arguments.getString("select_group_type"))) {
            Bundle fgBundle = new Bundle();
            // There is no header in this list, so the position indexes `groups` directly.
            fgBundle.putString("group_id", this.groups.get(position).groupId);
            fgBundle.putBoolean("canPopup", true);
            fgBundle.putBoolean("showSelectAll", true);
            // These flags configure the member screen: it can pop back here, offers select-all,
            // and returns the group id.
            fgBundle.putBoolean("callbackGroupId", true);
            fgBundle.putString("groupMemberTitle", this.arguments.getString("groupMemberTitle"));
            fgBundle.putString("groupMemberSelectAllTips", this.arguments.getString("groupMemberSelectAllTips"));
            fgBundle.putBoolean("withMe", this.arguments.getBoolean("withMe"));
            // The value is 0 when the caller passed no limit.
            fgBundle.putInt("multiMax", this.arguments.getInt("multiMax"));
            fgBundle.putString("multiMaxText", this.arguments.getString("multiMaxText"));
            fgBundle.putSerializable("extra_origin_user", this.arguments.getSerializable("extra_origin_user"));
            this.mOpCallback.switchFragment("TAG_GROUP_MEMBER_MULTI", fgBundle, true);
        }
    }
}
