/*
 * Lists current vouchers: group "voucher" with list type "CURRENT" passed to BasePassListActivity,
 * a title bar button that leads toward ExpiredPassActivity, and share cancelling. doCancelShare
 * starts the cancel RPC with a ShareCancelCallback keyed by pass id. onCancelSharePassSuccess
 * patches the matching row in mData in place and redraws, with no refetch. cancelShareUnuseLog
 * reports a failed cancel to business monitoring with the page name and pass id.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassListInfoDTO;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.PassShareCancelModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;
import com.alipay.mobile.common.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 快券
 */
public class CurrentPassListActivity extends BasePassListActivity {

    public CurrentPassListActivity() {
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    protected String getGroupType() {
        return "voucher";
    }

    public String getPageSpmId() {
        return "a144.b1451.c2618.d3563";
    }

    @Override
    protected String getItemOnClickSpmId() {
        // Pattern with one integer %d placeholder.
        return "a144.b1451.c2625.%d";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate, which assigns mTitleBar.
        renderTitleBar();
    }

    @Override
    protected String getListType() {
        return "CURRENT";
    }

    private void renderTitleBar() {
        mTitleBar.setGenericButtonVisiable(true);
        mTitleBar.setGenericButtonIconResource(R.drawable.ic_expired_pass);
        mTitleBar.getGenericButton().setContentDescription(getString(R.string.kb_list_title_invalid));
        mTitleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        mTitleBar.getGenericButton().setOnClickListener(new OpenExpiredPassesClickListener(this));
    }

    @Override
    public void doCancelShare(final String passId) {
        final PassShareCancelReq rpcReq = new PassShareCancelReq();
        rpcReq.passId = (passId);
        // Uses a cancelable loading dialog with the share_canceling text.
        final RpcExecutor executor = new RpcExecutor(new PassShareCancelModel(rpcReq, LoadingMode.CANCELABLE_LOADING,
                getString(R.string.share_canceling)), this);
        executor.setListener(new ShareCancelCallback(this, passId));
        executor.run();
    }

    @Override
    public void onCancelSharePassSuccess(String passId, boolean canPresent) {
        // Only the first row with the id is patched. If no row matches, nothing is redrawn.
        for (PassListInfoDTO item : mData) {
            if (StringUtils.equals(passId, item.passId)) {
                item.isPassShare = "1";
                item.canPresent = canPresent;
                item.shareCancel = "";
                // Redraws once for the patched row, then the break ends the loop.
                notifyDataChanged();
                break;
            }
        }
    }

    protected void gotoExpiredListActivity() {
        // Explicit intent with no extras.
        Intent aIntent = new Intent(this, ExpiredPassActivity.class);
        startActivity(aIntent);
    }

    final void cancelShareUnuseLog(final String reasonCode, final String reasonMsg, final String passId) {
        // HashMap accepts null reason values, so missing codes or messages are sent as they are.
        Map<String, String> params = new HashMap<String, String>();
        params.put("REASON_CODE", reasonCode);
        params.put("REASON_MSG", reasonMsg);
        params.put("PAGE", "ALIPASS_CURRENT_LIST");
        params.put("passId", passId);
        String monitorRsult = "BIZ_ALIPASS_CANCEL_SHARE_FAILED";
        // Both the event name and the error code are the cancel-share failure entries.
        MonitorBizLogHelper.bizLogMonitor(monitorRsult,
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_CANCEL_SHARE_FAILED.value, params);
    }

}
