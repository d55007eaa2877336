/*
 * Activity that previews a pass described by intent extras and lets the user add it. initPassInfo
 * builds a PassPreviewReq from the extras, keeps it, and runs a preview RPC whose listener is
 * AddSMAlipassPreviewCallback. displayContainer(boolean) shows the container through the parent
 * and, when passed true, binds the add listener to addButton. Tapping that button leads to
 * addSMAlipass, which reuses partnerId and tempId from the stored request for the add RPC.
 */
package com.alipay.mobile.alipassapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.rpc.model.AddPassRpcModel;
import com.alipay.mobile.alipassapp.biz.rpc.model.PassPreviewDetailRpcModel;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassAddPassRequest;
import com.alipay.mobile.alipassapp.biz.wrapper.request.AlipassPassPreviewDetailRequest;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.AlipassPreviewActivity;

public class AlipassSMPreviewActivity extends AlipassPreviewActivity {
    /**
     * Built when the instance is constructed; it is bound to the add button only by
     * displayContainer(true).
     */
    private final View.OnClickListener btnAddAlipassListener = new AddSMAlipassClickListener(this);
    /**
     * Set by initPassInfo; addSMAlipass dereferences it, so it must run after an initPassInfo that
     * found extras.
     */
    private PassPreviewReq req;

    protected void addSMAlipass() {
        AlipassAddPassRequest request = new AlipassAddPassRequest();
        request.partnerId = this.req.partnerId;
        request.tempId = this.req.tempId;
        AddPassRpcModel addPassRpcModel = new AddPassRpcModel(request, getString(R.string.is_loading));
        RpcExecutor rpcExecutor = new RpcExecutor(addPassRpcModel, this);
        rpcExecutor.setListener(new AddSMAlipassCallback(this));
        rpcExecutor.run();
    }

    @Override
    public void onBackPressed() {
        // Finishes directly instead of calling super.onBackPressed.
        finish();
    }

    protected void displayContainer(boolean addAlipass) {
        super.displayContainer();
        if (addAlipass) {
            this.addButton.setOnClickListener(this.btnAddAlipassListener);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initPassInfo() {
        Intent intent = getIntent();
        if (intent != null) {
            Bundle b = intent.getExtras();
            if (b != null) {
                this.req = new PassPreviewReq();
                this.req.appId = b.getString("aid");
                this.req.partnerId = b.getString("pid");
                this.req.tempId = b.getString("tid");
                // Any key missing from the bundle comes back as null and is sent in the request as
                // is.
                this.req.passType = b.getString("b");
                queryPreviewData(this.req);
                return;
            }
        }
        // Reached when there is no intent or no extras; no request is stored and no RPC starts.
        showAddFailToast();
    }

    public void queryPreviewData(PassPreviewReq req2) {
        AlipassPassPreviewDetailRequest request = new AlipassPassPreviewDetailRequest(req2);
        PassPreviewDetailRpcModel passPreviewDetailRpcModel = new PassPreviewDetailRpcModel(request);
        RpcExecutor rpcExecutor = new RpcExecutor(passPreviewDetailRpcModel, this);
        rpcExecutor.setListener(new AddSMAlipassPreviewCallback(this));
        rpcExecutor.run();
    }
}
