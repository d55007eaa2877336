/*
 * Base for blocks built around a DynamicModel: the constructor keeps the model and, when it
 * carries a template model, derives the spm through BlockMonitor. Callers then set a delegate
 * appender and an Activity, which is held only weakly. Subclasses supply worker-side
 * preprocessing, parsing into delegate data and delegate requests.
 */
package com.lorrezo.android.block;

import android.app.Activity;
import android.text.TextUtils;

import com.lorrezo.android.mist.api.TemplateModel;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class AbstractBlock<T extends DynamicModel> {
    protected final T model;

    protected String spm;

    protected IDelegateAppender appender;

    /**
     * setContext must run before getContext or openPageMonitor, since both dereference this field.
     * The weak reference lets the Activity be collected, after which getContext returns null and
     * openPageMonitor does nothing.
     */
    protected WeakReference mContext;

    public Map mShareData = new HashMap();

    public AbstractBlock(T model) {
        this.model = model;
        if (model.templateModel != null) {
            spm = BlockMonitor.checkSpm(model.templateModel);
        }
    }

    public void setDelegateAppender(IDelegateAppender appender) {
        this.appender = appender;
    }

    public void setContext(Activity context) {
        this.mContext = new WeakReference(context);
    }

    public final String getBlockName() {
        return model.getBlockName(this);
    }

    public Activity getContext() {
        return (Activity) mContext.get();
    }

    public abstract void preProcessInWorker(boolean async);

    public abstract void parse(List<IDelegateData> delegates);

    public abstract int requireDelegate(List<DynamicDelegate> delegates, int position);

    public String getBlockUniqueKey() {
        return model.templateModel != null ? (model.templateModel).blockUniqueKey : getBlockName();
    }

    public void openPageMonitor(Object target) {
        if (!TextUtils.isEmpty(spm)) {
            Activity activity = (Activity) mContext.get();
            if(activity != null) {
                BlockMonitor.spmOpenPage(activity, spm, target, model.templateModel, null);
            }
        }
    }
}
