/*
 * Adapts an icon-font element to the flex layout. handleStyle fills a single _Param from style
 * entries, and onMeasure reports a square of the configured size. The icon is shown either as a
 * pooled IconFontDrawable through getViewContent, or as a TextView through createView and then
 * applyAttribute. Both paths look up the glyph string resource by the same name and package, and
 * both fall back to empty text.
 */
package com.alipay.android.phone.o2o.common.mistaddon.iconfont;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.alipay.mobile.antui.iconfont.manager.TypefaceCache;
import com.lorrezo.android.mist.flex.node.DisplayFlexNode;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.flex.node.addon.AbsAddonStub;
import com.lorrezo.android.mist.flex.node.addon.DisplayAddonNode;
import com.lorrezo.android.mist.flex.node.container.BaseContainer;
import com.lorrezo.android.mist.flex.node.pool.Component;
import com.lorrezo.android.mist.flex.node.pool.ComponentPools;
import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.util.BackgroundUtil;
import com.lorrezo.android.mist.util.FlexParseUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class IconFontImpl extends AbsAddonStub implements DisplayFlexNode.IMeasure {
    /**
     * Each addon instance has one param, and getViewContent hands this same object to the
     * drawable, which writes the resolved text into it.
     */
    IconFontDrawable._Param param = new IconFontDrawable._Param();

    static {
        // The registration runs when the class is loaded, so it precedes any pooled acquire in
        // getViewContent.
        Component.registerComponent(IconFontDrawable.class, IconFontComponent.get());
    }

    @Override
    public boolean canRasterize() {
        // The drawable paints only param.color, so a per-state colour list forces the TextView
        // path.
        return param.colors == null;
    }

    @Override
    public View createView(Context context, DisplayAddonNode node) {
        TextView view = new TextView(context);
        view.setTypeface(TypefaceCache.getTypeface(context, "default", IconFontDrawable.getTTFFilePath()));
        return view;
    }

    @Override
    public DisplayFlexNode.IMeasure getMeasures() {
        return this;
    }

    @Override
    public Object getViewContent(Context context, BaseContainer container, RectF frame) {
        // A null result means the pool had nothing to reuse, so a fresh drawable is made. mount
        // then resets the bounds, paint and param of either one.
        IconFontDrawable drawable = (IconFontDrawable) ComponentPools.acquire(context, IconFontComponent.get());
        if (drawable == null) {
            drawable = new IconFontDrawable();
        }
        drawable.mount(context, frame, param);
        return drawable;
    }

    @Override
    public boolean handleAttribute(String name, Object value) {
        return false;
    }

    @Override
    public boolean handleStyle(String name, Object value) {
        if ("name".equals(name)) {
            param.name = String.valueOf(value);
        } else {
            if ("size".equals(name)) {
                if (value instanceof Number) {
                    // A bare number keeps its value with unit 0; for example, 24 gives
                    // FlexDimension(24, 0).
                    param.sizeDimen = new FlexDimension(((Number) value).floatValue(),
                            0);
                } else {
                    // Strings go to the parser, which is given 12 with unit 0 as its fallback.
                    param.sizeDimen = FlexParseUtil.parseDimension(String.valueOf(value),
                            new FlexDimension(12, 0));
                }
            } else if ("color".equals(name)) {
                // A map is read as state name to colour, and the cast requires it to be a
                // TemplateObject.
                if (value instanceof Map) {
                    Set entries = ((TemplateObject) value).entrySet();
                    List<BackgroundUtil.StateInfo> stateInfos = new ArrayList<>();
                    for (Map.Entry item : (Set<Map.Entry>) entries) {
                        int[] stateIds = BackgroundUtil.STATE_IDS_MAP.get(item.getKey());
                        int color = FlexParseUtil.getHtmlColor(String.valueOf(item.getValue()));
                        // Keys that do not name a known state are skipped, while their colours are
                        // still parsed.
                        if (stateIds != null) {
                            stateInfos.add(new BackgroundUtil.StateInfo(stateIds, color));
                        }
                    }
                    // Setting colors also turns off rasterizing through canRasterize.
                    param.colors = BackgroundUtil.createColorStateList(stateInfos);
                } else if (value instanceof String) {
                    // If a colors list was set earlier, it keeps priority over this colour in
                    // applyAttribute.
                    param.color = FlexParseUtil.getHtmlColor((String) value);
                } else {
                    // Any other value type leaves both colour fields unchanged and is only logged.
                    KbdLog.d("attr:" + param.name + " value:" + JSON.toJSONString(value, SerializerFeature.DisableCircularReferenceDetect));
                }
            }
        }
        // Every style, including the ones recorded above, returns false.
        return false;
    }

    @Override
    public boolean isReusable(DisplayAddonNode node) {
        return true;
    }

    @Override
    public float onBaseline(float width, float height) {
        // The baseline is always reported as 0.
        return 0;
    }

    @Override
    public float[] onMeasure(float maxWidth, float maxHeight) {
        // The max bounds are ignored; a getDip result of 24 gives {24, 24}.
        float size = param.sizeDimen.getDip(param.density);
        return new float[]{size, size};
    }

    @Override
    public void applyAttribute(View view, DisplayAddonNode node) {
        TextView textView = (TextView) view;
        if (param.colors != null) {
            textView.setTextColor(param.colors);
        } else {
            textView.setTextColor(param.color);
        }
        // The size is set in dip units, matching the value that onMeasure reports.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, param.sizeDimen.getDip(param.density));
        Resources resources = view.getResources();
        // This is the same lookup as in IconFontDrawable.mount, but the text goes to the view and
        // param.text is left untouched.
        int id = resources.getIdentifier(param.name, "string", "com.alipay.mobile.antui");
        if (id <= 0) {
            KbdLog.e("IconFont can't find resource " + param.name);
            textView.setText("");
        } else {
            textView.setText(resources.getString(id));
        }
    }
}
