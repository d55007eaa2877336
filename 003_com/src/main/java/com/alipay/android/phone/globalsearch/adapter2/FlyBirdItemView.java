/*
 * Renders a search result through a dynamic template from DynamicTemplateService, falling back to
 * DefaultItemView's generic row when no view comes back. bindFlyBirdItem turns the model into JSON
 * and adds screen width and last-item data. It then either resets a recycled view's data or
 * generates a new view from the model's templateId, with template events going to a
 * TemplateEventHandler. release drops the service and the fallback, so no binding may follow it.
 */
package com.alipay.android.phone.globalsearch.adapter2;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.event.TElementEventHandler;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.adapter.BaseItemClickHandler;
import com.alipay.android.phone.globalsearch.adapter.BaseSearchAdapter;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class FlyBirdItemView extends BaseItemClickHandler {
    DefaultItemView defaultItemView;
    DynamicTemplateService templateService;
    private final TElementEventHandler eventHandler;

    public FlyBirdItemView(Activity parent) {
        super(parent);
        this.eventHandler = new TemplateEventHandler(this);
        this.defaultItemView = new DefaultItemView(parent);
        // The service is looked up by interface name from the application's micro application
        // context, once per instance.
        this.templateService = (DynamicTemplateService) AlipayApplication.getInstance().getMicroApplicationContext().getExtServiceByInterface(DynamicTemplateService.class.getName());
        // Never true; only keeps a reference to ClassVerifier.
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final View getView(BaseSearchAdapter adapter, Object object, int position, View wrapper, ViewGroup parent) {
        return bindFlyBirdItem((GlobalSearchModel) object, wrapper, parent);
    }

    private View bindFlyBirdItem(GlobalSearchModel model, View wrapper, ViewGroup parent) {
        LogCatLog.e("searchFlyBird", "enter FlyBirdItemView");
        JSONObject adapterData = model.toJson();
        adapterData.put("screenWidth", Integer.valueOf(SearchUtils.getSmallestScreenDp()));
        if (model.showFooterDivider) {
            adapterData.put("isLastItem", "true");
        } else if (model.ext.containsKey("isLastItem")) {
            adapterData.remove("isLastItem");
        }
        View view = wrapper;
        try {
            // A recycled view keeps its template and only gets new data; if the reset throws, the
            // recycled view is still returned as is.
            if (wrapper != null) {
                this.templateService.resetViewData(adapterData, this.activity, wrapper);
            } else {
                view = this.templateService.generateView(model.templateId, adapterData, this.eventHandler, null, this.activity, wrapper);
            }
            LogCatLog.d("searchFlyBird", adapterData.toJSONString());
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }
        // view is null only when generation returned null or threw for a new row; the fallback
        // then inflates a default row because it also receives null.
        if (view == null) {
            LogCatLog.e("searchFlyBird", "FlyBirdItemView create failed, use default");
            return this.defaultItemView.bindDefaultItem(model, view, parent);
        }
        return view;
    }

    @Override
    public final void release() {
        super.release();
        this.templateService = null;
        this.defaultItemView = null;
    }
}
