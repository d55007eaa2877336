/*
 * Chooses how a template is shown and routes data to it. createView builds the view once, picking
 * an async agent, a MistContainerView or an inflated TemplateView. bind relies on the view and
 * async flag that createView sets, so it must come after it. Cross-platform models render MistItem
 * data into the view, and other models forward the data to the agent or TemplateView.
 */
package com.lorrezo.android.block;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.api.TemplateModel;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.flex.MistTemplateModelImpl;
import com.lorrezo.android.mist.flex.node.container.MistContainerView;
import com.lorrezo.android.mist.util.KbdLog;

public class TemplateViewRender {
    protected Object mLastObj;
    protected TemplateModel model;
    protected View templateView;
    private boolean async = false;
    private AsyncViewAgent asyncAgent;
    private boolean skipAttach;

    public TemplateViewRender(TemplateModel templateModel, boolean skipAttach) {
        this.model = templateModel;
        this.skipAttach = skipAttach;
    }

    public View createView(Context context) {
        if (this.templateView == null) {
            // Async needs the config's async value to be Boolean.TRUE exactly, so a string "true"
            // does not enable it.
            this.async = this.model.getTemplateConfig() != null && this.model.getTemplateConfig().containsKey("async") && Boolean.TRUE.equals(this.model.getTemplateConfig().get("async"));
            if (AsyncViewAgent.isAsyncAvailable && this.async) {
                this.asyncAgent = this.createAsyncTemplateView(context, this.model, this.skipAttach);
                this.templateView = this.asyncAgent.getTarget(View.class);
            } else {
                if (this.model.getImplement() instanceof MistTemplateModelImpl) {
                    // A Mist flex model gets a bare container without inflation or init.
                    this.templateView = new MistContainerView(context);
                } else {
                    TemplateView mTemplateView = this.createTemplateView(context);
                    mTemplateView.init(this.model, this.skipAttach);
                    this.templateView = mTemplateView;
                }
            }
        }

        return this.templateView;
    }

    public void bind(Object bizData) {
        if (this.model.isCrossplatform()) {
            KbdLog.d("flex >>> start bind!");
            // Skips only when the very same object was bound last. A null after a null still
            // passes and logs a warning. A MistItem renders into the existing view and its current
            // parent.
            if (this.mLastObj == null || this.mLastObj != bizData) {
                this.mLastObj = bizData;
                if (bizData instanceof MistItem) {
                    ((MistItem)bizData).renderConvertView(this.templateView.getContext(), (ViewGroup)this.templateView.getParent(), this.templateView);
                } else {
                    KbdLog.w("bind nothing !!! nodeInfo:" + (bizData != null ? bizData.getClass().getName() + "@" + bizData.hashCode() : "null"));
                }
            }
        } else if (AsyncViewAgent.isAsyncAvailable && this.async) {
            this.asyncAgent.bind(bizData);
        } else if (this.templateView instanceof TemplateView) {
            ((TemplateView)this.templateView).bind(bizData);
        } else {
            KbdLog.w("bind nothing!!!");
        }

    }

    protected TemplateView createTemplateView(Context context) {
        return new TemplateView(context);
    }

    protected AsyncViewAgent createAsyncTemplateView(Context context, TemplateModel templateModel, boolean skipAttach) {
        return new AsyncViewAgent(context, templateModel, skipAttach);
    }
}
