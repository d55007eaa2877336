package com.lorrezo.android.mist.flex.node.addon;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.LayoutResult;
import com.lorrezo.android.mist.flex.node.NodeStyleParser;
import com.lorrezo.android.mist.flex.node.container.BaseContainer;
import com.lorrezo.android.mist.util.KbdLog;

/**
 * A node of a host-added type: its AddonNodeStub makes and fills the view, may take attributes
 * and styles before the node's own parsers, measures the content, and draws it flat when it can
 * be rasterized.
 */
public class DisplayAddonNode extends DisplayNode {

    private static final NodeStyleParser sStyleParser = new NodeStyleParser();

    private AddonNodeStub stub;

    public DisplayAddonNode(MistContext mistContext, Class stubClass) {
        super(mistContext, true);
        try {
            stub = (AddonNodeStub) stubClass.newInstance();
        } catch (Throwable e) {
            KbdLog.e("error occur while create AddonNodeStub:" + stubClass, e);
            stub = new BlankAddonNodeStub();
        }
        if (stub.getMeasures() != null) {
            mFlexNode.setMeasureImpl(stub.getMeasures());
        }
    }

    public LayoutResult getLayoutResult() {
        return layoutResult;
    }

    /**
     * The stub sees each attribute first; skipped and event attributes keep the node's own
     * handling.
     */
    @Override
    public AttributeParser getAttributeParser(String key) {
        final AttributeParser base = super.getAttributeParser(key);
        if (base instanceof AttributeParser.SkippedAttributeParser || base instanceof NodeEventParser) {
            return base;
        }
        return new AttributeParser<DisplayNode>() {
            @Override
            public void parse(String name, Object value, DisplayNode node) {
                if (!stub.handleAttribute(name, value) && base != null) {
                    base.parse(name, value, node);
                }
            }
        };
    }

    /** The stub sees each style entry first; the rest go to the node's own style parsers. */
    @Override
    public AttributeParserProvider getStyleAttributeParserProvider() {
        return new AttributeParserProvider() {
            @Override
            public AttributeParser getAttributeParser(String attributeName) {
                return new AttributeParser<DisplayNode>() {
                    @Override
                    public void parse(String name, Object value, DisplayNode node) {
                        if (!stub.handleStyle(name, value)) {
                            AttributeParser parser = sStyleParser.getAttributeParser(name);
                            if (parser != null) {
                                parser.parse(name, value, node);
                            } else {
                                KbdLog.w("the attribute named '" + name + "' in style for '" + type + "' is not supported.");
                            }
                        }
                    }
                };
            }
        };
    }

    @Override
    protected View createView(Context context) {
        return stub.createView(context, this);
    }

    @Override
    public View getView(Context context, ViewGroup layoutHost, View reusedConvertor) {
        View view = super.getView(context, layoutHost, reusedConvertor);
        stub.applyAttribute(view, this);
        return view;
    }

    @Override
    public Object getContent(Context context, BaseContainer layoutHost) {
        if (stub.canRasterize()) {
            Object content = stub.getViewContent(context, layoutHost, readNodeBoundsF(layoutResult));
            if (content != null) {
                return content;
            }
        }
        return getView(context, layoutHost, null);
    }

    @Override
    public boolean isReusable() {
        return stub.isReusable(this);
    }

    @Override
    public Object viewTypeKey() {
        return stub.getViewTypeKey(this);
    }
}
