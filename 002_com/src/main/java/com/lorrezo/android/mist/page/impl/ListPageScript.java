/*
 * Base for Mist pages that show a template-driven list in a RecyclerView. inflateView creates the
 * adapter first and then wires it into the inflated layout. onStart sends the RPC through
 * MistRpcProxy. On a worker thread, onSuccessInWork has subclass hooks fill the adapter's model
 * lists, and the BlockSystem then processes them. On the main thread, onSuccess adds the processed
 * items to the list. Subclasses supply the runner, result processor, template Env, model building
 * and BlockSystem callback by overriding hook methods whose defaults return null or do nothing.
 */
package com.lorrezo.android.mist.page.impl;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.lorrezo.android.block.BlockSystem;
import com.lorrezo.android.block.BlockSystemAdapter;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.core.ui.R;
import com.lorrezo.android.mist.page.AbstractMistPageScript;
import com.lorrezo.android.mist.page.IMistPageProvider;
import com.lorrezo.android.mist.page.rpc.IMistRpcListener;
import com.lorrezo.android.mist.page.rpc.IMistRpcResultProcessor;
import com.lorrezo.android.mist.page.rpc.IMistRpcRunner;
import com.lorrezo.android.mist.page.rpc.MistRpcProxy;

import java.util.ArrayList;
import java.util.List;

/**
 * mist 列表页面的基类 使用Recycler列表展示列表布局
 */
public abstract class ListPageScript extends AbstractMistPageScript implements IMistRpcListener {
    /**
     * Vertical linear layout manager created in initView for the page container.
     */
    private LinearLayoutManager layoutManager;//recycler的布局管理器
    protected RecyclerView mContainer;//页面content部分的container,列表的根布局
    /**
     * Created in inflateView before initView runs, so setAdapter receives a non-null adapter; both
     * the worker and main-thread callbacks go through it.
     */
    private ListPageScript.MistPageListAdapter listAdapter;//列表的adapter
    protected RelativeLayout mHeadView;//列表的headview
    protected RelativeLayout mCoverView;//遮罩
    /**
     * getListPageAdapter builds the adapter from this field cast to Activity, so inflateView
     * stores it before creating the adapter.
     */
    protected Context context;
    /**
     * Runner and processor are cached on the first loadData; onDestroy clears only the runner, so
     * the next load asks getMistRpcRunner again.
     */
    private IMistRpcRunner rpcRunner;
    private IMistRpcResultProcessor resultProcessor;

    @Override
    public View inflateView(Context context) {
        this.context = context;
        this.listAdapter = getListPageAdapter((Activity) context);
        View layout = LayoutInflater.from(context).inflate(R.layout.activity_mist_list_page, null);
        initView(layout, context);
        return layout;
    }

    /**
     * Looks up the list container, head and cover views by id; the container must be a
     * RecyclerView and the others RelativeLayouts, or the casts throw ClassCastException.
     */
    public void initView(View root, Context context) {
        mContainer = (RecyclerView) root.findViewById(R.id.page_container);
        layoutManager = new LinearLayoutManager(context);
        mContainer.setLayoutManager(layoutManager);
        mContainer.setAdapter(listAdapter);

        mHeadView = (RelativeLayout) root.findViewById(R.id.head);
        mCoverView = (RelativeLayout) root.findViewById(R.id.cover);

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
     * 子类获取自定义的adapter的获取方法
     */
    public ListPageScript.MistPageListAdapter getListPageAdapter(Activity activity) {
        // The anonymous adapter forwards its two abstract hooks to this page's overridable
        // methods, so subclasses customise model building and the callback without subclassing the
        // adapter.
        return new ListPageScript.MistPageListAdapter(ListPageScript.this, (Activity) context) {
            @Override
            public void buildModelsInWorker(Object data, List templateModels, List dynamicModels) {
                ListPageScript.this.buildModelsInWorker(data, templateModels, dynamicModels);
            }

            @Override
            public BlockSystem.BlockSystemCallback getBlockSystemCallback() {
                return ListPageScript.this.getBlockSystemCallback();
            }
        };
    }


    /**
     * Hooks are asked only while the cached fields are null; with the default hooks the runner is
     * null and MistRpcProxy starts no request.
     */
    protected void loadData() {
        if (rpcRunner == null) {
            rpcRunner = getMistRpcRunner();
        }
        if (resultProcessor == null) {
            resultProcessor = getMistRpcResultProcessor();
        }
        MistRpcProxy.loadData(this.rpcRunner, ListPageScript.this, resultProcessor);

    }

    /**
     * Each onStart issues a new request, so coming back to the page loads again and setData
     * appends another batch of items.
     */
    @Override
    public void onStart() {
        loadData();
    }

    /**
     * The model lists are the adapter's own and are not cleared between loads, so a builder that
     * only appends also sees models from earlier loads.
     */
    @Override
    public void onSuccessInWork(Object data) {
        //子类在工作线程解析数据 生成model
        listAdapter.buildModelsInWorker(data, listAdapter.templateModels, listAdapter.dynamicModels);

        //在工作线程处理model 然后再在主线程显示上去
        listAdapter.processModels();

    }

    /**
     * Left empty, so business failures produce no visible effect unless a subclass overrides this.
     */
    @Override
    public void onFailed(String errorCode, String errorMessage) {

    }

    /**
     * Runs only after onSuccessInWork has returned, because the proxy posts the success message
     * after calling it.
     */
    @Override
    public void onSuccess(Object data) {
        //在主线程把处理好的数据显示到列表上
        listAdapter.setData();

    }

    /**
     * Empty by default; network, overflow and other gateway errors arrive here with codes 1000,
     * 1002 and 1003.
     */
    @Override
    public void onGwException(int errorCode, String message) {

    }

    /**
     * mist 列表 的 adapter基础类
     */
    public abstract static class MistPageListAdapter extends BlockSystemAdapter {
        /**
         * Created empty in the constructor so builders can append immediately; filled by
         * buildModelsInWorker on the worker thread and read by processModels.
         */
        protected List templateModels;
        protected List dynamicModels;
        private BlockSystem blockSystem;
        final ListPageScript listPage;

        public MistPageListAdapter(ListPageScript page, Activity activity) {
            this.listPage = page;
            // The page's template Env is read once here and is null unless getTemplateEnv is
            // overridden; the delegates manager comes from BlockSystemAdapter.
            blockSystem = new BlockSystem(activity, page.getTemplateEnv(), mDelegatesManager);
            this.templateModels = new ArrayList();
            this.dynamicModels = new ArrayList();
        }

        /**
         * Locks the adapter while the BlockSystem processes both lists, so calls that overlap from
         * two loads run one after the other.
         */
        final void processModels() {
            synchronized (this) {
                blockSystem.processInWorker(templateModels, dynamicModels, false, getBlockSystemCallback());
            }
        }

        //子类构建自己的model的方法
        public abstract void buildModelsInWorker(Object obj, List templateModels, List dynamicModels);

        public abstract BlockSystem.BlockSystemCallback getBlockSystemCallback();

        /**
         * On the main thread, takes what the BlockSystem parsed for the UI, appends it after any
         * existing items and refreshes the whole list.
         */
        public void setData() {
            mItems.addAll(blockSystem.parseInUI());
            notifyDataSetChanged();
        }
    }

    /**
     * 子类 实现自己的mistRpcRunner的
     */
    public IMistRpcRunner getMistRpcRunner() {
        // With this default there is no runner, so loading does nothing.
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
        // Read only when the adapter is constructed in inflateView, so an override must not depend
        // on state set later.
        return null;
    }

    /**
     * 子类实现自己的模板生成 model的方法
     */
    public void buildModelsInWorker(Object obj, List templateModels, List dynamicModels) {

    }
    /**
     * 子类继承的getBlockSystemCallback方法
     */
    public BlockSystem.BlockSystemCallback getBlockSystemCallback() {
        // A new default callback is created on each call, and processModels asks for one on every
        // run.
        return new BlockSystem.BlockSystemCallback();
    }


    @Override
    public void onDestroy() {
        // Only the runner is dropped; a proxy already running keeps its own reference to it.
        this.rpcRunner = null;
    }
}
