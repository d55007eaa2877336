/*
 * Shows a preview of a single pass and lets the user add it to their passes. initPassInfo builds
 * the shared req field from the launching intent's extras and hands it to queryPreviewData, which
 * fetches the preview over RPC. addSMAlipass later reuses req's partner and template ids, so the
 * add step depends on initPassInfo having built req first. RPC results reach callback objects that
 * receive this activity. displayContainer(true) wires the add button once the container is shown.
 */
package com.alipay.mobile.alipassapp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.o2o.o2ocommon.rpc.RpcExecutor;
import com.alipay.kabaoprod.biz.mwallet.pass.request.PassPreviewReq;
import com.alipay.mobile.alipassapp.R;
import com.alipay.mobile.alipassapp.biz.request.PassAddRequestCopy;
import com.alipay.mobile.alipassapp.biz.request.PassPreviewRequestCopy;
import com.alipay.mobile.alipassapp.biz.rpc.PassPreviewModel;
import com.alipay.mobile.alipassapp.biz.rpc.ThirdEvoucherAddModel;
import com.alipay.mobile.alipassapp.ui.passdetail.activity.AlipassPreviewActivity;
import com.googlecode.androidannotations.annotations.Background;
import com.googlecode.androidannotations.annotations.EActivity;
import com.googlecode.androidannotations.annotations.UiThread;

@EActivity
public class AlipassSMPreviewActivity extends AlipassPreviewActivity
{
    /**
     * Built in initPassInfo. addSMAlipass reads partnerId and tempId from it, so it must already
     * be set when the add button is pressed.
     */
    private PassPreviewReq  req;
    
    private final View.OnClickListener btnAddAlipassListener = new AddPassClickListener(this);
    
    public AlipassSMPreviewActivity() {
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public void initPassInfo() {
        // Extras "aid", "pid", "tid" and "b" fill appId, partnerId, tempId and passType, and a
        // missing key leaves that field null. If the intent or its extras are null, no query is
        // made and only the failure toast is shown. The return after queryPreviewData skips that
        // toast.
        Intent extra = this.getIntent();
        if (null != extra) {
            Bundle bundle = extra.getExtras();
            if (null != bundle) {
                req = new PassPreviewReq();
                req.appId = bundle.getString("aid");
                req.partnerId = bundle.getString("pid");
                req.tempId = bundle.getString("tid");
                req.passType = bundle.getString("b");
                queryPreviewData(req);
                return;
            }
        }
        showAddFailToast();
    }
    
    @Background
    public void queryPreviewData(PassPreviewReq req) {
        PassPreviewRequestCopy passPreviewReq = new PassPreviewRequestCopy(req);
        RpcExecutor executor = new RpcExecutor(new PassPreviewModel(passPreviewReq), this);
        AlipassSMAddCallback callback = new AlipassSMAddCallback(this);
        executor.setListener(callback);
        executor.run();
    }
    
    @Background
    protected void addSMAlipass() {
        PassAddRequestCopy req = new PassAddRequestCopy();
        req.partnerId = this.req.partnerId;
        req.tempId = this.req.tempId;
        ThirdEvoucherAddModel model = new ThirdEvoucherAddModel(req, getString(R.string.is_loading));
        RpcExecutor executor = new RpcExecutor(model, this);
        AddPassResultCallback callback = new AddPassResultCallback(this);
        executor.setListener(callback);
        executor.run();
    }
    
    @UiThread
    protected void displayContainer(boolean add) {
        super.displayContainer();
        if (add) {
            addButton.setOnClickListener(btnAddAlipassListener);
        }
    }
    
    @Override
    public void onBackPressed() {
        finish();
    }
    
}
