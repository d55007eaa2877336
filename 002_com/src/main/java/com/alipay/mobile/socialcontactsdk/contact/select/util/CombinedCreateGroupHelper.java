/*
 * Builds a group chat from a selection that mixes friends and strangers. startMixedGroupCreation
 * is the entry point: on the main thread it queues a CombinedCreateGroupRunnable, and off it does
 * the work. That work merges accounts looked up from original-item records with
 * activity.selectedAccounts into one insertion-ordered map and counts friends and strangers. A
 * single contact, or the user plus one contact, goes to handleSingleContactSelection. Larger
 * selections either show an invite dialog or call createMixedGroup, depending on page type and
 * whether strangers are present. createMixedGroup returns the cached GroupInfo on success; it
 * returns null after posting a failure runnable or logging an error, and it rethrows RpcException.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import android.os.Looper;
import android.text.TextUtils;

import com.alipay.android.phone.mobilecommon.multimedia.api.MultimediaImageService;
import com.alipay.mobile.common.info.DeviceInfo;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.model.LocalTempMessage;
import com.alipay.mobile.personalbase.select.OriginSelectedItem;
import com.alipay.mobile.personalbase.service.SocialSdkChatService;
import com.alipay.mobile.personalbase.util.MultiCleanTag;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.contact.data.CombinedMobileRecordDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.util.LogAgentUtil;
import com.alipay.mobile.socialcontactsdk.contact.view.InviteDialog;
import com.alipay.mobilechat.biz.group.rpc.SelectCreateRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.pb.GroupMSelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.MultiSelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.UserInfoReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.UserReq;
import com.alipay.mobilechat.biz.group.rpc.response.pb.GroupCreateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 创建混排群聊.
 */
public final class CombinedCreateGroupHelper extends BaseCreateGroupHelper {
    /**
     * 处理联系人选择.
     *
     * @param activity 联系页面activity
     * @param itemList 选择账号列表
     */
    private static void handleSingleContactSelection(ContactSelectActivity activity, List<ContactAccount> itemList) {
        // With one account, that account is used. Otherwise the first account whose userId differs
        // from the current user is taken, which skips the user's own entry.
        ContactAccount selectAccount = null;
        if (itemList.size() == 1) {
            selectAccount = itemList.get(0);
        } else {
            // 取第一个不是自己的账号
            for (ContactAccount account : itemList) {
                if (!TextUtils.equals(BaseHelperUtil.obtainUserId(), account.userId)) {
                    selectAccount = account;
                    break;
                }
            }
        }

        // 判断好友关系，如果是陌生人
        boolean hasStranger = selectAccount.friendStatus <= 0;

        // A friendStatus of zero or below counts as a stranger. Page type 3 opens a one-to-one
        // chat directly. Other page types pass the flags to showFriendRequestOptions, with
        // hasFriend set to the inverse of hasStranger.
        switch (activity.getPageType()) {
            case 3:
                if (hasStranger) {
                    // 陌生人时先在本地插入一条添加好友提示消息
                    activity.showProgressDialog("");
                    // For a stranger on page type 3, a local system message with template 8003 is
                    // saved before the chat opens, so the chat shows an add-friend prompt. The
                    // client message id is "st_c_" plus the current milliseconds.
                    LocalTempMessage localTempMessage = new LocalTempMessage();
                    localTempMessage.setTargetUserId(selectAccount.userId);
                    localTempMessage.setTargetUserType("1");
                    localTempMessage.setAction(0);
                    localTempMessage.setBizMemo(activity.getString(R.string.stranger_msg_bizmemo));
                    localTempMessage.setClientMsgId("st_c_" + System.currentTimeMillis());
                    //templateCode固定为8003
                    localTempMessage.setTemplateCode("8003");
                    // The template data is a hand-built JSON object with a single "m" field. The
                    // quotes around the href are escaped so they stay inside that JSON string, and
                    // the link carries the target's user id and login id.
                    StringBuilder strangerMsg = new StringBuilder("{\"m\":\"");
                    strangerMsg.append(activity.getString(R.string.stranger_msg_templatedata1));
                    strangerMsg.append(String.format("<a href=\\\"alipays://platformapi/startapp?appId=20000186&actionType=addfriend&userId=%s&loginId=%s&source=by_f_v&alert=true\\\">",
                            selectAccount.userId, selectAccount.getLoginId()));
                    strangerMsg.append(activity.getString(R.string.stranger_msg_templatedata2) + "</a>\"}");
                    localTempMessage.setTemplateData(strangerMsg.toString());
                    localTempMessage.setBizType("SYSTEM");
                    SocialSdkChatService socialSdkChatService = (SocialSdkChatService) AlipayApplication.getInstance()
                            .getMicroApplicationContext().findServiceByInterface(SocialSdkChatService.class.getName());
                    // The message is saved synchronously, and the progress dialog shown above is
                    // dismissed right after.
                    socialSdkChatService.saveLocalMessage(localTempMessage);
                    activity.dismissProgressDialog();

                    // Both branches open the same chat with user type "1"; only the stranger
                    // branch adds the local message first.
                    startSelectedUserApp(activity, selectAccount.userId, "1", selectAccount.getLoginId());
                } else {
                    startSelectedUserApp(activity, selectAccount.userId, "1", selectAccount.getLoginId());
                }
                break;
            default:
                List<ContactAccount> cacheAccounts = new ArrayList<ContactAccount>(1);
                cacheAccounts.add(selectAccount);
                showFriendRequestOptions(activity, hasStranger, !hasStranger, cacheAccounts);
                break;
        }
    }

    /**
     * 创建群聊.
     *
     * @param activity 联系页面activity
     * @param selectMap 选择账号列表
     * @param allAccept 是否同时添加好友
     * @param recordState 是否保存失败列表
     * @return 创建成功的群信息，失败时为 null
     */
    static GroupInfo createMixedGroup(ContactSelectActivity activity, Map<String, ContactAccount> selectMap, boolean allAccept, boolean recordState) {
        // The progress dialog is dismissed on every path: after a response, and in both catch
        // blocks.
        activity.showProgressDialog(activity.getString(R.string.prepare_create_chatroom));
        RpcService rpcService = AlipayApplication.getInstance().getMicroApplicationContext()
                .findServiceByInterface(RpcService.class.getName());
        SocialLogger.info("select", "混排建群 " + selectMap.size() + " 人");
        try {
            SelectCreateRpcService selectCreateRpcService = rpcService.getRpcProxy(SelectCreateRpcService.class);
            GroupCreateResult response;
            // Create type 1 sends a GroupMSelectCreateReq carrying the device id and, per user,
            // the login id, user id and inContacts flag; allAccept and recordState are not sent on
            // this path. Other types send a MultiSelectCreateReq carrying addFriends and
            // saveFailList.
            if (activity.getCreateType() == 1) {
                GroupMSelectCreateReq request = new GroupMSelectCreateReq();
                request.bizType = "0";
                request.scene = activity.callerSource;
                request.deviceId = DeviceInfo.getInstance().getmDid();
                List<UserInfoReq> users = new ArrayList<UserInfoReq>();
                for (ContactAccount account : selectMap.values()) {
                    UserInfoReq userInfoReq = new UserInfoReq();
                    userInfoReq.loginId = account.getLoginId();
                    userInfoReq.userId = account.userId;
                    userInfoReq.inContacts = !account.isMyFriend();
                    users.add(userInfoReq);
                }
                request.scene = activity.callerSource;
                request.userInfoReqs = users;
                response = selectCreateRpcService.mCreate(request);
            }
            else {
                MultiSelectCreateReq request = new MultiSelectCreateReq();
                request.addFriends = allAccept;
                request.saveFailList = recordState;
                request.bizType = "0";
                request.userReqs = new ArrayList<UserReq>(selectMap.size());
                request.scene = activity.callerSource;
                // Members are added in selectMap's iteration order. startMixedGroupCreation passes
                // a LinkedHashMap, so that order is the insertion order.
                for (ContactAccount account : selectMap.values()) {
                    UserReq userReq = new UserReq();
                    userReq.userId = account.userId;
                    userReq.loginId = account.getLoginId();
                    request.userReqs.add(userReq);
                }
                response = selectCreateRpcService.multiCreate(request);
            }
            activity.dismissProgressDialog();
            // success is a Boolean: null counts as failure, and the null check comes before
            // unboxing.
            if (response.success != null && response.success) {
                GroupInfoDaoOp groupThreadManager = UserIndependentCache
                        .getCacheObj(GroupInfoDaoOp.class);
                GroupInfo groupInfo = new GroupInfo(BaseHelperUtil.obtainUserId(), response.group, null);
                // The group name is composed from the members before the group is cached, here
                // with false as the refresh flag.
                groupThreadManager.composeGroupNameFromMember(groupInfo, null);
                groupThreadManager.refreshGroupInfo(groupInfo,false);

                MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
                MultimediaImageService imageService = microApplicationContext.findServiceByInterface(MultimediaImageService.class.getName());
                // The image service is asked to load the new group's image under the ID_ICON clean
                // tag, and the return value is not used.
                imageService.loadImage(groupInfo.groupImg, null, null, MultiCleanTag.ID_ICON);

                return groupInfo;
            } else {
                // 回到主线程处理失败结果
                activity.postToMainThread(new CreateGroupResultRunnable(activity, response));
            }
        }
        catch (RpcException e) {
            // An RpcException is rethrown after the dismiss. Any other exception is logged and
            // swallowed, and the method returns null.
            activity.dismissProgressDialog();
            throw e;
        }
        catch (Exception e) {
            SocialLogger.error("select", e);
            activity.dismissProgressDialog();
        }
        return null;
    }

    /**
     * 混排建群的创建群聊入口.
     * <br/>
     * 根据选中的账号数目以及选择模式决定分支的跳转
     *
     * @param activity 联系页面activity
     */
    public static void startMixedGroupCreation(final ContactSelectActivity activity) {
        if (!isActivityAlive(activity)) {
            return;
        }

        // On the main looper this only queues CombinedCreateGroupRunnable and returns; the
        // blocking lookups and RPC run in the else branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // 在主线程时转到后台线程执行
            activity.executeTask(new CombinedCreateGroupRunnable(activity));
            return;
        } else {
            SocialLogger.info("select", "混排建群");

            // 合并选中的 origin 数据
            boolean hasFriend = false;
            boolean hasStranger = false;
            int friendCount = 0;
            int strangerCount = 0;
            Map<String, ContactAccount> copyMap = new LinkedHashMap<String, ContactAccount>();
            
            Map<String, OriginSelectedItem> origins = activity.getSelectedItems();
            
            if (!origins.isEmpty()) {
                List<String> originList = new ArrayList<String>();
                // 获取原始数据的id
                for (OriginSelectedItem item : origins.values()) {
                    // Only origin items of type 0 have their ids looked up in the record table;
                    // other types are ignored.
                    if (item.type == 0) {
                        originList.add(item.id);
                    }
                }
                SocialLogger.info("select", "混排建群 Origin 查库前 " + copyMap.size());
                CombinedMobileRecordDaoOp combinedMobileRecordDaoOp = UserIndependentCache.getCacheObj(CombinedMobileRecordDaoOp.class);
                if (combinedMobileRecordDaoOp.checkIsGood()) {
                    // When the DAO reports a good state, the lookup fills copyMap. The cast to
                    // HashMap works because LinkedHashMap extends it, and insertion order is kept.
                    // The third argument is a fresh set that is not used afterward.
                    combinedMobileRecordDaoOp.queryOriginalSelectedAccounts(originList, (HashMap) copyMap, new HashSet<>());
                }
                SocialLogger.info("select", "混排建群 Origin 查库后 " + copyMap.size());
            }

            // This put comes after the lookup, so for a shared key the account from
            // selectedAccounts replaces the record-derived one. The key keeps its original
            // position.
            copyMap.putAll(activity.selectedAccounts);

            // For example, two friends and one stranger give friendCount 2 and strangerCount 1,
            // with both flags true.
            for (ContactAccount account : copyMap.values()) {
                if (account.friendStatus <= 0) {
                    hasStranger = true;
                    ++strangerCount;
                } else {
                    hasFriend = true;
                    ++friendCount;
                }
            }

            // 埋点：记录选择的好友和陌生人数目
            if (strangerCount + friendCount > 0) {
                // The count is logged only when the merged map is non-empty.
                LogAgentUtil.UC_HB_2016_39(activity.callerSource, friendCount, strangerCount);
            }

            // 只选了一个人（或自己加一个人）
            if (copyMap.size() == 1
                    || (copyMap.size() == 2 && copyMap.containsKey(BaseHelperUtil.obtainUserId()))) {
                // This branch is taken for one entry, or for two entries when one key is the
                // current user id. For example, {self, A} goes to handleSingleContactSelection,
                // which picks A.
                List<ContactAccount> cacheAccounts = new ArrayList<ContactAccount>(copyMap.values());
                handleSingleContactSelection(activity, cacheAccounts);
                return;
            }

            // 混排分支判断
            switch (activity.getPageType()) {
                // On page type 3 with strangers, an invite dialog is shown whose listener holds
                // copyMap, and no group is created here. With only friends, the group is created
                // with addFriends false and its chat is opened with type "2".
                case 3:
                    // 有陌生人时先弹窗邀请
                    if (hasStranger) {
                        // 提示用户添加好友的行为
                        InviteDialogConfirmListener listener = new InviteDialogConfirmListener(activity, copyMap, hasStranger);
                        // Liveness is checked again before the dialog is built, since the database
                        // lookup above may have taken time.
                        if (isActivityAlive(activity)) {
                            InviteDialog dialog = new InviteDialog(activity);
                            String title = activity.getString(R.string.invite_others_join_group_chat);
                            String leftBtnStr = activity.getString(R.string.add_others_friends);
                            String rightBtnStr = activity.getString(R.string.confirm);
                            String cancelBtnStr = activity.getString(R.string.cancel);
                            dialog.showWithButtons(title, leftBtnStr, rightBtnStr, cancelBtnStr, listener);
                        }
                    } else {
                        // 全是好友，跳转
                        GroupInfo groupInfo = createMixedGroup(activity, copyMap, false, hasStranger);
                        if (groupInfo != null) {
                            startSelectedUserApp(activity, groupInfo.groupId, "2", null);
                        }
                    }
                    break;
                default:
                    // Other page types create the group and pass it to showGroupFriendOptions,
                    // with hasStranger sent as recordState. On null, createMixedGroup has already
                    // posted or logged the failure.
                    GroupInfo groupInfo = createMixedGroup(activity, copyMap, false, hasStranger);
                    if (groupInfo != null) {
                        showGroupFriendOptions(activity, hasStranger, hasFriend, groupInfo);
                    }
                    break;
            }
        }
    }
}
