/*
 * Drives the screen for removing group members or invalidating a group code. initContent reads the
 * intent extras and resolves the requested user ids to accounts in the group. It then picks one of
 * four paths: a stop-code dialog when a code is present, a single confirm alert, the multi-member
 * fragment, or a notice that nobody is left. kickOut, stopQrcode and stopShareCode each issue one
 * RPC, close the progress dialog, report by toast and close the page through finishDelayed; on
 * RpcException they close at once and rethrow. The stop methods record success in preferences
 * under keys built from qrcode, which the two static checks read back.
 */
package com.alipay.mobile.contactsapp.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alipay.mobile.common.rpc.RpcException;
import com.alipay.mobile.commonui.widget.APTextView;
import com.alipay.mobile.contactsapp.R;
import com.alipay.mobile.contactsapp.model.KickPeopleModel;
import com.alipay.mobile.framework.AlipayApplication;
import com.alipay.mobile.framework.MicroApplicationContext;
import com.alipay.mobile.framework.service.common.RpcService;
import com.alipay.mobile.framework.service.ext.contact.ContactAccount;
import com.alipay.mobile.personalbase.ui.SocialBaseFragmentActivity;
import com.alipay.mobile.socialcommonsdk.api.config.SocialPreferenceManager;
import com.alipay.mobile.socialcommonsdk.bizdata.UserIndependentCache;
import com.alipay.mobile.socialcommonsdk.bizdata.group.data.GroupInfoDaoOp;
import com.alipay.mobile.socialcommonsdk.bizdata.group.model.GroupInfo;
import com.alipay.mobilechat.biz.group.rpc.GroupRpcService;
import com.alipay.mobilechat.biz.group.rpc.request.DeleteMemberReq;
import com.alipay.mobilechat.biz.group.rpc.request.GroupStopQrcodeReq;
import com.alipay.mobilechat.biz.group.rpc.request.pb.StopShareCodeReq;
import com.alipay.mobilechat.common.service.facade.result.CommonResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 群聊踢人页
 */
public class KickPeopleOutActivity extends SocialBaseFragmentActivity {

    /**
     * Handler
     */
    private Handler           handler           = new Handler();

    /**
     * 选中用户Accounts
     */
    ArrayList<ContactAccount> queriedAccounts   = new ArrayList<ContactAccount>();

    /**
     * 仍在群中的用户Accounts
     */
    ArrayList                 membersInGroup    = new ArrayList();

    /**
     * 群信息
     */
    private GroupInfo         groupInfo;

    /**
     * 群ID，由Intent传入
     */
    String                    groupId;

    /**
     * 用户操作信息Intent传入
     */
    private Bundle            extras;

    /**
     * 群二维码或分享码，非空时表示从群二维码进入踢人页
     */
    String                    qrcode;

    /**
     * Entry source: "by_cod" selects the QR-code stop action, and any other value selects the
     * share-code one.
     */
    private String            source;

    /**
     * 群信息Dao操作
     */
    private GroupInfoDaoOp     groupInfoDao;

    /**
     * 该二维码是否已停用
     */
    static boolean isQrcodeStopped(KickPeopleOutActivity activity) {
        // Reads the flag stopQrcode writes on success; defaults to false when nothing was stored.
        return SocialPreferenceManager.getBoolean("key_stop_qrcode_used_" + activity.qrcode, false);
    }

    /**
     * 该分享码是否已停用
     */
    static boolean isShareCodeStopped(KickPeopleOutActivity activity) {
        // Same check for the key stopShareCode writes; both keys are suffixed with the qrcode
        // field.
        return SocialPreferenceManager.getBoolean("key_stop_zhicode_used_" + activity.qrcode, false);
    }

    /**
     *  初始化内容
     */
    protected final void initContent() {

        // 如果没有Intent直接关闭
        if (getIntent() == null) {
            // Without an intent there are no extras to read, so the page closes before anything
            // else runs.
            finish();
            return;
        }
        extras = getIntent().getExtras();
        // "user" holds a JSON array parsed as KickPeopleModel entries, of which only the uids are
        // used.
        String userInfo = extras.getString("user");
        groupId = extras.getString("groupId");
        source = extras.getString("source");
        qrcode = extras.getString("qrcode");
        // 开始执行用户信息查询
        groupInfoDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        groupInfo = groupInfoDao.getGroupInfoWithAccount(null,groupId);

        List<KickPeopleModel> kicks = JSON.parseArray(userInfo, KickPeopleModel.class);
        ArrayList<String> uids = new ArrayList<String>();
        for (KickPeopleModel kick : kicks) {
            uids.add(kick.getUid());
        }
        GroupInfoDaoOp groupInfoDao = UserIndependentCache.getCacheObj(GroupInfoDaoOp.class);
        // Resolves the uids to accounts within this group. Members are then the accounts whose
        // userId is still in groupMemberIds of the cached group record.
        queriedAccounts = (ArrayList<ContactAccount>) groupInfoDao.queryAccountsInGroup(uids, groupId);


        // 将存在的用户筛选出来
        for (ContactAccount account : queriedAccounts) {
            if (groupInfo.groupMemberIds.contains(account.userId) ) {
                membersInGroup.add(account);
            }
        }


        // Branch order matters: a non-empty qrcode wins over any member lists. Example: 3 uids
        // resolved with 2 still in the group gives the fragment with 2 rows. 1 resolved and still
        // in the group gives the confirm alert. 1 resolved but gone, or none resolved, gives
        // showMemberLeft.
        if (!TextUtils.isEmpty(qrcode)) {
            View view = LayoutInflater.from(this).inflate(R.layout.dialog_stop_qr_code, null);
            // 弹出二维码分享取消确认弹窗
            AlertDialog dialog = new AlertDialog.Builder(this).setView(view)
                .setOnCancelListener(new KickPeopleCancelListener(this)).show();

            view.findViewById(R.id.kick_out).setOnClickListener(
                                                                new KickPeopleDoneClickListener(
                                                                                                this,
                                                                                                dialog));
            APTextView stop = (APTextView) view.findViewById(R.id.stop_qr_code);
            // Both click listeners receive this activity and the dialog; the stop button's text
            // and action depend on source.
            if ("by_cod".equals(source)) {
                stop.setText(R.string.invalidate_qrcode);
                stop.setOnClickListener(new KickPeopleStopClickListener(this, dialog));
            } else {
                stop.setText(R.string.invalidate_zhicode);
                stop.setOnClickListener(new KickPeopleZhicodeStopClickListener(this, dialog));
            }
        } else if (queriedAccounts.size() == 1 && membersInGroup.size() > 0) {
            showKickConfirm();
        } else if (membersInGroup.size() > 0 && queriedAccounts.size() > 1) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager()
                .beginTransaction();
            KickMultiPeopleFragment fragment = new KickMultiPeopleFragment_();
            Bundle bundle = new Bundle();
            // Only accounts still in the group are passed, under the keys that init in
            // KickMultiPeopleFragment reads.
            bundle.putSerializable("userList", membersInGroup);
            bundle.putString("groupId", groupId);
            fragment.setArguments(bundle);
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        } else {
            showMemberLeft();
        }


    }

    // 踢人
    protected void kickOut(ContactAccount account){
        // The progress dialog is shown before the RPC and closed as soon as it returns, whatever
        // the result.
        showProgressDialog(getString(R.string.kicking_out));
        try {
            MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
            RpcService rpcService = microApplicationContext.findServiceByInterface(RpcService.class.getName());
            GroupRpcService rpc = rpcService.getRpcProxy(GroupRpcService.class);
            final DeleteMemberReq req = new DeleteMemberReq();
            req.userId = account.getUserId();
            req.groupId = groupId;
            final CommonResult result = rpc.deleteMember(req);
            dismissProgressDialog();
            // Only result code 100 counts as success here, whereas the fragment's removal also
            // accepts 2303.
            if(result != null && result.resultCode == 100){
                toast(getString(R.string.cancel_success), Toast.LENGTH_LONG);
                // The group record is reloaded from the DAO before the member is deleted, so the
                // change is applied to the current cached copy.
                groupInfo = groupInfoDao.getGroupInfoWithAccount(null,groupId);
                groupInfo.deleteOneMember(account);
                groupInfoDao.refreshGroupInfo(groupInfo,true);
            }else{
                toast(result != null ? result.resultDesc : getString(R.string.cancel_fail), Toast.LENGTH_SHORT);
            }
            // Reached on success and failure alike; the page closes 300 ms later.
            finishDelayed();
        } catch (RpcException e) {
            dismissProgressDialog();
            // On RpcException the page closes immediately, without the delay, and the exception is
            // rethrown.
            finish();
            throw e;
        }
    }

    // 停用群二维码
    protected void stopQrcode(){
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        RpcService rpcService = microApplicationContext.findServiceByInterface(RpcService.class.getName());
        GroupRpcService groupRpcService = rpcService.getRpcProxy(GroupRpcService.class);
        GroupStopQrcodeReq request = new GroupStopQrcodeReq();
        request.qrcode = qrcode;
        try{
            CommonResult commonResult = groupRpcService.stopGroupQrcode(request);
            dismissProgressDialog();
            // On code 100 the stop is remembered under the qrcode-based key, so isQrcodeStopped
            // returns true afterwards.
            if(commonResult.resultCode == 100){
                SocialPreferenceManager.putBoolean("key_stop_qrcode_used_"+qrcode, true);
                toast(getString(R.string.done), Toast.LENGTH_LONG);
            }else{
                toast(getString(R.string.stop_fail), Toast.LENGTH_LONG);
            }
            finishDelayed();
        }catch (RpcException e){
            dismissProgressDialog();
            finish();
            throw e;
        }

    }

    // 停用群分享码
    protected void stopShareCode(){
        MicroApplicationContext microApplicationContext = AlipayApplication.getInstance().getMicroApplicationContext();
        RpcService rpcService = microApplicationContext.findServiceByInterface(RpcService.class.getName());
        GroupRpcService groupRpcService = rpcService.getRpcProxy(GroupRpcService.class);
        try{
            StopShareCodeReq shareCodeReq = new StopShareCodeReq();
            // The share code is sent as token. Success is read from the boolean success flag of
            // the pb result type, not from a result code.
            shareCodeReq.token = qrcode;
            com.alipay.mobilechat.biz.group.rpc.response.pb.CommonResult result = groupRpcService.stopGroupSharecode(shareCodeReq);
            dismissProgressDialog();
            if(result.success){
                SocialPreferenceManager.putBoolean("key_stop_zhicode_used_"+qrcode, true);
                toast(getString(R.string.done), Toast.LENGTH_LONG);
            }else{
                toast(getString(R.string.stop_fail), Toast.LENGTH_LONG);
            }
            finishDelayed();
        }catch (RpcException e){
            dismissProgressDialog();
            finish();
            throw e;
        }
    }

    /**
     * 弹出确认踢人窗口
     */
    protected final void showKickConfirm() {
        // Shows the first member's display name; this is only reached from initContent when
        // membersInGroup is non-empty.
        alert(null, String.format(getString(R.string.format_kick_person),
            ((ContactAccount) membersInGroup.get(0)).getDisplayName()),
                          getString(R.string.btn_kickout), new KickFirstPersonListener(this),
                          getString(R.string.cancel), new KickPeopleCloseListener(this), false,
                          false);
    }

    /**
     * 通知踢无可踢人
     */
    public final void showMemberLeft() {
        // Uses the plural text when more than one uid was resolved, and the singular text
        // otherwise, including when none were.
        alert(null, queriedAccounts.size() > 1 ? getString(R.string.they_have_left)
            : getString(R.string.the_member_has_left), getString(R.string.i_know),
                          new KickPeopleExitListener(this), null, null, false, false);
    }

    /**
     * 延迟关闭踢人页
     */
    public final void finishDelayed() {
        // Posts KickPeopleFinishRunnable on this activity's handler 300 ms later.
        handler.postDelayed(new KickPeopleFinishRunnable(this), 300);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0, 0 turns off the exit transition animation.
        overridePendingTransition(0, 0);
    }
}
