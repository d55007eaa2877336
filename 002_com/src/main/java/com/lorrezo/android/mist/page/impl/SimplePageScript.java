/*
 * Base for Mist pages that show one template inside a ScrollView. onStart sends the RPC through
 * MistRpcProxy. On the worker thread, onSuccessInWork has the subclass turn the response into a
 * DynamicModel and downloads its template. On the main thread, onSuccess builds a TemplateView
 * from that model, replaces the container's content with it and binds the business data. A missing
 * model or a failed download ends in onFailed, and the destroyed flag set by onDestroy keeps a
 * late result away from the views.
 */
package com.lorrezo.android.mist.page.impl;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.lorrezo.android.block.DynamicModel;
import com.lorrezo.android.block.TemplateView;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.ui.R;
import com.lorrezo.android.mist.page.AbstractMistPageScript;
import com.lorrezo.android.mist.page.IMistPageProvider;
import com.lorrezo.android.mist.page.rpc.IMistRpcListener;
import com.lorrezo.android.mist.page.rpc.IMistRpcResultProcessor;
import com.lorrezo.android.mist.page.rpc.IMistRpcRunner;
import com.lorrezo.android.mist.page.rpc.MistRpcProxy;

/**
 * mist 简单页面的基类 使用ScrollView展示单个模板
 */
public abstract class SimplePageScript extends AbstractMistPageScript implements IMistRpcListener{

    protected RelativeLayout mHeadView;//列表的headview
    protected ScrollView mContainer;//根view
    protected RelativeLayout mCoverView;//遮罩
    /**
     * Kept from inflateView so onSuccess can create the TemplateView.
     */
    private Context context;
    /**
     * Written on the worker thread by onSuccessInWork and read on the main thread by onSuccess;
     * null means there is nothing to show.
     */
    private DynamicModel dynamicModel;
    private IMistRpcRunner rpcRunner;
    private IMistRpcResultProcessor resultProcessor;
    /**
     * Set by onDestroy and checked first in onSuccess.
     */
    private volatile boolean destroyed;

    /**
     * Inflated without a parent; the head and cover views must be RelativeLayouts and the
     * container a ScrollView, or the casts fail.
     */
    @Override
    public View inflateView(Context context) {
        this.context = context;
        View layout = LayoutInflater.from(context).inflate(R.layout.activity_mist_simple_page, null);
        mHeadView = (RelativeLayout) layout.findViewById(R.id.head);
        mContainer = (ScrollView) layout.findViewById(R.id.page_container);
        mHeadView = (RelativeLayout) layout.findViewById(R.id.head);
        mCoverView = (RelativeLayout) layout.findViewById(R.id.cover);
        return layout;
    }


    /**
     * 相当于oncreate方法,进行最初的操作
     */
    @Override
    public void initScript(Intent bundle, IMistPageProvider mProvider) {
        // Stored before initParams, so subclass parameter parsing can already use the provider.
        this.mProvider = mProvider;
        initParams(bundle);
    }

    /**
     * 如果子类中有自己特定的参数初始化放在这里
     */
    public void initParams(Intent bundle) {
    }
    /**
     * 子类 实现自己的mistRpcRunner的
     */
    public IMistRpcRunner getMistRpcRunner() {
        // With this default null runner, MistRpcProxy starts no request and none of the callbacks
        // run.
        return null;
    }

    /**
     * 子类实现自己的mistrpc结果处理的processor
     */
    public IMistRpcResultProcessor getMistRpcResultProcessor() {
        return null;
    }

    /**
     * 子类实现自己的templateEvn
     */
    public Env getTemplateEnv() {
        // Used on the worker thread for the template download; null unless overridden.
        return null;
    }

    /**
     * Hooks are asked only while the cached fields are null, so a subclass hook is called once per
     * page unless onDestroy clears the runner.
     */
    @Override
    public void onStart() {
        if (rpcRunner == null) {
            rpcRunner = getMistRpcRunner();
        }
        if (resultProcessor == null) {
            resultProcessor = getMistRpcResultProcessor();
        }
        MistRpcProxy.loadData(this.rpcRunner, SimplePageScript.this, resultProcessor);

    }

    /**
     * buildTemplateModelInWork returns null by default, so without an override every successful
     * response ends in onFailed with template_error.
     */
    @Override
    public void onSuccessInWork(Object data) {
        //解析自己的数据 生成dynamicModel
        dynamicModel = buildTemplateModelInWork(data);
        if (dynamicModel == null) {
            return;
        }
        //在工作线程下载模板 如果下载失败则把dynamicModel置空，onSuccess()中会走onFailed()
        TemplateModel templateModel = dynamicModel.templateModel;
        // The download runs on the worker thread before onSuccess, so onSuccess only sees a model
        // whose download reported success.
        boolean downLoadTemplate = MistCore.getInstance().downloadTemplate(getTemplateEnv(), templateModel);
        if (!downLoadTemplate) {
            dynamicModel = null;
        }
    }

    @Override
    public void onFailed(String errorCode, String errorMessage) {

    }

    @Override
    public void onSuccess(Object data) {
        // Checked before the model, because a worker that finishes after onDestroy can set
        // dynamicModel again after onDestroy cleared it.
        if (destroyed) {
            return;
        }

        // Covers both a null model from the subclass and a failed template download.
        if (dynamicModel == null) {
            onFailed("template_error", "模板解析失败,请稍后再试");
            return;
        }
        TemplateView view = new TemplateView(context);
        view.init(dynamicModel.templateModel);
        // Full width, with height fitted to the template, so the ScrollView scrolls when the
        // template is taller than the container.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A ScrollView accepts only one direct child, so the view from an earlier load is removed
        // before the new one is added.
        if (mContainer.getChildCount() > 0) {
            mContainer.removeAllViews();
        }
        mContainer.addView(view, lp);

        // Data is bound only after the view has been initialised with the template and attached.
        view.bind(dynamicModel.bizData);
    }

    @Override
    public void onGwException(int errorCode, String errorMessage) {
    }



    /**
     * Worker-thread hook that maps the RPC result to a DynamicModel; onSuccess uses its
     * templateModel and bizData.
     */
    public DynamicModel buildTemplateModelInWork(Object obj) {
        return null;
    }

    public String getTitleBarText() {
        return "";
    }

    @Override
    public void onDestroy() {
        this.destroyed = true;
        // Dropping the runner makes a later onStart ask getMistRpcRunner again.
        this.rpcRunner = null;
        // After this, a late onSuccess returns without building a view.
        this.dynamicModel = null;
    }

}
