package com.alipay.mobile.socialcontactsdk.contact.ui;

import android.os.Bundle;
import android.widget.Toast;

import com.alipay.mobile.commonui.widget.APFrameLayout;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.personalbase.service.SocialSdkContactService;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobilechat.biz.group.rpc.SelectCreateRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.SelectCreateReq;
import com.alipay.mobilechat.biz.group.rpc.response.GroupCreateResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Picks the people of a new group chat. ChatRoomSelectPeopleActivity_ reads the launch intent into
 * the fields below and hosts ChatRoomSelectPeopleFragment, which hands the picked accounts to
 * onAccountsSelected. One person (counting the preselected ones) opens a one-to-one chat; more
 * create a group through the select-create RPC, whose result opens the group chat in appId.
 */
public class ChatRoomSelectPeopleActivity extends SocialBaseFragmentActivity {
    APFrameLayout fragmentContainer;
    String bizType;
    SocialSdkContactService contactService;
    int maxSelectCount;
    int chatType;
    ArrayList selectedAccounts;
    Bundle extras;
    String appId;
    String userIdsTag;
    String groupNameTag;
    boolean destroyed;

    /**
     * Called by the fragment with the accounts picked there. The preselected accounts come first;
     * a user picked twice counts once.
     */
    public void onAccountsSelected(ArrayList accounts) {
        Map<String, ContactAccount> members = new LinkedHashMap<String, ContactAccount>();
        if (selectedAccounts != null) {
            for (Object account : selectedAccounts) {
                members.put(((ContactAccount) account).userId, (ContactAccount) account);
            }
        }
        if (accounts != null) {
            for (Object account : accounts) {
                members.put(((ContactAccount) account).userId, (ContactAccount) account);
            }
        }
        if (members.isEmpty()) {
            return;
        }
        if (members.size() == 1) {
            ContactAccount friend = members.values().iterator().next();
            Bundle params = new Bundle();
            params.putString("tUserId", friend.userId);
            params.putString("tUserType", "1");
            mApp.getMicroApplicationContext().startApp(mApp.getAppId(), appId, params);
            new ChatRoomExitRunnable(this).run();
            return;
        }
        createGroupChat(new ArrayList(members.values()), appId);
    }

    /**
     * Blocking RPC; ChatRoomSelectPeopleActivity_ runs it on a background thread. The result goes
     * to handleCreateGroupResult, null when the call failed with anything but an RpcException.
     */
    public void createGroupChat(ArrayList accounts, String targetAppId) {
        showProgressDialog(getString(R.string.prepare_create_chatroom));
        GroupCreateResult result = null;
        try {
            RpcService rpcService = (RpcService) AlipayApplication.getInstance().getMicroApplicationContext().findServiceByInterface(RpcService.class.getName());
            SelectCreateRpcService selectCreateRpcService = rpcService.getRpcProxy(SelectCreateRpcService.class);
            SelectCreateReq request = new SelectCreateReq();
            request.userIds = new ArrayList<String>();
            for (Object account : accounts) {
                request.userIds.add(((ContactAccount) account).userId);
            }
            request.bizType = bizType;
            SocialLogger.info("SocialSdk_Sdk", "ChatRoomSelectPeopleActivity create group of " + request.userIds.size());
            result = selectCreateRpcService.create(request);
        } catch (RpcException e) {
            dismissProgressDialog();
            throw e;
        } catch (Exception e) {
            SocialLogger.error("SocialSdk_Sdk", e);
        }
        handleCreateGroupResult(result, targetAppId);
    }

    /**
     * Runs on the UI thread. Success opens the new group in targetAppId and leaves this flow.
     * 2401 offers to add the people who are not friends yet, 30005 asks for real-name
     * certification, anything else shows the server's message.
     */
    public void handleCreateGroupResult(GroupCreateResult result, String targetAppId) {
        dismissProgressDialog();
        if (destroyed) {
            return;
        }
        if (result == null) {
            toast(getString(R.string.title_alert_create_group_fail), Toast.LENGTH_SHORT);
            return;
        }
        if (result.success && result.group != null) {
            Bundle params = new Bundle();
            params.putString("tUserId", result.group.groupId);
            params.putString("tUserType", "2");
            mApp.getMicroApplicationContext().startApp(mApp.getAppId(), targetAppId, params);
            new ChatRoomExitRunnable(this).run();
            return;
        }
        if (result.resultCode == 2401) {
            Map<String, String> failUsers = new HashMap<String, String>();
            String displayNames = "";
            int index = 0;
            if (selectedAccounts != null) {
                Iterator iterator = selectedAccounts.iterator();
                while (iterator.hasNext()) {
                    ContactAccount account = (ContactAccount) iterator.next();
                    if (index < 10) {
                        displayNames += (index == 0 ? "" : "、") + account.getDisplayName();
                    }
                    index++;
                    failUsers.put(account.getUserId(), account.getLoginId());
                }
            }
            if (index > 10) {
                displayNames += getString(R.string.and_so_on);
            }
            alert(getString(R.string.title_alert_create_group_fail), String.format(getString(R.string.create_group_unfriend_format), displayNames),
                    getString(R.string.confirm), new AddFriendBatchClickListener(this, failUsers), null, null, true, true);
        } else if (result.resultCode == 30005) {
            alert(getString(R.string.title_alert_create_group_fail), result.resultDesc,
                    getString(R.string.make_up_realname), new CertifyClickListener(this), getString(R.string.cancel), new ExitAppClickListener(this));
        } else {
            toast(result.resultDesc, Toast.LENGTH_SHORT);
        }
    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        super.onDestroy();
    }
}
