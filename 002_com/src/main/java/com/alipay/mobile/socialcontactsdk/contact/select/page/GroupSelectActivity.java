/*
 * Lists group chats for selection and turns a tap into a picked group, a picked member set or a
 * hand-off, depending on the page type. isReady fills groupMap from recent groups and then from
 * contact groups. onChooseModeChanged shows an empty message or builds the list adapter once, and
 * prepareSession refreshes the list and the title-bar button count. In single mode onItemClick
 * dispatches on pageType; in multi mode it toggles the tapped group in friendInfoList and the
 * selected groups. The loaded flag, parsed from g_multi_select, decides which mode applies.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.page;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.monitor.track.TrackIntegrator;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.TitlebarGenericButtonUtil;
import com.alipay.mobile.socialcommonsdk.api.view.FriendsChooseWidget.FriendInfo;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.RecentSessionDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.adapter.GroupListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class GroupSelectActivity extends BaseSelectActivity {

    /**
     * Keyed by groupId, so a group found in both sources appears once. It keeps the position of
     * its first insertion from the recent list, but the contact-list object replaces the value.
     */
    private final Map   groupMap = new LinkedHashMap();

    /**
     * Chooses what a single-mode tap does: 1 picks all members, 2 starts another app with the
     * group id, 3 opens member selection, 4 picks the group and ends the chain, and 0 picks the
     * group and confirms; any other value confirms the current selection.
     */
    private int         pageType;
    private String      title;
    private boolean     showGenericButton;
    private String      genericButtonText;

    private GroupListAdapter groupAdapter;

    
    @Override
    protected final List getHeaderItems() {
        // 群列表页不要header
        return null;
    }

    @Override
    protected final boolean onExtrasParsed(Bundle params) {
        title = params.getString("g_title", getString(R.string.title_select_chatroom));
        showGenericButton = params.getBoolean("g_show_generic_btn", false);
        genericButtonText = params.getString("g_generic_btn_text", getString(R.string.confirm));

        // Missing keys fall back to page type 0 and, below, to single selection.
        pageType = params.getInt("page_type", 0);

        // 多选标记
        loaded = params.getBoolean("g_multi_select", false);

        return true;
    }

    @Override
    protected final String getLogTag() {
        return "Group";
    }


    @Override
    protected final void initData() {
        titleBar.setTitleText(title);

        // The button appears in multi mode or when the caller asked for it, and it starts disabled
        // unless friendInfoList already holds entries.
        if (loaded || showGenericButton) {
            titleBar.setGenericButtonVisiable(true);
            titleBar.setGenericButtonText(genericButtonText);

            titleBar.getGenericButton().setEnabled(friendInfoList.size() > 0);
            titleBar.setGenericButtonListener(new GenericButtonClickListener(this));
            TitlebarGenericButtonUtil.setGenericButtonBg(titleBar,
                            com.alipay.mobile.socialcommonsdk.R.drawable.blue_button_selector);
        }
    }

    @Override
    public final boolean isReady() {
        RecentSessionDaoOp recentDao = UserIndependentCache.getCacheObj(RecentSessionDaoOp.class);
        // Recent groups go in first so they lead the list; a failed store check just skips that
        // source.
        if (recentDao.checkIsGood()) {
            final List recentInfo = new ArrayList();
            recentDao.loadRecentGroups(recentInfo);
            for (final Iterator iterator3 = recentInfo.iterator(); iterator3.hasNext();) {
                GroupInfo group = (GroupInfo) iterator3.next();
                if (group != null) {
                    groupMap.put(group.groupId, group);
                }
            }
        }

        GroupInfoDaoOp groupDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        if (groupDao.checkIsGood()) {
            // Contact groups follow; ids already present from the recent list are overwritten in
            // place rather than repeated.
            final List groupInfo = groupDao.queryGroupsInContact();
            if (groupInfo != null) {
                for (final Iterator iterator2 = groupInfo.iterator(); iterator2.hasNext();) {
                    GroupInfo group = (GroupInfo) iterator2.next();
                    if (group != null) {
                        groupMap.put(group.groupId, group);
                    }
                }
            }
        }

        SocialLogger.info("select", "Group加载结果" + groupMap.size());
        dismissProgressDialog();
        // False when neither source produced a group.
        return !groupMap.isEmpty();
    }

    @Override
    public final void prepareSession() {
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }

        if (loaded || showGenericButton) {
            // Example: button text OK with three picks gives OK(3); with none, the plain text
            // shows and the button is disabled.
            final String text = (friendInfoList.size() > 0 ? (genericButtonText + "("
                            + friendInfoList.size() + ")") : genericButtonText);
            titleBar.setGenericButtonText(text);
            titleBar.getGenericButton().setEnabled(friendInfoList.size() > 0);

        }
    }

    @Override
    public final void onChooseModeChanged(final boolean multiple) {
        if (groupMap.isEmpty()) {
            listView.setVisibility(View.GONE);
            emptyTextView.setText(R.string.no_chat_room);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            listView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);
            // The adapter is built once from groupMap.values(), a view over the map, and later
            // calls only refresh it through prepareSession.
            if (groupAdapter == null) {
                groupAdapter = new GroupListAdapter(GroupSelectActivity.this, this.groupMap.values(), loaded);
                listView.setAdapter(groupAdapter);

                getImageService().optimizeView(listView, null);
            }

            prepareSession();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b3605", this);
    }
    
    @Override
    protected void onResume() {
      super.onResume();
      TrackIntegrator.getInstance().logPageStartWithSpmId("a21.b3605", this);
    }
    
    @Override
    protected void onPause() {
      super.onPause();
      TrackIntegrator.getInstance().logPageEndWithSpmId("a21.b3605", this, "SocialChat", null);
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        final GroupInfo groupInfo = (GroupInfo) adapterView.getAdapter().getItem(position);
        // Only the fall-through branch clears this flag; types 1 to 4 leave closing to their own
        // flow.
        boolean needFinish = true;
        if (!loaded) {
            // Member lookup runs in AddGroupRunnable, which also finishes the page when it is
            // done.
            if (pageType == 1) {
                //选中群内所有成员
                this.executeTask(new AddGroupRunnable(this, groupInfo));
            } else if (pageType == 3) {
                //记录群id，交由模板继续处理
                this.stateBundle.putString("m_group_id", groupInfo.groupId);
                template.openGroupMemberSelect(this);
            } else if (pageType == 2){
                Bundle bundle = new Bundle();
                bundle.putString("tUserId", groupInfo.groupId);
                bundle.putString("tUserType", "2"); // 群
                AlipayApplication.getInstance().getMicroApplicationContext().startApp(null, "20000167", bundle);
                // Without a session, nothing is marked completed.
                if(session!=null){
                    session.completed = true;
                }
            } else if (pageType == 4){
                // Single-group pick: earlier account picks are cleared so only this group is
                // reported.
                clearSelectedAccounts();
                selectedGroups.put(groupInfo.groupId, groupInfo);
                finishSelectionChain();
            } else {
                // Type 0 replaces the account picks with this group; any other unlisted type
                // confirms whatever is already selected.
                if (pageType == 0){
                    clearSelectedAccounts();
                    selectedGroups.put(groupInfo.groupId, groupInfo);
                }
                needFinish = false;
            }
            // 其余类型直接确认选择
            if (!needFinish) {
                confirmSelection();
            }
        } else {
            // 多选模式,增加或减少记录
            boolean remove = containsGroup(groupInfo.groupId);
            // List.remove matches by equals, so removing this freshly built FriendInfo relies on
            // it equalling the stored one.
            FriendInfo friendInfo = new FriendInfo(groupInfo.groupId, groupInfo.groupImg, groupInfo.getDisplayName());
            if (remove) {
                this.friendInfoList.remove(friendInfo);
                getSelectedGroups().remove(groupInfo.groupId);
            } else {
                // The limit is checked only when adding, so deselecting always works.
                if(isOverMaxSelection()){
                    return;
                }
                this.friendInfoList.add(friendInfo);
                getSelectedGroups().put(groupInfo.groupId, groupInfo);
            }
            prepareSession();
        }
    }

}
