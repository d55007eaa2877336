/*
 * Draws a divider band with edges from template data. The Holder finds the view tagged
 * divider_line and fixes its edge height at 1. resolve sets the line height, line color and edge
 * color from the JSON, and each falls back to a default when it is missing. A non-positive height
 * becomes 8dp converted to pixels, and the two colors fall back to DEFAULT_COLOR and
 * DEFAULT_EDGE_COLOR through parseColor.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.o2o.o2ocommon.util.CommonUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget.WithEdgeDividerLineView;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * 分隔线的解析器
 * 
 */
public class DividerWithEdgeResolver implements IResolver {

    /**
     * The fallback height is in dp and is converted to pixels on each resolve.
     */
    private static final int DEFAULT_HEIGHT_DP = 8;
    private static final int DEFAULT_EDGE_COLOR = 0xFFD8D8D8;
    private static final int DEFAULT_COLOR = 0xFFF5F5F9;

    public Object getConfig() {
        return null;
    }

    /**
     * dataObj must be a JSONObject, and the method returns false.
     */
    public boolean resolve(View view, IResolver.ResolverHolder holder, Object dataObj) {
        Holder resolverHolder = (Holder) holder;
        //配置分隔线
        JSONObject dividerData = (JSONObject) dataObj;
        int lineHeight = IntlHomeUtils.stringToPixel(dividerData.getString(Attrs.lineHeight));
        // Unlike the plain divider, only zero or negative heights fall back, and they fall back to
        // 8dp; a height of 1 pixel is kept as given.
        if (lineHeight <= 0) {
            lineHeight = CommonUtils.dp2Px(DEFAULT_HEIGHT_DP);
        }
        String colorString = dividerData.getString(Attrs.color);
        String edgeString = dividerData.getString(Attrs.edgeColor);
        resolverHolder.mDividerLineView.setLineHeight(lineHeight);
        resolverHolder.mDividerLineView.setLineColor(IntlHomeUtils.parseColor(colorString, DEFAULT_COLOR));
        // The edge color is parsed separately, so the band and its edges can differ.
        resolverHolder.mDividerLineView.setEdgeColor(IntlHomeUtils.parseColor(edgeString, DEFAULT_EDGE_COLOR));
        return false;
    }

    @Override
    public ResolverHolder prepare(View view, Object config) {
        return new Holder(view);
    }

    @Override
    public boolean resolve(TemplateContext context, ResolverHolder holder) {
        return resolve(context.rootView, holder, context.data);
    }

    static class Holder extends ResolverHolder {

        WithEdgeDividerLineView mDividerLineView;

        public Holder(View view) {
            mDividerLineView = (WithEdgeDividerLineView) view.findViewWithTag("divider_line");
            // The edge height of 1 is set once per holder and is never changed by resolve.
            mDividerLineView.setEdgeHeight(1);
        }
    }

    /**
     * JSON keys read from the divider data, including the separate edge color.
     */
    static class Attrs {
        private Attrs() {}
        //高度
        public static final String lineHeight = "lineHeight";
        //颜色
        public static final String color = "color";
        //边缘色值
        public static final String edgeColor = "edgeColor";
    }
}
