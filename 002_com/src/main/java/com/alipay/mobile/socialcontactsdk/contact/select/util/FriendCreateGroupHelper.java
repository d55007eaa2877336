/*
 * Turns the contacts picked in a FriendSelectActivity into a chat. createFriendGroup proceeds only
 * off the main thread: it merges accounts resolved from the activity's selected items with its
 * selectedAccounts, then either opens a one-to-one flow or asks the server to create a group.
 * requestGroupCreation wraps the SelectCreate RPC in a progress dialog, stores the new group
 * locally and requests its image, and posts failures to the main thread through
 * CreateGroupFailureRunnable. Page type 3 sends both outcomes to startSelectedUserApp; other page
 * types show the friend or group options dialogs.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.select.OriginSelectedItem;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.AliAccountDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.FriendSelectActivity;
import com.alipay.mobilechat.biz.group.rpc.SelectCreateRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.SelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupCreateResult;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FriendCreateGroupHelper extends BaseCreateGroupHelper {
    public static void createFriendGroup(FriendSelectActivity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }
        // On the main thread the work is handed to the activity's executeTask through
        // FriendCreateGroupRunnable, which calls this method again; only a call made off the main
        // thread goes on to the database lookup and the blocking RPC below.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            activity.executeTask(new FriendCreateGroupRunnable(activity));
            return;
        }
        SocialLogger.info("select", "\u670b\u53cb\u5efa\u7fa4");
        // The LinkedHashMap is keyed by user id and keeps insertion order; a later put for an id
        // that is already present replaces the value but keeps its original position.
        Map<String, ContactAccount> members = new LinkedHashMap<String, ContactAccount>();
        Map<String, OriginSelectedItem> sourceMembers = activity.getSelectedItems();
        if (!sourceMembers.isEmpty()) {
            Set ids = new HashSet();
            for (OriginSelectedItem sourceMember : sourceMembers.values()) {
                // Only items of type 0 are collected as user ids to look up; items of any other
                // type do not enter the member map through this path.
                if (sourceMember.type == 0) {
                    ids.add(sourceMember.id);
                }
            }
            SocialLogger.info("select", "\u670b\u53cb\u5efa\u7fa4 Origin \u67e5\u5e93\u524d " + members.size());
            AliAccountDaoOp accountCache = UserIndependentCache.getCacheObj(AliAccountDaoOp.class);
            // When the account cache reports it is not usable, the origin items are skipped and
            // only selectedAccounts make up the member list.
            if (accountCache.checkIsGood()) {
                members.putAll(accountCache.queryExistingAccounts((HashSet<String>) ids, true));
            }
            SocialLogger.info("select", "\u670b\u53cb\u5efa\u7fa4 Origin \u67e5\u5e93\u540e " + members.size());
        }
        // selectedAccounts is applied last, so its entries win over the cache results for the same
        // user id.
        members.putAll(((BaseSelectActivity) activity).selectedAccounts);
        // A single contact, or the current user plus one contact, is not turned into a group
        if (members.size() != 1 && (members.size() != 2 || !members.containsKey(BaseHelperUtil.obtainUserId()))) {
            // Two other contacts, or three or more entries, go to the server. A null GroupInfo
            // means the failure was already posted to the main thread or logged, so the method
            // simply returns.
            GroupInfo groupInfo = requestGroupCreation(activity, members);
            if (groupInfo != null) {
                switch (activity.getPageType()) {
                    case 3:
                        startSelectedUserApp(activity, groupInfo.groupId, "2", null);
                        return;
                    default:
                        showGroupFriendOptions(activity, false, true, groupInfo);
                        return;
                }
            }
            return;
        } else {
            createGroupFromAccounts(activity, new ArrayList(members.values()));
            return;
        }
    }

    /**
     * Picks the one contact to open. With a single entry it is that entry, even if it is the
     * current user; with two entries it is the first account whose userId differs from the current
     * user's. Page type 3 passes that userId to startSelectedUserApp with type "1"; other page
     * types pass a one-element list to showFriendRequestOptions.
     */
    private static void createGroupFromAccounts(FriendSelectActivity activity, List<ContactAccount> members) {
        ContactAccount friend = null;
        if (members.size() != 1) {
            Iterator iterator = members.iterator();
            while (iterator.hasNext()) {
                ContactAccount account = (ContactAccount) iterator.next();
                if (!TextUtils.equals(BaseHelperUtil.obtainUserId(), account.userId)) {
                    friend = account;
                    break;
                }
            }
        } else {
            friend = members.get(0);
        }
        switch (activity.getPageType()) {
            case 3:
                startSelectedUserApp(activity, friend.userId, "1", null);
                return;
            default:
                List friends = new ArrayList(1);
                friends.add(friend);
                showFriendRequestOptions(activity, false, true, friends);
                return;
        }
    }

    /**
     * Called only from the off-main-thread path of createFriendGroup, because the RPC call blocks.
     * Every path dismisses the progress dialog before leaving. On success it returns a GroupInfo
     * built for the current user; otherwise it returns null, or rethrows an RpcException.
     */
    private static GroupInfo requestGroupCreation(FriendSelectActivity activity, Map<String, ContactAccount> members) {
        activity.showProgressDialog(activity.getString(R.string.prepare_create_chatroom));
        RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
        SocialLogger.info("select", "\u597d\u53cb\u5efa\u7fa4 " + members.size() + " \u4eba");
        try {
            SelectCreateRpcService selectCreateRpcService = rpcService.getRpcProxy(SelectCreateRpcService.class);
            SelectCreateReq selectCreateReq = new SelectCreateReq();
            // The key set follows the LinkedHashMap, so user ids are sent in insertion order with
            // cache results first.
            selectCreateReq.userIds = new ArrayList(members.keySet());
            selectCreateReq.bizType = activity.bizType;
            GroupCreateResult result = selectCreateRpcService.create(selectCreateReq);
            activity.dismissProgressDialog();
            // A null or unsuccessful result has its failure handling posted to the main thread,
            // and the method then falls through to return null.
            if (result == null || !result.success) {
                activity.postToMainThread(new CreateGroupFailureRunnable(activity, result, members));
            } else {
                GroupInfoDaoOp infoDaoOp = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
                GroupInfo groupInfo = new GroupInfo(BaseHelperUtil.obtainUserId(), result.group, null);
                // The group name is composed from its members before refreshGroupInfo stores the
                // group, and the group image is then requested from MultimediaImageService with
                // the ID_ICON clean tag.
                infoDaoOp.composeGroupNameFromMember(groupInfo, null);
                infoDaoOp.refreshGroupInfo(groupInfo, false);
                ((MultimediaImageService) activity.getActivityApplication().getMicroApplicationContext().findServiceByInterface(MultimediaImageService.class.getName())).loadImage(groupInfo.groupImg, null, null, MultiCleanTag.ID_ICON);
                return groupInfo;
            }
        } catch (RpcException e) {
            activity.dismissProgressDialog();
            throw e;
        } catch (Exception e2) {
            activity.dismissProgressDialog();
            SocialLogger.error("select", e2);
        }
        return null;
    }
}
