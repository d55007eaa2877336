/*
 * Lists member privileges for a pass. onCreate copies the "p", "tid", "pid" and "source" extras
 * into a MemberPrivilegeRequest and starts the privilege RPC at once. PrivilegeRpcListener
 * receives the response, and PrivilegeListBinder with HyqyListDelegate handle the binding and the
 * view.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeRequest;
import com.alipay.mobile.alipassapp.biz.rpc.model.MemberPrivilegeRpcModel;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.HyqyListDelegate;
import com.alipay.mobile.alipassapp.ui.carddetail.binder.PrivilegeListBinder;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.android.mvp.scene.app.databind.DataBindActivity;

public class KbHyqyActivity extends DataBindActivity {

    private String passId;
    private String pid;
    private MemberPrivilegeRequest req;
    private String source;
    private String tid;

    private void startRpc() {
        MemberPrivilegeRpcModel memberPrivilegeRpcModel = new MemberPrivilegeRpcModel(this.req);
        RpcExecutor rpcExecutor = new RpcExecutor(memberPrivilegeRpcModel, this);
        rpcExecutor.setListener(new PrivilegeRpcListener(this));
        rpcExecutor.run();
    }

    @Override
    public DataBinder getDataBinder() {
        return new PrivilegeListBinder();
    }

    @Override
    protected Class getDelegateClass() {
        return HyqyListDelegate.class;
    }

    public String getPageSpmId() {
        return KbHyqyActivity.class.getSimpleName();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The extras are used directly, so the launching intent must carry a bundle.
        Bundle extras = getIntent().getExtras();
        this.passId = extras.getString("p");
        this.tid = extras.getString("tid");
        this.pid = extras.getString("pid");
        this.source = extras.getString("source");
        // Created only once, so a later call would reuse the same request object.
        if (this.req == null) {
            this.req = new MemberPrivilegeRequest();
        }
        this.req.passId = this.passId;
        this.req.source = this.source;
        this.req.partnerId = this.pid;
        this.req.templateId = this.tid;
        startRpc();
    }
}
