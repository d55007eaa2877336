/*
 * Current-pass list screen that supplies the CURRENT list type and page id to the base list
 * activity and adds cancelling a pass share. doCancelShare builds a cancel request for one pass
 * and runs it through RpcExecutor with a cancelable loading dialog. ShareCancelListener then
 * updates the view delegate on success, or toasts and calls cancelShareUnuseLog on failure.
 */
package com.alipay.mobile.alipassapp.ui.list.activity;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.PassShareCancelModel;
import com.alipay.mobile.beehive.rpc.LoadingMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 当前列表
 */
public class KbListActivity extends KbBaseListActivity {
    private static final String PAGE_NAME = "ALIPASS_CURRENT_LIST";
    
    @Override
    protected String getListType() {
        return "CURRENT";
    }

    /**
     * spmId
     */
    public String getPageSpmId() {
        return "a5.b12";
    }

    /**
     * Reports a failed share cancel to the business monitor, tagged with the reason code, the
     * message, this page name and the pass id.
     */
    final void cancelShareUnuseLog(String code, String text, String passId) {
        Map<String, String> logParam = new HashMap<String, String>();
        logParam.put("REASON_CODE", code);
        logParam.put("REASON_MSG", text);
        logParam.put("PAGE", PAGE_NAME);
        logParam.put("passId", passId);
        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_CANCEL_SHARE_FAILED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_CANCEL_SHARE_FAILED.value, logParam);
    }

    public void doCancelShare(String passId) {
        PassShareCancelReq req = new PassShareCancelReq();
        req.passId = passId;
        PassShareCancelModel sharePassModel = new PassShareCancelModel(req, LoadingMode.CANCELABLE_LOADING,
                getString(R.string.share_canceling));
        RpcExecutor rpcRunner = new RpcExecutor(sharePassModel, this);
        // The listener keeps passId so that failure logs can name the pass even when no response
        // body arrives.
        rpcRunner.setListener(new ShareCancelListener(this, passId));
        rpcRunner.run();
    }
}
