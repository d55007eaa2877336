/*
 * Helpers a contact-selection page uses to finish its flow: they open a chat for a chosen user,
 * create a group with a QR code over RPC, and turn failure codes into alerts or toasts. Blocking
 * RPC runs only off the main thread. createGroupWithQrCode checks the looper and, when it is on
 * the main thread, hands the work to the activity's executor as a CreateGroupRunnable. Results
 * that touch the UI are posted back with postToMainThread. Most methods first check
 * isActivityAlive, so a null or finishing activity makes them do nothing. The show*Options methods
 * write flags into the activity session and then post a reload or refresh runnable.
 */
package com.alipay.mobile.socialcontactsdk.contact.select.util;

import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.app.ActivityApplication;
import com.alipay.mobile.framework.app.ui.BaseFragmentActivity;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.log.SocialLogger;
import com.alipay.mobile.socialcommonsdk.api.util.BaseHelperUtil;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobile.socialcontactsdk.R;
import com.alipay.mobile.socialcontactsdk.contact.select.SelectConstants;
import com.alipay.mobile.socialcontactsdk.contact.select.page.BaseSelectActivity;
import com.alipay.mobile.socialcontactsdk.contact.select.page.ContactSelectActivity;
import com.alipay.mobilechat.biz.group.rpc.GroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.response.CreateGroupAndQrCodeResult;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 直接创建群聊逻辑.
 */
public class BaseCreateGroupHelper implements SelectConstants {
    /**
     * 选中联系人打开app.
     *
     * @param activity 联系页面activity
     * @param uid 用户.uid
     * @param utype 用户.utype
     * @param loginId 用户登录名，可为空
     */
    public static void startSelectedUserApp(BaseSelectActivity activity, String uid, String utype, String loginId) {
        // A null or finishing activity skips the launch. The login id is put into the bundle only
        // when it is non-empty, so an empty value is never passed on.
        if (isActivityAlive(activity)) {
            Bundle bundle = new Bundle();
            bundle.putString("tUserId", uid);
            bundle.putString("tUserType", utype);
            if (!TextUtils.isEmpty(loginId)) {
                bundle.putString("tLoginId", loginId);
            }
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            microApplicationContext.startApp(null, "20000167", bundle);
            // The session is marked completed only after the app is started, and only when the
            // activity has a session.
            if (activity.getSession() != null) {
                activity.getSession().completed = true;
            }
        }
    }

    /**
     * 创建群聊，并显示二维码.
     *
     * @param activity 联系页面activity
     */
    public static void createGroupWithQrCode(final ContactSelectActivity activity) {
        if (isActivityAlive(activity)) {
            // The RPC below blocks, so it runs only off the main looper. On the main thread the
            // else branch queues a CreateGroupRunnable on the activity's executor instead.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                activity.showProgressDialog(activity.getString(R.string.is_generating_qrcode));
                try {
                    MicroApplicationContext microApplicationContext = activity.getActivityApplication().getMicroApplicationContext();
                    RpcService rpcService = microApplicationContext.findServiceByInterface(RpcService.class.getName());
                    GroupRpcService groupRpcService = rpcService.getRpcProxy(GroupRpcService.class);

                    // After this call the progress dialog is dismissed before the result code is
                    // checked, so every outcome closes it.
                    CreateGroupAndQrCodeResult response = groupRpcService.createGroupAndShareQrCode();
                    activity.dismissProgressDialog();
                    // Code 100 is success, and 30005 goes to the real-name alert. Any other code
                    // shows resultDesc as a short toast.
                    if (response.resultCode != 100) {
                        if (response.resultCode == 30005) {
                            showRealnameAlert(activity, response.resultDesc);
                        } else {
                            activity.toast(response.resultDesc, Toast.LENGTH_SHORT);
                        }
                    } else {
                        GroupInfoDaoOp groupInfoDaoOp = UserIndependentCache
                                .getCacheObj(GroupInfoDaoOp.class);
                        // The returned group is cached under the current user id before the QR
                        // page is posted, so the page can find the group locally.
                        groupInfoDaoOp.refreshGroupInfo(new GroupInfo(BaseHelperUtil.obtainUserId(), response.group, null), true);

                        // 弹出二维码界面
                        activity.postToMainThread(new CreateGroupQrCodeRunnable(activity, response));
                    }
                } catch (RpcException e) {
                    // Dismissing before the rethrow keeps the dialog from staying on screen; the
                    // RpcException still reaches the caller.
                    activity.dismissProgressDialog();
                    throw e;
                }
            } else {
                // 在主线程时转到后台线程执行
                activity.executeTask(new CreateGroupRunnable(activity));
            }
        }
    }

    /**
     * 创建群聊失败的事件.
     *
     * @param activity 联系页面activity
     * @param code 错误码
     * @param desc 错误描述
     * @param selectedAccounts 选择账号列表
     */
    static void handleCreateGroupFailure(ContactSelectActivity activity, int code, String desc, Collection<ContactAccount> selectedAccounts) {
        // 建群失败也需要记录
        SocialLogger.info("select", "建群失败 " + desc + " code : " + code);

        // The log line above runs first, so every failure is recorded. Code 0 stops here with no
        // UI, and so does a dead activity.
        if (code == 0) {
            return;
        }

        if (!isActivityAlive(activity)) {
            return;
        }
        else if (code == 2401) {
            // 成员中有非好友，提示添加好友
            StringBuilder alias = new StringBuilder();

            Map<String, String> userIds = new HashMap<String, String>();
            // Shown names are capped at ten. For example, with 12 accounts, size is 10: names 0 to
            // 9 are joined with "、", none follows the tenth, and the "and so on" text is appended.
            // With 3 accounts, all three are joined. userIds receives every account despite the
            // cap, keyed by user id, so a duplicate id keeps the last login id.
            int size = Math.min(selectedAccounts.size(), 10);
            int count = 0;
            for (ContactAccount account : selectedAccounts) {
                if (count < size) {
                    alias.append(account.getDisplayName());
                    if (count != size - 1) {
                        alias.append("、");
                    }
                }
                count++;
                userIds.put(account.getUserId(), account.getLoginId());
            }
            if (selectedAccounts.size() > 10) {
                alias.append(activity.getString(R.string.and_so_on));
            }

            String t = activity.getString(R.string.title_alert_create_group_fail);
            String format = activity.getString(R.string.create_group_unfriend_format);
            String m = String.format(format, alias.toString());
            String confirm = activity.getString(R.string.confirm);
            // The listener gets the full id map, not just the ten names shown. The alert has only
            // a confirm button.
            AddFriendDialogClickListener dialogClickListener = new AddFriendDialogClickListener(activity, userIds);
            // 提示添加群内成员为好友
            activity.alert(t, m, confirm, dialogClickListener, null, null, true, true);
        }
        else if (code == 4000) {
            // Codes 4000 and 2606 both show the server's desc in a one-button alert under the
            // create-failure title.
            String t = activity.getString(R.string.title_alert_create_group_fail);
            String confirm = activity.getString(R.string.confirm);
            // 单纯提示建群失败
            activity.alert(t, desc, confirm, null, null, null, true, true);
        }
        else if (code == 2606) {
            String t = activity.getString(R.string.title_alert_create_group_fail);
            String confirm = activity.getString(R.string.confirm);
            activity.alert(t, desc, confirm, null, null, null, true, true);
        }
        else if (code == 30005) {
            // Code 30005 reuses the real-name alert with the server text; any other non-zero code
            // falls through to a toast.
            showRealnameAlert(activity,desc);
        }
        else {
            activity.toast(desc, Toast.LENGTH_SHORT);
        }
    }

    /**
     * 建群成功后打开群二维码页面，失败时提示错误描述.
     *
     * @param activity 联系页面activity
     * @param result 建群结果
     */
    static void showGroupQrCode(ContactSelectActivity activity, CreateGroupAndQrCodeResult result) {
        // On code 100 the group page opens in QR mode with a fixed local group name and the
        // server's group image. The current ActivityApplication is then destroyed, closing the
        // selection flow. Other codes toast resultDesc. There is no liveness check here.
        if (result.resultCode == 100) {
            Bundle bundle = new Bundle();
            bundle.putString("key_group_id", result.group.groupId);
            bundle.putString("key_group_name", activity.getString(R.string.group_chat));
            bundle.putString("key_group_icon", result.group.groupImg);
            bundle.putString("action_type", "showQrCode");
            activity.getActivityApplication().getMicroApplicationContext()
                    .startApp(activity.getActivityApplication().getAppId(), "20000167", bundle);
            ActivityApplication activityApplication = activity.getActivityApplication();
            activityApplication.destroy(null);
        } else {
            activity.toast(result.resultDesc, Toast.LENGTH_SHORT);
        }
    }

    static void showGroupFriendOptions(ContactSelectActivity activity, boolean hasStranger, boolean hasFriend, GroupInfo groupInfo) {
        if (!isActivityAlive(activity)) {
            return;
        }
        // The session extras and the selected-groups entry are written before the reload is
        // posted, so they are set by the time it runs. This method may be called from a background
        // thread.
        activity.getSession().putExtra("has_friend", hasFriend);
        activity.getSession().putExtra("has_stranger", hasStranger);
        activity.getSession().putExtra("request_check_text", activity.getString(R.string.add_friend_checkbox2));

        activity.getSelectedGroups().put(groupInfo.groupId, groupInfo);

        // 回到主线程继续处理
        activity.postToMainThread(new ContactSelectReloadRunnable(activity));
    }

    static void showFriendRequestOptions(ContactSelectActivity activity, boolean hasStranger, boolean hasFriend, List<ContactAccount> cacheAccounts) {
        if (!isActivityAlive(activity)) {
            return;
        }
        activity.getSession().putExtra("has_friend", hasFriend);
        activity.getSession().putExtra("has_stranger", hasStranger);
        activity.getSession().putExtra("need_send_friend_request", false);
        // need_send_friend_request is reset to false. The checkbox text is add_friend_checkbox1
        // when exactly one account is cached and add_friend_checkbox2 otherwise.
        activity.getSession().putExtra("request_check_text", cacheAccounts.size() == 1 ?
                activity.getString(R.string.add_friend_checkbox1) : activity.getString(R.string.add_friend_checkbox2));

        // 回到主线程继续处理
        activity.postToMainThread(new ContactSelectRefreshRunnable(activity));
    }

    static boolean isActivityAlive(BaseFragmentActivity activity) {
        // Alive means non-null and not finishing; most entry points here return early when this is
        // false.
        return activity != null && !activity.isFinishing();
    }

    public static void startFacingChatRoom(ContactSelectActivity activity) {
        Bundle bundle = new Bundle();
        bundle.putString("actionType", "actionCreateFacingChatRoom");
        MicroApplicationContext microApplicationContext = activity.getActivityApplication().getMicroApplicationContext();
        // The launch uses the current app id as the source. Unlike the other launchers there is no
        // liveness check.
        microApplicationContext.startApp(activity.getActivityApplication().getAppId(), "20000166", bundle);
    }

    private static void showRealnameAlert(ContactSelectActivity activity,String desc){
        if (isActivityAlive(activity)) {
            // The dialog is dismissed here too, because handleCreateGroupFailure can reach this
            // alert while a progress dialog is still up. The cancel button has no listener; the
            // real-name button uses NameCertifyClickListener.
            activity.dismissProgressDialog();
            activity.alert(activity.getString(R.string.title_alert_create_group_fail), desc,
                    activity.getString(R.string.make_up_realname), new NameCertifyClickListener(activity), activity.getString(R.string.cancel), null);
        }
    }
}
