/*
 * Shows the current list of items of group type "voucher" and can also cancel share links. Its
 * title-bar button leads to ExpiredPassActivity. doCancelShare sends a cancel-share request whose
 * result comes back through CancelSharePassCallback. That callback reports failures to
 * cancelShareUnuseLog, which sends one monitoring event with the reason and the pass id.
 */
package com.alipay.mobile.alipassapp.ui.list.activity.v2.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.model.O2OBizErrorCodeEnum;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.android.phone.o2o.o2ocommon.util.MonitorBizLogHelper;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.PassShareCancelReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.CancelShareRpcModel;
import com.alipay.mobile.alipassapp.ui.helper2.AlipassUiUtil;
import com.alipay.mobile.beehive.rpc.LoadingMode;

import java.util.HashMap;
import java.util.Map;

/**
 * 有效时间的卡券列表页<br>
 */
public class CurrentPassListActivity extends BasePassListActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        renderTitleBar();
    }

    private void renderTitleBar() {
        mTitleBar.setGenericButtonVisiable(true);
        mTitleBar.setGenericButtonIconResource(R.drawable.ic_expired_pass);

        mTitleBar.getGenericButton().setContentDescription(getString(R.string.kb_list_title_invalid));
        mTitleBar.getGenericButtonLeftLine().setVisibility(View.GONE);
        mTitleBar.getGenericButton().setOnClickListener(new ExpiredPassClickListener(this));
    }

    /**
     * Copies every extra from this screen's intent plus a partner id, so the expired list opens
     * with the same parameters; ExpiredPassClickListener records the click before it calls this.
     */
    protected void gotoExpiredListActivity() {
        Intent intent = new Intent(this, ExpiredPassActivity.class);
        intent.putExtras(getIntent().getExtras());
        AlipassUiUtil.copyPartnerId(this, intent);
        startActivity(intent);
    }

    @Override
    protected String getListType() {
        return "CURRENT";
    }

    @Override
    protected String getGroupType() {
        return "voucher";
    }

    public String getPageSpmId() {
        return "a144.b1451";
    }

    @Override
    protected String getItemOnClickSpmId() {
        return "a144.b1451.c2625.%d";
    }

    @Override
    public void doCancelShare(String cardId) {
    	
    	 PassShareCancelReq req = new PassShareCancelReq();
    	 req.passId = cardId;
    	 
    	// The loading indicator shows the share-canceling text, and the user can cancel it.
    	CancelShareRpcModel rpcModel = new CancelShareRpcModel(req, LoadingMode.CANCELABLE_LOADING, getString(R.string.share_canceling));
        RpcExecutor executor = new RpcExecutor(rpcModel, this);
        // The callback keeps the card id, so failure logs can name the pass even when no response
        // body arrives.
        executor.setListener(new CancelSharePassCallback(this, cardId));
        executor.run();	
	}

    /**
     * Failure monitor for cancel-share: the code, the message, a fixed page tag and the pass id go
     * into the extra map, which is sent under the cancel-share-failed error code.
     */
    final void cancelShareUnuseLog(String code, String msg, String passId) {
        Map<String, String> extParam = new HashMap<String, String>();
        extParam.put("REASON_CODE", code);
        extParam.put("REASON_MSG", msg);
        extParam.put("PAGE", "ALIPASS_CURRENT_LIST");
        extParam.put("passId", passId);

        MonitorBizLogHelper.bizLogMonitor("BIZ_ALIPASS_CANCEL_SHARE_FAILED",
                O2OBizErrorCodeEnum.ErrorCode.BIZ_ALIPASS_CANCEL_SHARE_FAILED.value, extParam);
    }

}
