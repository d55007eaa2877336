/*
 * Draws a plain divider from template data. The Holder finds the view tagged divider_line and sets
 * its edge height to 0. resolve then applies the line height and the color from the JSON. The
 * height is never below one pixel, and the color string goes to parseColor with DEFAULT_COLOR as
 * its fallback.
 */
package com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.resolver;

import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.util.IntlHomeUtils;
import com.alipay.android.phone.wallet.o2ointl.o2ointlhome.dynamic.widget.WithEdgeDividerLineView;
import com.lorrezo.android.mist.api.IResolver;
import com.lorrezo.android.mist.api.TemplateContext;

/**
 * 分隔线的解析器
 * a) 注意由于机型、DPI等适配关系，默认会把高度算为1.0个像素宽度
 *
 */
public class DividerResolver implements IResolver {

    private static final int DEFAULT_COLOR = 0xFFD8D8D8;
    /**
     * The minimum height is in pixels, not dp, so the line stays a single physical pixel at any
     * density.
     */
    private static final int DEFAULT_HEIGHT_PX = 1;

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
        // Any result of 1 or less from stringToPixel, including 0 or a negative value, becomes 1
        // pixel.
        if (lineHeight <= DEFAULT_HEIGHT_PX) {
            lineHeight = DEFAULT_HEIGHT_PX;
        }
        String colorString = dividerData.getString(Attrs.color);
        resolverHolder.mDividerLineView.setLineHeight(lineHeight);
        resolverHolder.mDividerLineView.setLineColor(IntlHomeUtils.parseColor(colorString, DEFAULT_COLOR));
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
            // An edge height of 0 leaves only the main line visible, and resolve never changes it.
            mDividerLineView.setEdgeHeight(0);
        }
    }

    /**
     * JSON keys read from the divider data.
     */
    static class Attrs {
        private Attrs() {}
        //高度
        public static final String lineHeight = "lineHeight";
        //颜色
        public static final String color = "color";
    }
}
