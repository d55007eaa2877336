/*
 * Frame layout that inflates a template once and rebinds data into it. init inflates the view and
 * asks the model's IResolver for a holder. bind pushes data through MistCore, then lets the
 * resolver finish with that holder, so nothing is bound before init succeeds. Rebinding the same
 * object is skipped unless it carries the force-refresh marker, and page-open reporting runs
 * before each real bind.
 */
package com.lorrezo.android.block;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.alibaba.fastjson.JSONObject;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.api.TemplateContext;
import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.core.Actor;
import com.lorrezo.android.mist.core.MistLayoutInflater;
import com.lorrezo.android.mist.core.TemplateModelImpl;
import com.lorrezo.android.mist.core.internal.MonitorUtils;
import com.lorrezo.android.mist.util.KbdLog;

public class TemplateView extends FrameLayout {
    protected View mView;
    protected TemplateModel model;
    /**
     * Last object bound, compared by identity to skip repeat binds.
     */
    protected Object mLastObj;
    /**
     * Result of resolver.prepare in init. It stays null if prepare throws or the model has no
     * resolver.
     */
    protected IResolver.ResolverHolder holder;

    public TemplateView(Context context) {
        super(context);
    }

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(TemplateModel model) {
        this.init(model, false);
    }

    public void init(TemplateModel model, boolean skipAttach) {
        this.model = model;
        // Inflation happens only on the first call. Later calls replace the model but keep the
        // existing view.
        if (this.mView == null) {
            long begin = System.currentTimeMillis();
            this.mView = MistLayoutInflater.from(this.getContext()).inflate(model, this, skipAttach);
            if (this.mView != null) {
                // With skipAttach the view is not added here, and a view that already has a parent
                // is never added twice.
                if (!skipAttach && this.mView.getParent() == null) {
                    this.addView(this.mView);
                }

                IResolver resolver = (IResolver)model.getClassInstance(IResolver.class);
                if (resolver != null) {
                    // A failing prepare is logged and reported but does not stop init, and holder
                    // stays null for later resolves.
                    try {
                        this.holder = resolver.prepare(this.mView, null);
                    } catch (Throwable e) {
                        if (MistCore.getInstance().isDebug()) {
                            Toast.makeText(this.mView.getContext(), "模板里的代码挂掉了，去logcat里查看详情 class:" + resolver.getClass().getName(), Toast.LENGTH_LONG).show();
                        }

                        KbdLog.e("Error occur while prepare.", e);
                        MonitorUtils.failedDynamicRender(model.getName(), ((TemplateModelImpl)model.getImplement()).obtainMonitorParams(), "resolver_prepare_fail");
                    }
                }
            }

            if (MistCore.getInstance().isDebug()) {
                KbdLog.d("inflate " + model.getName() + " as " + this.mView + ", used " + (System.currentTimeMillis() - begin) + "ms");
            }
        }

    }

    public View getView() {
        return this.mView;
    }

    public void bind(Object dataCtx) {
        if (this.mView != null) {
            // Called before the identity check, so the refresh marker is removed on every bind,
            // even one that would run anyway.
            boolean forceRefresh = this.forceRefresh(dataCtx);
            if (dataCtx != this.mLastObj || forceRefresh) {
                this.mLastObj = dataCtx;
                TemplateModel model = this.model;
                Object temp = dataCtx;
                String spm = BlockMonitor.checkRealSpm(model);
                if (!TextUtils.isEmpty(spm)) {
                    // A null context becomes a fresh JSONObject used only for reporting. For JSON
                    // data the _real_spm flag is written into the object itself, so the same
                    // object reports the page open once. Other objects report on every bind.
                    temp = dataCtx == null ? new JSONObject() : dataCtx;
                    if (temp instanceof JSONObject) {
                        if (!((JSONObject)temp).getBooleanValue("_real_spm")) {
                            ((JSONObject)temp).put("_real_spm", true);
                            BlockMonitor.spmOpenPage(this.getContext(), spm, temp, model, this.mView);
                        }
                    } else {
                        BlockMonitor.spmOpenPage(this.getContext(), spm, temp, model, this.mView);
                    }
                }

                if (temp instanceof JSONObject) {
                    // A non-empty __nativeSpm also reports a page open, with no data attached.
                    String splitSpm = ((JSONObject)temp).getString("__nativeSpm");
                    if (!TextUtils.isEmpty(splitSpm)) {
                        BlockMonitor.spmOpenPage(this.getContext(), splitSpm, (Object)null, model, this.mView);
                    }
                }

                long beginBind = System.currentTimeMillis();
                // The template config is stored into the caller's JSON under _config before
                // MistCore binds it.
                if (dataCtx instanceof JSONObject) {
                    ((JSONObject)dataCtx).put("_config", this.model.getTemplateConfig());
                }

                MistCore.getInstance().bindView(this.model, this.mView, dataCtx, this.getActor());
                long coreMistBinded = System.currentTimeMillis();
                IResolver resolver = (IResolver)this.model.getClassInstance(IResolver.class);
                if (resolver != null) {
                    try {
                        // The resolver runs after the core bind, using the holder prepared in
                        // init. Its failures are logged and reported, and the core bind stays in
                        // place.
                        TemplateContext ctx = new TemplateContext(((TemplateModelImpl)this.model.getImplement()).getEnv(), this.model, dataCtx, this.mView);
                        resolver.resolve(ctx, this.holder);
                        if (MistCore.getInstance().isDebug()) {
                            long end = System.currentTimeMillis();
                            KbdLog.d(String.format("%s bind data used %s ms, Mist.Bind used %s ms", this.model.getName(), end - beginBind, coreMistBinded - beginBind));
                        }
                    } catch (Throwable e) {
                        if (MistCore.getInstance().isDebug()) {
                            Toast.makeText(this.mView.getContext(), "模板里的代码挂掉了，去logcat里查看详情 class:" + resolver.getClass().getName(), Toast.LENGTH_LONG).show();
                        }

                        KbdLog.e("Error occur while resolve.", e);
                        MonitorUtils.failedDynamicRender(this.model.getName(), ((TemplateModelImpl)this.model.getImplement()).obtainMonitorParams(), "resolver_resolve_fail");
                    }
                }
            } else if (MistCore.getInstance().isDebug()) {
                KbdLog.d("no need to bind for " + this.model.getName());
            }
        }

    }

    /**
     * Returns null here, so bindView gets no actor unless a subclass overrides this.
     */
    protected Actor getActor() {
        return null;
    }

    /**
     * Only the key's presence counts, so {"__force_refresh__": false} still forces a refresh. The
     * key is then removed, so the next bind of that object is skipped again.
     */
    protected boolean forceRefresh(Object dataCtx) {
        boolean forceRefresh = false;
        if (dataCtx instanceof JSONObject) {
            forceRefresh = ((JSONObject)dataCtx).containsKey("__force_refresh__");
            ((JSONObject)dataCtx).remove("__force_refresh__");
        }

        return forceRefresh;
    }
}
