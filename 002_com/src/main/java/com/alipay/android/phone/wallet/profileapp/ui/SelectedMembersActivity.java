/*
 * Shows and edits one privacy list of contacts, chosen by the NAME, SCOPE and SUBSCOPE intent
 * extras, as a grid with add, manage and per-contact cells. initFromIntent wires the views,
 * services and adapter, then loadRelationConfig fetches the stored user ids over RPC and resolves
 * them to local accounts. Adding through the contact picker or removing in delete mode rewrites
 * selectedAccounts and originalUserIds. Comparing originalUserIds with the initialUserIds snapshot
 * decides whether the done button is enabled and whether leaving asks for confirmation.
 * saveRelationConfig sends add and remove lists, then mirrors the outcome into the local account
 * flags.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.android.phone.wallet.profileapp.adapter.AddItem;
import com.alipay.android.phone.wallet.profileapp.adapter.ContactGridAdapter;
import com.alipay.android.phone.wallet.profileapp.adapter.ManageItem;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APGridView;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.commonui.widget.APTitleBar;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.config.SocialConfigManager;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseActivity;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobilerelation.rpc.FriendConfigRpc;
import com.alipay.mobilerelation.rpc.protobuf.RelationConfigQueryRequest;
import com.alipay.mobilerelation.rpc.protobuf.RelationConfigQueryResult;
import com.alipay.mobilerelation.rpc.protobuf.request.RelationConfigRequest;
import com.alipay.mobilerelation.rpc.protobuf.result.RelationConfigResult;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 选择成员列表
 */
public class SelectedMembersActivity extends SocialBaseActivity implements AdapterView.OnItemClickListener,AdapterView.OnItemLongClickListener {

    /**
     * Must be assigned before initFromIntent runs, because it sets the adapter and click listeners
     * on this grid.
     */
    protected APGridView gridView;

    protected APTitleBar titleBar;

    protected APTextView hintView;

    private DataSetNotificationService notificationService;

    /**
     * Looked up only when fromType is HIDE_REAL_NAME, so refreshExistingAccounts depends on that
     * branch having run.
     */
    SocialSdkContactService contactService;

    private ContactGridAdapter adapter;
    /**
     * From the NAME extra; it is checked non-empty before it is read, so later equals calls on it
     * do not see null.
     */
    private String fromType;
    /**
     * scope and subScope must both be non-empty, or initFromIntent finishes the activity before
     * any view setup.
     */
    private String scope;
    private String subScope;

    /**
     * Set in initFromIntent; used to resolve user ids to accounts and to write the per-friend
     * flags after a successful save.
     */
    private AliAccountDaoOp accountDao;

    private FriendConfigRpc friendConfigRpc;

    /**
     * Created in the constructor so it exists before initFromIntent registers it; onDestroy
     * unregisters it.
     */
    private DataContentObserver contactObserver;

    ArrayList tempAccounts = new ArrayList();

    ArrayList tempUserIds = new ArrayList();

    ArrayList pendingAccounts = new ArrayList();

    /**
     * Ids of the accounts currently shown; it is replaced as a whole by extractUserIds after each
     * add or remove, and by the server list after loading.
     */
    List originalUserIds = new ArrayList();//当前选中的用户id

    /**
     * Filled once after the first successful load; refreshMembers and onBackPressed compare it
     * with originalUserIds.
     */
    List initialUserIds = new ArrayList();//初始的用户id

    /**
     * The same list object is given to the adapter as its items, so the grid shows exactly this
     * list.
     */
    List selectedAccounts = new ArrayList();//修改后隐藏的好友列表

    /**
     * Copy of selectedAccounts taken right after the first successful load.
     */
    private List accountHistory = new ArrayList();//初始的好友列表

    /**
     * 已存在的用户对应
     */
    final HashMap existingAccountMap = new HashMap();

    public SelectedMembersActivity(){
        contactObserver = new SelectedMembersContactObserver(this);
    }

    /**
     * 联系人数据变化后，重新查询已选好友的账号信息并刷新
     */
    static void refreshExistingAccounts(SelectedMembersActivity activity) {
        // A set drops repeated user ids before the lookup.
        HashSet userIds = new HashSet(activity.selectedAccounts.size());
        for (Object item : activity.selectedAccounts) {
            userIds.add(((ContactAccount) item).userId);
        }
        // putAll overwrites entries with the same user id and never removes any, so the map only
        // grows or refreshes.
        activity.existingAccountMap.putAll(activity.contactService.queryExistingAccounts(userIds, true));
        activity.refreshMembers(activity.selectedAccounts);
    }

    /**
     * 把新选择的好友加入列表并刷新
     */
    static void addSelectedAccounts(SelectedMembersActivity activity, List accounts) {
        // A null or empty list, or one whose first element is null, leaves the selection
        // unchanged.
        if (accounts != null && accounts.size() > 0) {
            if ((ContactAccount) accounts.get(0) != null) {
                for (Object item : accounts) {
                    // Accounts are appended without checking whether the same account is already
                    // in the list.
                    activity.selectedAccounts.add((ContactAccount) item);
                }
                activity.disableEditMode();
                // Ids are rebuilt from the whole list so the title count and the done-button check
                // see the new members.
                activity.originalUserIds = extractUserIds(activity.selectedAccounts);
                activity.refreshMembers(activity.selectedAccounts);
            }
        }
    }

    protected final void initFromIntent() {
        // Without a NAME extra the activity finishes; the return keeps every later field unset.
        if(getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("NAME"))){
            SocialLogger.info("pfap_", "未获取到参数");
            finish();
            return;
        }
        // An exception while reading extras is only logged; the scope checks below still catch
        // missing values.
        try {
            fromType = getIntent().getStringExtra("NAME");
            scope = getIntent().getStringExtra("SCOPE");
            subScope = getIntent().getStringExtra("SUBSCOPE");
        }catch (Exception e){
            SocialLogger.error("pfap_", e);
        }
        SocialLogger.info("pfap_", "mFromType: " + fromType + " mScope: " + scope + " mSubScope "+ subScope);

        if(TextUtils.isEmpty(scope) || TextUtils.isEmpty(subScope)){
            SocialLogger.info("pfap_", "参数错误");
            finish();
            return;
        }

        // Caps the title width at nine ems so the counted titles from updateTitle fit beside the
        // buttons.
        titleBar.getTitleTextView().setMaxEms(9);
        titleBar.setGenericButtonText(getString(ResString.privacy_done));
        titleBar.setBackButtonListener(new SelectedMembersBackClickListener(this));
        titleBar.setGenericButtonListener(new SelectedMembersConfirmClickListener(this));

        accountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        friendConfigRpc = ((RpcService) mMicroApplicationContext.findServiceByInterface(RpcService.class.getName())).getRpcProxy(FriendConfigRpc.class);

        // The adapter must exist before loadRelationConfig, since refreshMembers writes its items.
        adapter = new ContactGridAdapter(this, this.existingAccountMap);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
        // At this point originalUserIds is still empty, so the title shows the variant without a
        // count.
        updateTitle();
        if(fromType.equals("HIDE_REAL_NAME")){
            notificationService = mMicroApplicationContext
                    .findServiceByInterface(DataSetNotificationService.class.getName());
            contactService = mMicroApplicationContext
                    .findServiceByInterface(SocialSdkContactService.class.getName());
            // The observer watches the ali_account content URI and its descendants; when it fires,
            // refreshExistingAccounts re-queries the shown accounts.
            notificationService.registerContentObserver(Uri.parse("content://contactsdb/ali_account"), true, contactObserver);
        }
        // loadRelationConfig dismisses this dialog once the query returns or on an RpcException.
        this.showProgressDialog(null);
        loadRelationConfig();
    }

    /**
     * 刷新成员列表
     */
    protected void refreshMembers(List members){
        // The done button is enabled only when the current ids differ from the initial ones;
        // initial [a,b] with current [b,a] keeps it disabled, current [a,c] enables it.
        if(initialUserIds.size() == originalUserIds.size() && initialUserIds.containsAll(originalUserIds)){
            titleBar.getGenericButton().setEnabled(false);
        }else{
            titleBar.getGenericButton().setEnabled(true);
        }
        updateTitle();
        // Items are swapped by reference, not copied, before the adapter is notified.
        adapter.items = members;
        adapter.notifyDataSetChanged();
    }

    /**
     * Returns ids in list order; a null list gives an empty list, and an element that is not a
     * ContactAccount throws ClassCastException.
     */
    static List extractUserIds(List selectedAccounts) {
        List userIds = new ArrayList();
        if (selectedAccounts != null) {
            for (Iterator iterator = selectedAccounts.iterator(); iterator.hasNext(); ){
                ContactAccount account = (ContactAccount)iterator.next();
                userIds.add(account.userId);
            }
        }
        return userIds;
    }

    /**
     * 更新后台设置
     */
    protected void saveRelationConfig(List addList, List removeList){
        // Runs the update RPC synchronously; only resultCode 100 updates local flags and finishes,
        // while a null or other result shows resultDesc or a fallback toast and stays open.
        try {
            //保存关系配置
            RelationConfigRequest request = new RelationConfigRequest();
            request.subScope = subScope;
            request.addUserIds = addList;
            request.delUserIds = removeList;
            request.action = "UPDATE";
            request.scope = scope;
            RelationConfigResult result = friendConfigRpc.updateRelation(request);
            this.dismissProgressDialog();
            if(result != null && result.resultCode == 100){
                // Listed users get the hidden state and removed users lose it; for publicRealName
                // the meaning is inverted, so listed users get hideRealName false.
                // NOT_PUBLIC_FRIENDS writes no local flag but still finishes.
                if(originalUserIds != null){
                    if(fromType.equals("BLOCK_MY_MOMENTS")){
                        accountDao.updateMultiFriendsStatus(originalUserIds,"notShareMyMoments","Y");
                        accountDao.updateMultiFriendsStatus(removeList,"notShareMyMoments","N");
                    }else if(fromType.equals("BLOCK_FRIENDS_MOMENTS")){
                        accountDao.updateMultiFriendsStatus(originalUserIds,"hideFriendMoments","Y");
                        accountDao.updateMultiFriendsStatus(removeList,"hideFriendMoments","N");
                    }else if(fromType.equals("HIDE_REAL_NAME") && TextUtils.equals(subScope, "notPublicRealName")){ //不给某人看自己的真实姓名（黑名单）
                        accountDao.updateMultiFriendsStatus(originalUserIds,"hideRealName", true);
                        accountDao.updateMultiFriendsStatus(removeList,"hideRealName", false);
                    }else if(fromType.equals("HIDE_REAL_NAME") && TextUtils.equals(subScope, "publicRealName")){  //公开我的真实姓名（只匹配这些人）
                        accountDao.updateMultiFriendsStatus(originalUserIds, "hideRealName", false);
                        accountDao.updateMultiFriendsStatus(removeList, "hideRealName", true);
                    }
                    SocialLogger.info("pfap_", "上传成功");
                }
                finish();
            }else{
                toast(result == null ? "操作失败" : result.resultDesc, Toast.LENGTH_LONG);
                SocialLogger.info("pfap_", "操作失败");
            }
        }catch (RpcException e){
            this.dismissProgressDialog();
            SocialLogger.info("pfap_", "请求异常" + e);
            throw e;
        }
    }

    /**
     * 调用接口获取后台ID，获取联系人，更新界面
     */
    protected void loadRelationConfig(){
        // Runs the query RPC synchronously; on resultCode 100 the server id list becomes
        // originalUserIds, otherwise a toast is shown and the lists stay empty.
        try {
            //获取关系配置
            RelationConfigQueryRequest request = new RelationConfigQueryRequest();
            request.subScope = subScope;
            RelationConfigQueryResult result = friendConfigRpc.getRelationConfig(request);
            this.dismissProgressDialog();
            if(result != null && result.resultCode == 100){
                originalUserIds = result.targetUserIds;

                // Only ids found in the local account store become grid entries, so the grid can
                // show fewer members than the count taken from originalUserIds.
                Map map = accountDao.queryExistingAccounts(originalUserIds);

                for (Iterator iterator = map.values().iterator(); iterator.hasNext(); ){
                    ContactAccount account = (ContactAccount)iterator.next();
                    selectedAccounts.add(account);
                }
                // The snapshot is taken before refreshMembers, so the done button starts disabled.
                initialUserIds.addAll(originalUserIds);
                accountHistory.addAll(selectedAccounts);
                refreshMembers(selectedAccounts);
            }else{
                toast(result == null ? "操作失败" : result.resultDesc, Toast.LENGTH_LONG);
                SocialLogger.info("pfap_", "操作失败");
            }
        }catch (RpcException e){
            this.dismissProgressDialog();
            throw e;
        }
    }

    protected void disableEditMode() {
        adapter.setDeleteMode(false);
    }

    private void toggleEditMode(){
        // Flips the adapter between normal and delete mode; in delete mode a tap on a contact
        // removes it.
        if(adapter.deleteMode){
            adapter.setDeleteMode(false);
        }else{
            adapter.setDeleteMode(true);
        }
    }

    /**
     * Five fromType and subScope combinations each pick a title and hint; with three ids the
     * counted title format receives 3, with none the plain title is used, and any other
     * combination leaves both unchanged.
     */
    private void updateTitle(){
        if(fromType.equals("BLOCK_MY_MOMENTS")){
            if(originalUserIds != null && originalUserIds.size() != 0){
                titleBar.setTitleText(String.format(getString(ResString.moments_mgm_block_moments_title),
                        originalUserIds.size()));
            }else{
                titleBar.setTitleText(getString(ResString.moments_mgm_block_moments));
            }
            hintView.setText(ResString.moments_mgm_block_my_moments_hint);
        }else if(fromType.equals("BLOCK_FRIENDS_MOMENTS")){
            if(originalUserIds != null && originalUserIds.size() != 0){
                titleBar.setTitleText(String.format(getString(ResString.moments_mgm_block_person_title),
                        originalUserIds.size()));
            }else{
                titleBar.setTitleText(getString(ResString.moments_mgm_block_person));
            }
            hintView.setText(ResString.moments_mgm_block_friends_moments_hint);
        }else if(fromType.equals("NOT_PUBLIC_FRIENDS")){
            if(originalUserIds != null && originalUserIds.size() != 0){
                titleBar.setTitleText(String.format(getString(ResString.moments_mgm_block_friend),
                        originalUserIds.size()));
            }else{
                titleBar.setTitleText(getString(ResString.profile_hide_partial_friends));
            }
            hintView.setText(ResString.moments_mgm_not_public_friends_hint);
        }else if(fromType.equals("HIDE_REAL_NAME") && TextUtils.equals(subScope, "notPublicRealName")){
            if(originalUserIds != null && originalUserIds.size() != 0){
                titleBar.setTitleText(String.format(getString(ResString.cannot_see_my_realname),
                        originalUserIds.size()));
            }else{
                titleBar.setTitleText(getString(ResString.donot_show_my_realname));
            }
            hintView.setText(ResString.set_friend_cannot_see_you_realname);
        }else if(fromType.equals("HIDE_REAL_NAME") && TextUtils.equals(subScope, "publicRealName")){
            if(originalUserIds != null && originalUserIds.size() != 0){
                titleBar.setTitleText(String.format(getString(ResString.public_my_real_name_to_someone_title),
                        originalUserIds.size()));
            }else{
                titleBar.setTitleText(getString(ResString.public_my_real_name_to_someone));
            }
            hintView.setText(ResString.public_my_real_name_to_someone_hint);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Cells are an add item, a manage item or a ContactAccount; anything else reaches the cast
        // below.
        Object item = parent.getAdapter().getItem(position);
        // Opens a multi-select picker that excludes the caller and passes the current ids; the
        // configured limit defaults to -1 and is only sent when positive, so 0 or a missing value
        // means no multiMax.
        if(item instanceof AddItem){
            SocialSdkContactService contactService = 
                    mMicroApplicationContext.findServiceByInterface(SocialSdkContactService.class.getName());
            SelectedMembersNextOperationCallback callback = new SelectedMembersNextOperationCallback(SelectedMembersActivity.this);
			Bundle bundle = new Bundle();
			bundle.putString("type", "multi");
			bundle.putBoolean("withMe", false);
			bundle.putBoolean("returnAliaccount", true);
            bundle.putSerializable("extra_origin_user",(Serializable) originalUserIds);
            int max = SocialConfigManager.getInstance().getInt("SOCIALPROFILE_SETTING_LIMIT", -1);
            SocialLogger.info("pfap_SCM",
                    "SOCIALPROFILE_SETTING_LIMIT : " + max);
			if(max>0){
				bundle.putInt("multiMax", max);
			}
			contactService.selectMultiAccount(bundle, callback);
            // Leaves delete mode so the grid is back to normal when the picker returns.
            disableEditMode();
            return;
        }

        if(item instanceof ManageItem){
            toggleEditMode();
            return;
        }
        ContactAccount account = (ContactAccount) item;
        // In normal mode a tap opens the profile page tagged with a source marker; in delete mode
        // it removes the first matching account and recomputes the ids.
        if(!adapter.deleteMode){
        	SocialSdkContactService contactService = 
        			mMicroApplicationContext.findServiceByInterface(SocialSdkContactService.class.getName());
        	Bundle b = new Bundle();
            account.sourceDec = "by_selectmempage";
        	b.putSerializable("key_aliaccount", account);
        	contactService.openPersonalProfilePage(b);
        }else{
        	selectedAccounts.remove((ContactAccount)item);
        	originalUserIds = extractUserIds(selectedAccounts);
            refreshMembers(selectedAccounts);
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position,
                                   long id) {
        Object item = parent.getAdapter().getItem(position);
        // Only contact cells toggle delete mode, but true is returned for every cell, so the long
        // press is always consumed.
        if(item instanceof ContactAccount){
            toggleEditMode();
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // Confirms when the sizes differ, or when sizes match but an initial id is gone; initial
        // [a,b] and current [a,c] ask first, current [b,a] finishes at once.
        if(initialUserIds.size() != originalUserIds.size()){
            confirmExit();
        }else if (initialUserIds.size() == originalUserIds.size() && !originalUserIds.containsAll(initialUserIds)){
            confirmExit();
        }else{
            finish();
        }
    }

    private void confirmExit() {
        // Only the confirm button gets a listener; cancel just closes the dialog.
        alert(null, getString(ResString.exit_confirm_msg),
                getString(ResString.confirm), new SelectedMembersFinishClickListener(this),
                getString(ResString.cancel), null, false, false);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if("HIDE_REAL_NAME".equals(fromType)){
            // The null check covers activities that finished in initFromIntent before the observer
            // was registered.
            if(notificationService != null){
                notificationService.unregisterContentObserver(contactObserver);
            }
        }
    }
}
