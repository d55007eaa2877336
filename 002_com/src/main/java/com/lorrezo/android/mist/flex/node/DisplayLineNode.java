/*
 * Lays out and draws a dashed line as a node whose style parsers fill color, dash length and space
 * length. The two lengths are scaled by the node's density as they are parsed. createView builds a
 * MistLineView from these fields, and getView pushes the current values into the view returned by
 * the base class, so a reused view shows this node's settings.
 */
package com.lorrezo.android.mist.flex.node;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.util.FlexParseUtil;

import java.util.HashMap;
import java.util.Map;

public class DisplayLineNode extends DisplayNode {

    /**
     * One provider shared by all line nodes; an attribute not in the map returns null.
     */
    static AttributeParserProvider sLineNodeStyleParserProvider = new AttributeParserProvider() {
        Map parserMap = new HashMap() {{
            put("color", new LineColorParser());
            put("dash-length", new LineDashLengthParser());
            put("space-length", new LineSpaceLengthParser());
        }};

        @Override
        public AttributeParser getAttributeParser(String attribute) {
            return (AttributeParser) parserMap.get(attribute);
        }
    };

    /**
     * 虚线颜色
     */
    public int color = Color.TRANSPARENT;

    /**
     * 虚线段长度
     */
    public float dashLength = 0;

    /**
     * 虚线段之间间隔长度
     */
    public float spaceLength = 0;

    public DisplayLineNode(MistContext mistContext) {
        super(mistContext, false);
    }

    @Override
    protected View createView(Context context) {
        return new MistLineView(context, color, dashLength, spaceLength);
    }

    @Override
    public Object viewTypeKey() {
        return MistLineView.class;
    }

    @Override
    public View getView(Context context, ViewGroup parentView, View convertView) {
        View view = super.getView(context, parentView, convertView);
        // Only a MistLineView is updated; any other view is returned unchanged.
        if (view instanceof MistLineView) {
            ((MistLineView) view).updateAttributes(color, dashLength, spaceLength);
        }
        return view;
    }

    @Override
    public AttributeParserProvider getStyleAttributeParserProvider() {
        return sLineNodeStyleParserProvider;
    }


    static class LineColorParser implements AttributeParser<DisplayLineNode> {
        @Override
        public void parse(String attribute, Object attrValue, DisplayLineNode node) {
            // The value is cast to String, so a non-string value throws ClassCastException.
            node.color = FlexParseUtil.getHtmlColor((String) attrValue);
        }
    }

    static class LineDashLengthParser implements AttributeParser<DisplayLineNode> {
        @Override
        public void parse(String attribute, Object attrValue, DisplayLineNode node) {
            // Accepts a Number or a String, which is parsed with 0 as the fallback; e.g. "4" at
            // density 2 gives a dash length of 8.
            float length = attrValue instanceof Number ? ((Number) attrValue).floatValue() : FlexParseUtil.parseFloat((String) attrValue, 0);
            node.dashLength = length;
            node.dashLength *= node.density;
        }
    }

    static class LineSpaceLengthParser implements AttributeParser<DisplayLineNode> {
        @Override
        public void parse(String attribute, Object attrValue, DisplayLineNode node) {
            float length = attrValue instanceof Number ? ((Number) attrValue).floatValue() : FlexParseUtil.parseFloat((String) attrValue, 0);
            // Same conversion as the dash length: a value of 3 at density 2 gives a gap of 6.
            node.spaceLength = length;
            node.spaceLength *= node.density;
        }
    }

}
