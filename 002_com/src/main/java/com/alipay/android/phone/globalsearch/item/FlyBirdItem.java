/*
 * Renders a search result row through the dynamic template service, and falls back to the plain
 * SearchResultItem row when no view is produced. getView and bindView both run renderFlyBird on
 * the outer container that createItemView inflates. The rendered view gets a fixed id, so a later
 * render on the same recycled container finds it and only resets its data instead of building a
 * new view. dispose drops the service and fallback references.
 */
package com.alipay.android.phone.globalsearch.item;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.app.template.service.DynamicTemplateService;
import com.alipay.android.phone.businesscommon.globalsearch.IdIds;
import com.alipay.android.phone.businesscommon.globalsearch.LayoutIds;
import com.alipay.android.phone.businesscommon.globalsearch.SearchUtils;
import com.alipay.android.phone.globalsearch.result.SearchResultAdapter;
import com.alipay.android.phone.globalsearch.result.SearchResultClickHandler;
import com.alipay.android.phone.globalsearch.api.GlobalSearchModel;
import com.alipay.mobile.common.logging.LogCatLog;
import com.alipay.mobile.framework.AlipayApplication;

public final class FlyBirdItem extends SearchResultClickHandler { // 动态渲染item,使用fly brid模板
    private DynamicTemplateService templateService;
    private SearchResultItem fallbackAdapter; // 解析模版失败降级处理

    public FlyBirdItem(Activity activity) {
        super(activity);
        fallbackAdapter = new SearchResultItem(activity);
        // Looked up once per instance from the micro-application context and kept until dispose
        // clears it.
        templateService = (DynamicTemplateService) AlipayApplication.getInstance().getMicroApplicationContext()
                .getExtServiceByInterface(DynamicTemplateService.class.getName());
    }

    /**
     * 用模板引擎渲染出view并设置给convertView
     */
    private void renderFlyBird(View convertView, SearchResultAdapter adapter, GlobalSearchModel model) {
        JSONObject dataObj = model.toJson();
        dataObj.put("screenWidth", SearchUtils.getSmallestScreenDp());

        // 用来给模板定位
        dataObj.put("bizId", model.bizId);
        dataObj.put("groupId", model.groupId);

        // 标记这是最后一个
        if (model.showFooterDivider) {
            dataObj.put("isLastItem", "true");
        } else {
            if (model.ext.containsKey("isLastItem")) {
                dataObj.remove("isLastItem");
            }
        }

        View v = null;
        View contentView = convertView.findViewById(IdIds.item_fly_bird_content);
        try {
            // Finding the tagged content view means an earlier render on this container produced a
            // view, so only its data is reset. On the generation path contentView is null when it
            // is passed in.
            if (null != contentView) {
                v = contentView;
                templateService.resetViewData(dataObj, activity, contentView);
            } else {
                v = templateService.generateView(model.templateId, dataObj, new FlyBirdEventHandler(adapter), null, activity, contentView);
            }
            // The container's width is only copied from a rendered view that already reports a
            // width. A view that reports 0 leaves the container's layout params as they were.
            if (v.getWidth() > 0) {
                ViewGroup.LayoutParams layoutParams = convertView.getLayoutParams();
                layoutParams.width = v.getWidth();
            }
            // This id is what lets the next render on the same container take the reset path.
            v.setId(IdIds.item_fly_bird_content);
        } catch (Exception e) {
            LogCatLog.printStackTraceAndMore(e);
        }

        // The fallback gets a null convertView, so it inflates a fresh default row with its
        // holder, using the container as parent for layout params.
        if (v == null) { // 模板解析出错
            LogCatLog.e("searchFlyBird", "FlyBirdItem create failed, use default");
            v = fallbackAdapter.createItemView(v, (ViewGroup) convertView);
            fallbackAdapter.bindModel(v, model);
        }
        ((ViewGroup) convertView).removeAllViews();
        ((ViewGroup) convertView).addView(v);
    }

    @Override
    public final View createItemView(View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(activity).inflate(LayoutIds.item_fliy_brid, parent, false);
        }

        return convertView;
    }

    @Override
    public final View getView(SearchResultAdapter adapter, GlobalSearchModel model, int resultPosition,
                              View convertView, ViewGroup parent) {
        convertView = createItemView(convertView, parent);
        renderFlyBird(convertView, adapter, model);
        return convertView;
    }

    @Override
    public final void bindView(View convertView, SearchResultAdapter adapter, Object item, int para) {
        // The item is cast to GlobalSearchModel, so callers must pass one.
        renderFlyBird(convertView, adapter, (GlobalSearchModel) item);
    }

    @Override
    public final void dispose() {// 销毁
        super.dispose();
        templateService = null;
        fallbackAdapter = null;
    }
}
