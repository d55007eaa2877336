/*
 * Base for template resolvers that bind data into an inflated root view and log an SPM exposure
 * for it. prepare builds the holder, either from the subclass hook createHolder or as a default
 * IntlResolverHolder. resolve then loads the template context into that holder and runs the
 * subclass bindInternal. On success the root is shown and doExposureSpm tags and exposes it; on
 * failure the root is set to GONE. Exposure is skipped whenever getExposureSpmId returns an empty
 * id.
 */
package com.alipay.android.phone.wallet.o2ointl.base.dynamic.resolver;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;

import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.base.dynamic.spm.IntlSpmTracker;
import com.alipay.mobile.common.logging.LogCatLog;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

public abstract class IntlResolver implements IResolver {

    /**
     * Returning null, as this default does, makes prepare fall back to a plain IntlResolverHolder.
     */
    protected IntlResolverHolder createHolder(View rootView) {
        return null;
    }

    protected void doExposureSpm(IntlResolverHolder holder) {
        String exposureSpmId = this.getExposureSpmId();
        // The default null id, or any empty id, means no view tag and no exposure.
        if (!TextUtils.isEmpty(exposureSpmId)) {
            holder.setViewSpmTag(this.getExposureView(holder), exposureSpmId);
            // The holder hook updateExposureTracker runs before exposure, so a holder subclass can
            // adjust the tracker before it fires.
            IntlSpmTracker tracker = holder.newSpmTracker(exposureSpmId);
            holder.updateExposureTracker(tracker);
            // The context is handed to the parent helper; repeat detection uses the tracker's own
            // exposure key, not this argument.
            tracker.exposure(holder.getContext());
        }
    }

    protected String getExposureSpmId() {
        return null;
    }

    protected View getExposureView(IntlResolverHolder holder) {
        View view;
        ViewParent parent = holder.mRootView.getParent();
        // The parent should be the template view. When it is missing or not a View, debug builds
        // throw, and other builds log an error and tag the root itself.
        if (parent instanceof View) {
            view = (View)parent;
        } else {
            String message = "Something must be Wrong! Resolver.rootView.parent == NULL! should be TemplateView.";
            if (CommonUtils.isDebug) {
                throw new RuntimeException(message);
            }
            LogCatLog.e("IntlResolver", message);
            view = holder.mRootView;
        }
        return view;
    }

    public ResolverHolder prepare(View rootView, Object data) {
        IntlResolverHolder holder = this.createHolder(rootView);
        if (holder == null) {
            holder = new IntlResolverHolder(rootView);
        }
        return holder;
    }

    public boolean resolve(TemplateContext templateContext, ResolverHolder h) {
        boolean bindResult = false;
        // The cast only holds for holders created by prepare.
        IntlResolverHolder holder = (IntlResolverHolder)h;
        // This must run before bindInternal, since the holder's biz data and env come from the
        // template context.
        holder.bindHolder(templateContext);
        if (this.bindInternal(holder)) {
            holder.setVisibility(View.VISIBLE);
            this.doExposureSpm(holder);
            bindResult = true;
        } else {
            // The root is hidden and no exposure is logged.
            holder.setVisibility(View.GONE);
        }

        return bindResult;

    }

    /**
     * Return true when the data was bound and the root should be shown and exposed.
     */
    protected abstract boolean bindInternal(IntlResolverHolder holder);
}
