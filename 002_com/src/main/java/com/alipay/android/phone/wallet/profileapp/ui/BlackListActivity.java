/*
 * Shows the current user's blacklist. setupViews reads the cached list first and then refreshes it
 * from the server. The server result is merged into the local account store and re-read with the
 * "blacked" filter, so the screen always shows the store's view rather than the raw response. A
 * tap opens the person's profile page. A long press offers a single "remove" menu entry;
 * removeFromBlackList handles that item id by calling the setBlacked RPC and updating the store.
 * accountDao and notificationService are set only in setupViews, so the load methods and onDestroy
 * depend on it having run.
 */
package com.alipay.android.phone.wallet.profileapp.ui;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.alipay.android.phone.wallet.profileapp.ResString;
import com.alipay.mobile.antui.basic.AUNetErrorView;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APListView;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.app.ui.BaseActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.common.TaskScheduleService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.notification.DataContentObserver;
import com.alipay.mobile.personalbase.service.DataSetNotificationService;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.view.SingleChoiceContextMenu;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobilerelation.biz.shared.req.SetBlackedReq;
import com.alipay.mobilerelation.biz.shared.resp.GetBlackListResult;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationManageService;
import com.alipay.mobilerelation.biz.shared.rpc.AlipayRelationQueryService;
import com.alipay.mobilerelation.common.service.facade.result.BaseResult;
import com.alipay.mobilerelation.core.model.friend.BlackedFriend;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 黑名单页面
 */
public class BlackListActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {

    /**
     * Neither view is assigned here; both must be set before setupViews runs, which
     * BlackListActivity_ does in onViewChanged.
     */
    protected APListView listView;
    protected AUNetErrorView errorView;

    private BlackListActivity$BlackListAdapter adapter;

    /**
     * Posting to the UI thread lets callers on background threads, such as removeFromBlackList,
     * use this method.
     */
    final void showErrorToast() {
    	runOnUiThread(new RemoveFailToastRunnable(this));
    }

    private AliAccountDaoOp accountDao;

    private DataSetNotificationService notificationService;

    ThreadPoolExecutor executor;

    /**
     * Built along with the activity, registered in setupViews and unregistered in onDestroy.
     */
    private DataContentObserver contentObserver = new BlackListObserver(this);

    /**
     * Order matters: the DAO and the notification service must exist before the observer is
     * registered and before either load runs.
     */
    protected final void setupViews() {
        accountDao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
        notificationService = (DataSetNotificationService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(DataSetNotificationService.class.getName());
        String uri = "content://contactsdb/ali_account";
        SocialLogger.info("pfap_", "register:" + uri);
        // Registers contentObserver so that it hears about changes under the local ali_account URI
        // while the screen is open.
        notificationService.registerContentObserver(Uri.parse(uri), true, contentObserver);
        adapter = new BlackListActivity$BlackListAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        // The cached list is shown first, and the network load then replaces it when it succeeds.
        loadLocalBlackList();
        loadBlackList();
    }

    /**
     * A null or empty list switches to the error view in its empty state with the "blacklist
     * empty" tip and hides the list; otherwise the adapter receives this same list object and is
     * refreshed.
     */
    protected void showBlackList(List data) {
        if (data == null || data.isEmpty()) {
            errorView.setVisibility(View.VISIBLE);
            errorView.resetNetErrorType(17);
            errorView.setNoAction();
            errorView.setTips(getString(ResString.profile_blacklist_empty));
            listView.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.VISIBLE);
            adapter.items = data;
            adapter.notifyDataSetChanged();
            errorView.setVisibility(View.GONE);
        }
    }

    /**
     * Synchronous RPC through a proxy from RpcService. A null result, or any resultCode other than
     * 100, returns without touching the screen, so the cached list stays visible.
     */
    protected void loadBlackList() {
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        AlipayRelationQueryService queryService = rpcService.getRpcProxy(AlipayRelationQueryService.class);

        try {
            GetBlackListResult result = queryService.getBlackList();
            if (result == null) {
                return;
            }
            if (result.resultCode == 100 && result.blackedFriends != null) {
                List<ContactAccount> list = new ArrayList<ContactAccount>();
                // Entries whose friend flag is true are skipped. For example, 3 entries with one
                // friend give 2 accounts for the refresh.
                for (BlackedFriend friend : (List<BlackedFriend>) result.blackedFriends) {
                    if (friend.friend) {
                        continue;
                    }
                    ContactAccount ca = new ContactAccount();
                    ca.userId = friend.userId;
                    ca.nickName = friend.nickName;
                    ca.remarkName = friend.remarkName;
                    ca.headImageUrl = friend.headImg;
                    ca.account = friend.alipayAccount;
                    // Marked as blacked so that the "blacked" query below picks these accounts up.
                    ca.blacked = true;
                    list.add(ca);
                }
                // The store is refreshed from the filtered list, and the display is then re-read
                // from the store instead of being built from the list itself.
                accountDao.refreshDataSourceFromBlacklist(list);
                List<ContactAccount> accountList = accountDao.loadCertainFriendList("blacked", true);
                showBlackList(accountList);
            }
        } catch (RpcException e) {
            throw e;
        }
    }

    /**
     * Reads only the local store and makes no network call.
     */
    protected void loadLocalBlackList() {
        List<ContactAccount> accountList = accountDao.loadCertainFriendList("blacked", true);
        showBlackList(accountList);
    }

    @Override
    protected void onDestroy() {
        // Unregistered before super.onDestroy, so the observer cannot reach this activity after it
        // is torn down.
        notificationService.unregisterContentObserver(contentObserver);
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ContactAccount item = (ContactAccount) parent.getAdapter().getItem(position);

        SocialSdkContactService socialSdkContactService = (SocialSdkContactService) AlipayApplication.getInstance()
                .getMicroApplicationContext().findServiceByInterface(SocialSdkContactService.class.getName());
        Bundle params = new Bundle();
        // Sets the source tag on the same object the adapter holds before it is passed to the
        // profile page.
        item.sourceDec = "by_blacklist";
        params.putSerializable("key_aliaccount", item);
        socialSdkContactService.openPersonalProfilePage(params);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        ContactAccount contactAccount = (ContactAccount) parent.getAdapter().getItem(position);
        // A null item logs and shows the error toast instead of opening the menu.
        if (contactAccount == null) {
            SocialLogger.error("pfap_BlackListActivity", "contactAccount is null");
            showErrorToast();
        } else {
            List<SingleChoiceContextMenu.MenuItem> items = new ArrayList<SingleChoiceContextMenu.MenuItem>();

            SingleChoiceContextMenu.MenuItem item = new SingleChoiceContextMenu.MenuItem();
            // Id 1 is the only value that removeFromBlackList acts on.
            item.mItemId = 1;
            item.mItemText = getString(ResString.remove_from_blacklist);
            items.add(item);

            SingleChoiceContextMenu menu = new SingleChoiceContextMenu(this);
            menu.showDialog(null, items, new BlackListItemClickListener(this, contactAccount));
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    /**
     * Handles a selected context menu item; item 1 removes the account from the blacklist.
     */
    static void removeFromBlackList(BlackListActivity activity, int itemId, ContactAccount contactAccount) {
        // Any item id other than 1 does nothing; the method is static and takes the activity
        // explicitly.
        switch (itemId) {
            case 1:
                try {
                    AliAccountDaoOp dao = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
                    // The progress dialog opens before the RPC, and the finally block closes it on
                    // success, on failure and on a thrown exception.
                    activity.showProgressDialog(null);
                    SetBlackedReq request = new SetBlackedReq();
                    request.targetUserId = contactAccount.userId;
                    request.alipayAccount = contactAccount.account;
                    // Sending blacked = false asks the server to remove the target from the
                    // blacklist.
                    request.blacked = false;
                    RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
                    AlipayRelationManageService service = rpcService.getRpcProxy(AlipayRelationManageService.class);
                    BaseResult result = service.setBlacked(request);
                    // Only a non-null result with code 100 counts as success; then both the
                    // in-memory account and the stored status are cleared. Any other result shows
                    // the error toast.
                    if (result != null && result.resultCode == 100) {
                        SocialLogger.info("pfap_BlackListActivity", "remove from blacklist rpc resultCode\uff1a100");
                        contactAccount.blacked = false;
                        dao.updateCertainFriendStatus(contactAccount.userId, "blacked", false);
                    } else {
                        activity.showErrorToast();
                    }
                } catch (RpcException e) {
                    SocialLogger.info("pfap_BlackListActivity", e.getMessage());
                    // The exception is logged and rethrown to the caller; the finally block still
                    // closes the dialog.
                    throw e;
                } finally {
                    activity.dismissProgressDialog();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Acquires the URGENT executor on the first call and keeps it on the activity, so later calls
     * return the same instance.
     */
    static ThreadPoolExecutor getExecutor(BlackListActivity activity) {
        if (activity.executor == null) {
            activity.executor = ((TaskScheduleService) activity.findServiceByInterface(TaskScheduleService.class.getName()))
                    .acquireExecutor(TaskScheduleService.ScheduleType.URGENT);
        }
        return activity.executor;
    }
}
