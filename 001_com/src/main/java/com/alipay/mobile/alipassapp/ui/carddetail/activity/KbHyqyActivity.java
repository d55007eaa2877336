/*
 * Shows a member privilege list. onCreate copies "p", "tid", "pid" and "source" from the launch
 * extras into a MemberPrivilegeRequest. startRpc then runs MemberPrivilegeQueryModel through an
 * RpcExecutor, and MemberPrivilegeRpcCallback receives the response. PrivilegeListBinder and
 * HyqyListDelegate supply the binder and view for the DataBindActivity base.
 */
package com.alipay.mobile.alipassapp.ui.carddetail.activity;

import android.os.Bundle;

import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.MemberPrivilegeRequest;
import com.alipay.mobile.alipassapp.biz.rpc.MemberPrivilegeQueryModel;
import com.alipay.mobile.alipassapp.ui.carddetail.binder.PrivilegeListBinder;
import com.alipay.mobile.alipassapp.ui.carddetail.actions.HyqyListDelegate;
import com.alipay.mobile.android.mvp.scene.app.DataBinder;
import com.alipay.mobile.android.mvp.scene.app.databind.DataBindActivity;

public class KbHyqyActivity extends DataBindActivity<HyqyListDelegate>{
    private String passId;
    private String tid;
    private MemberPrivilegeRequest req;
    private String pid;
    private String source;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        passId = bundle.getString("p");
        tid = bundle.getString("tid");
        pid = bundle.getString("pid");
        source = bundle.getString("source");
        if(req == null){
            req = new MemberPrivilegeRequest();
        }
        // The extras map to request fields as follows: p to passId, source to source, pid to
        // partnerId and tid to templateId. Missing keys leave the fields null.
        req.passId = passId;
        req.source = source;
        req.partnerId = pid;
        req.templateId = tid;

        // req must be filled before this call, because startRpc passes it to the model when it
        // builds the executor.
        startRpc();
    }

    private void startRpc() {
        RpcExecutor queryRpcExecutor = new RpcExecutor(
                new MemberPrivilegeQueryModel(req), this);
        queryRpcExecutor.setListener(new MemberPrivilegeRpcCallback(this));
        queryRpcExecutor.run();
    }

    @Override
    public DataBinder getDataBinder() {
        return new PrivilegeListBinder();
    }

    @Override
    protected Class<HyqyListDelegate> getDelegateClass() {
        return HyqyListDelegate.class;
    }

}
