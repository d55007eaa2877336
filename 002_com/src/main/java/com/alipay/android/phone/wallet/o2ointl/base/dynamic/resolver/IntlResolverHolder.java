/*
 * Per-view state for one template root: the view, its context, the TemplateContext, and the
 * template data as a JSONObject. The constructor sets only the view and context. bindHolder must
 * run before any method that reads the biz data or template context, such as bindView,
 * getResolverConfig or newSpmTracker. Env entry "_interfaceManager" supplies the
 * DynamicInterfaceManager, which provides extra biz data and interfaces such as the
 * IntlSpmHandler. newSpmTracker builds trackers preloaded with values taken from the biz data.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.adapter.DynamicInterfaceManager;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmHandler;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.lorrezo.android.mist.api.Env;
import com.lorrezo.android.mist.api.IResolver.ResolverHolder;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.MistViewBinder;

import java.util.Map;

public class IntlResolverHolder extends ResolverHolder {

    public Context mContext;

    public JSONObject mBizData;

    public View mRootView;

    public TemplateContext mTemplateContext;

    public IntlResolverHolder(View rootView) {
        this.mRootView = rootView;
        this.mContext = rootView.getContext();
    }

    public void bindHolder(TemplateContext templateContext) {
        this.mTemplateContext = templateContext;
        // The cast fails with ClassCastException when the template data is not a JSONObject.
        this.mBizData = (JSONObject)templateContext.data;
    }

    public void bindRootView() {
        this.bindView(this.mRootView, this.mBizData);
    }

    public void bindView(View rootView, JSONObject data) {
        // Each call builds a fresh Actor.
        this.bindView(rootView, data, new Actor());
    }

    public void bindView(View rootView, JSONObject data, Actor actor) {
        MistViewBinder.from().bind(this.mTemplateContext.env, this.mTemplateContext.model, data, rootView, actor);
    }

    public View findViewWithTag(String viewId) {
        return this.mRootView.findViewWithTag(viewId);
    }

    public Object getBizDataWithType(String type) {
        return this.getExtraBizData(type);
    }

    public Context getContext() {
        return this.mContext;
    }

    public int getDrawableResId(String name) {
        return this.getResourceId(name, "drawable");
    }

    public DynamicInterfaceManager getDynamicInterfaceManager() {
        // The methods below treat a null result as "no manager" and return null.
        return (DynamicInterfaceManager)this.mTemplateContext.env.get("_interfaceManager");
    }

    public Env getEnv() {
        return this.mTemplateContext.env;
    }

    public Object getExtraBizData(String type) {
        DynamicInterfaceManager dynamicInterfaceManager = this.getDynamicInterfaceManager();
        Object data = null;
        if (dynamicInterfaceManager != null) {
            data = dynamicInterfaceManager.getExtraBizData(type);
        }
        return data;
    }

    public JSONObject getResolverConfig() {
        // Reads the "_config" object from the bound biz data.
        return this.mBizData.getJSONObject("_config");
    }

    public IntlResolverHolder getResolverHolder() {
        return this;
    }

    public int getResourceId(String name, String type) {
        // Resources are looked up in a fixed package name, not the context's own package;
        // getIdentifier returns 0 when nothing matches.
        return this.mContext.getResources().getIdentifier(name, type, "com.alipay.android.phone.wallet.o2ointl");
    }

    public View getRootView() {
        return this.mRootView;
    }

    public IntlSpmHandler getSpmHandler() {
        // Null when there is no manager or it returns nothing; IntlSpmTracker accepts a null
        // handler.
        return (IntlSpmHandler)this.queryInterface(IntlSpmHandler.class);
    }

    public View inflate(String templateName, ViewGroup parent, boolean attachToParent) {
        return MistLayoutInflater.from(this.mContext).inflate(templateName, parent, attachToParent);
    }

    public IntlSpmTracker newSpmTracker(String seedID) {
        // The c replacement must be set before setSeedID, because setSeedID rewrites the seed
        // using the value set at that moment. For example, _spmIdReplace_c "shop" turns seed
        // "a1.b2.c3_4.d5" into "a1.b2.shop_4.d5".
        IntlSpmTracker spmTracker = IntlSpmTracker.newInstance(this.getSpmHandler()).setSpmIdReplace_c(this.mBizData.getString(IntlSpmTracker._spmIdReplace_c)).setSeedID(seedID);
        Object spmExtras = this.mBizData.get(IntlSpmTracker._spmExtras);
        // JSONObject is a Map, so a nested JSON object is accepted; any other type is ignored.
        if (spmExtras instanceof Map) {
            spmTracker.addExtParams((Map)spmExtras);
        }
        spmTracker.addExtParam("statisticId", this.mBizData.getString("statisticId"));
        return spmTracker;
    }

    public IntlSpmTracker newSpmTrackerWithBizData(String seedID) {
        // Same as newSpmTracker, but the handler also gets to process the whole biz data.
        return this.newSpmTracker(seedID).handleBizData(this.mBizData);
    }

    public Object queryInterface(Class iface) {
        DynamicInterfaceManager dynamicInterfaceManager = this.getDynamicInterfaceManager();
        Object spmHandler = null;
        if (dynamicInterfaceManager != null) {
            spmHandler = dynamicInterfaceManager.queryInterface(iface);
        }
        return spmHandler;
    }

    public void setViewSpmTag(View view, String seedID) {
        // A throwaway tracker is built only to write the tag onto the view.
        this.newSpmTracker(seedID).setViewSpmTag(view);
    }

    public void setVisibility(int visibility) {
        this.mRootView.setVisibility(visibility);
    }

    /**
     * Empty hook that a subclass can override; resolve's exposure path calls it just before
     * exposure.
     */
    public void updateExposureTracker(IntlSpmTracker tracker) {}
}
