/*
 * Maps style attribute names from a template to parsers that write layout and visual values onto a
 * DisplayNode and its flex node. parse walks a TemplateObject's entries and hands each to
 * parseAttribute. parseAttribute asks the node's own style provider first, then the extension map
 * filled by appendExtensionAttributeParser, then the shared static map. Unknown names are logged
 * and reported as invalid. Each nested parser turns a Number, Boolean or String value into a
 * dimension, color, flag or float and stores it. Several parsers index a node array by the
 * position of their key in a KEYS list.
 */
package com.lorrezo.android.mist.flex.node;

import android.graphics.Color;
import android.text.TextUtils;

import com.lorrezo.android.mist.flex.template.TemplateObject;
import com.lorrezo.android.mist.util.BackgroundUtil;
import com.lorrezo.android.mist.util.FlexParseUtil;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class NodeStyleParser extends AbsAttributeParser<DisplayNode> implements AttributeParserProvider {
    /**
     * Built once when the class loads and shared by every instance. The loops create a separate
     * parser object for each key, and each parser resolves its array slot from the key it
     * receives.
     */
    static Map sAttributeParserMap = new HashMap() {{
        put("flex-grow", new LayoutFlexGrowParser());
        put("flex-shrink", new LayoutFlexShrinkParser());
        put("flex-basis", new LayoutFlexBasisParser());
        put("align-self", new LayoutFlexAlginParser());
        put("fixed", new LayoutFixedParser());
        for (String key : LayoutSizeParser.KEYS) {
            put(key, new LayoutSizeParser());
        }
        for (String key : LayoutMinSizeParser.KEYS) {
            put(key, new LayoutMinSizeParser());
        }
        for (String key : LayoutMaxSizeParser.KEYS) {
            put(key, new LayoutMaxSizeParser());
        }
        for (String key : LayoutPaddingParser.KEYS) {
            put(key, new LayoutPaddingParser());
        }
        for (String key : LayoutMarginParser.KEYS) {
            put(key, new LayoutMarginParser());
        }
        put("border-width", new BorderWidthParser());
        put("border-color", new BorderColorParser());
        for (String key : CornerRadiusParser.KEYS) {
            put(key, new CornerRadiusParser());
        }
        put("background-color", new BackgroundParser());
        put("background-image", new BackgroundParser());
        put("user-interaction-enabled", new InteractionEnableParser());
        put("clip", new ClipParser());
        put("alpha", new AlphaParser());
        put("enlarge-size", new NodeEnlargeSizeParser());
        put("is-accessibility-element", new IsAccessibilityElementParser());
        put("accessibility-label", new AccessibilityLabelParser());
    }};

    /**
     * Per-instance overrides. getAttributeParser checks this map before the static one, so a
     * subclass can replace a built-in attribute name or add new ones.
     */
    private Map extensionAttributeParsers = new HashMap();

    /**
     * Registering the same path again replaces the earlier parser.
     */
    protected void appendExtensionAttributeParser(String attributePath, AttributeParser attributeParser) {
        extensionAttributeParsers.put(attributePath, attributeParser);
    }

    @Override
    public AttributeParser getAttributeParser(String attributePath) {
        // containsKey is used rather than a null check. A path registered with a null parser
        // therefore returns null and hides the built-in entry of the same name.
        if (extensionAttributeParsers.containsKey(attributePath)) {
            return (AttributeParser) extensionAttributeParsers.get(attributePath);
        }
        return (AttributeParser) sAttributeParserMap.get(attributePath);
    }

    /**
     * The name argument is not used. Any value that is not a TemplateObject is ignored, and a
     * TemplateObject's entries are read as attribute name to value pairs.
     */
    public void parse(String name, Object value, DisplayNode node) {
        if (value instanceof TemplateObject) {
            for (Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                parseAttribute(entry.getKey(), entry.getValue(), node);
            }
        }
    }

    /**
     * Returns true whenever some parser took the attribute, and false only when neither the node's
     * provider nor this class has one. Because the node's provider is consulted first, a node type
     * can take over any attribute name, including built-in ones.
     */
    public boolean parseAttribute(String name, Object value, DisplayNode node) {
        boolean isValid = true;
        AttributeParserProvider deAttributeParserProvider = node.getStyleAttributeParserProvider();
        if (deAttributeParserProvider != null) {
            AttributeParser attributeParser = deAttributeParserProvider.getAttributeParser(name);
            if (null != attributeParser) {
                attributeParser.parse(name, value, node);
                return isValid;
            }
        }
        AttributeParser attributeParser = getAttributeParser(name);
        if (null != attributeParser) {
            attributeParser.parse(name, value, node);
        } else {
            isValid = false;
            KbdLog.w("the attribute named '" + name + "' in style for '" + node.type + "' is not supported.");
        }
        return isValid;
    }

    static class AccessibilityLabelParser implements AttributeParser<DisplayNode> {

        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            node.accessibilityLabel = String.valueOf(value);
        }
    }

    static class AlphaParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // A Number is used as is. Any other value, null included, goes through its string form
            // to parseFloat, with 1.0f as the fallback.
            node.alpha = value instanceof Number ? ((Number)value).floatValue() : FlexParseUtil.parseFloat(String.valueOf(value), 1.0f);
        }
    }

    static class BackgroundParser implements AttributeParser<DisplayNode> {

        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Map form: each key is looked up in STATE_IDS_MAP, and keys without a state set are
            // dropped. The new list replaces any earlier stateInfoList rather than adding to it.
            if (value instanceof Map) {
                Set<Entry<String, Object>> entrySet = ((TemplateObject) value).entrySet();
                List<BackgroundUtil.StateInfo> stateInfoList = new ArrayList<>();
                for (Entry<String, Object> entry : entrySet) {
                    int[] stateSet = BackgroundUtil.STATE_IDS_MAP.get(entry.getKey());
                    int color = FlexParseUtil.getHtmlColor(String.valueOf(entry.getValue()));
                    if (stateSet != null) {
                        stateInfoList.add(new BackgroundUtil.StateInfo(stateSet, color));
                    }
                }
                node.stateInfoList = stateInfoList;
            } else if (!TextUtils.isEmpty((String) value)) {
                node.backgroundColor = FlexParseUtil.getHtmlColor((String) value);
            } else if (value == null) {
                // Only a null value clears the background, resetting both the color and the
                // drawable.
                node.backgroundColor = Color.TRANSPARENT;
                node.backgroundDrawable = null;
            }
        }
    }

    static class BorderColorParser implements AttributeParser<DisplayNode> {

        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Expects a String and uses the result of getHtmlColor directly.
            node.borderColor = FlexParseUtil.getHtmlColor((String) value);
        }
    }

    static class BorderWidthParser extends AbsAttributeParser<DisplayNode> {

        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
           // A Number becomes a FlexDimension of type 0 holding that value. A string is parsed
           // with ZERO as the fallback.
           FlexDimension dimension = value instanceof Number ?  new FlexDimension(((Number)value).floatValue(), 0) : parseFlexDimension((String) value, FlexDimension.ZERO());
           // The first four slots all receive the same FlexDimension object, so changing that
           // object later in place changes all four. Any slots past index 3 are reset to
           // UNDEFINED; for example, with six slots, indices 4 and 5 become UNDEFINED.
           for(int i=0;i<node.getFlexNode().border.length;i++) {
               if (i < 4) {
                   node.getFlexNode().border[i] = dimension;
               } else {
                   node.getFlexNode().border[i] = FlexDimension.UNDEFINED();
               }
           }
        }
    }

    static class ClipParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            node.clip = value instanceof Boolean ? (Boolean)value : FlexParseUtil.parseBoolean((String) value, false);
        }
    }

    static class CornerRadiusParser implements AttributeParser<DisplayNode> {
        /**
         * The order matters: a key's position gives its corner index, and index 4 means all
         * corners.
         */
        static String[] KEYS = {
                "corner-radius-top-left",
                "corner-radius-top-right",
                "corner-radius-bottom-right",
                "corner-radius-bottom-left",
                "corner-radius"
        };
        static Map sIndexMap = new HashMap() {{
            for (int i = 0; i < KEYS.length; i++) {
                put(KEYS[i], i);
            }
        }};
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Lengths are turned into pixels with the display density.
            float scale = node.getMistContext().displayMetrics.density;
            FlexDimension defaultDimension = FlexDimension.ZERO();
            if (node.cornerRadius == null) {
                // Allocated on first use with two slots per corner. Corners that are never set
                // stay at 0.
                node.cornerRadius = new float[8];
            }
            // Only the keys registered from KEYS reach this parser, so the lookup always finds an
            // index.
            int index = (int) sIndexMap.get(attributePath);
            float r = value instanceof Number ? new FlexDimension(((Number)value).floatValue(), 0).getValuePx(scale) : FlexParseUtil.parseDimension((String)value, defaultDimension).getValuePx(scale);
            if (index == 4) {
                for (int i=0;i<8;i++) {
                    node.cornerRadius[i]  = r;
                }
            } else {
                // Each corner writes its pair: for example, "corner-radius-bottom-right" has index
                // 2 and fills slots 4 and 5.
                node.cornerRadius[index * 2] = r;
                node.cornerRadius[index * 2 + 1] = r;
            }
        }
    }

    static class InteractionEnableParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Boolean values are used directly. Strings are parsed with false as the fallback.
            node.userInteractionEnabled = value instanceof Boolean ? (Boolean) value : FlexParseUtil.parseBoolean((String) value, false);
        }
    }

    static class IsAccessibilityElementParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Uses String.valueOf, so any type is accepted. The fallback is true, unlike the other
            // flag parsers here.
            node.isAccessibilityElement = value instanceof Boolean ? (Boolean) value
                    : FlexParseUtil.parseBoolean(String.valueOf(value), true);
        }
    }

    static class LayoutFixedParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Same pattern with a false fallback.
            node.getFlexNode().fixed = value instanceof Boolean ? (Boolean) value
                    : FlexParseUtil.parseBoolean(String.valueOf(value), false);
        }
    }

    static class LayoutFlexAlginParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Expects a String. The fallback align value is 0.
            node.getFlexNode().alignSelf = FlexParseUtil.parseFlexAlign((String) value, 0);
        }
    }

    static class LayoutFlexBasisParser extends AbsAttributeParser<DisplayNode> {

        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // A Number changes the existing flexBasis object in place, setting type 0 and the
            // value. A string replaces the object, falling back to UNDEFINED.
            if (value instanceof Number) {
                node.getFlexNode().flexBasis.value = ((Number) value).floatValue();
                node.getFlexNode().flexBasis.type = 0;
            } else {
                node.getFlexNode().flexBasis = parseFlexDimension((String) value, FlexDimension.UNDEFINED());
            }
        }
    }

    static class LayoutFlexGrowParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Strings fall back to a grow factor of 0.
            node.getFlexNode().flexGrow = (value instanceof Number) ? ((Number) value).floatValue() : FlexParseUtil.parseFloat((String) value, 0);
        }
    }

    static class LayoutFlexShrinkParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Strings fall back to a shrink factor of 1.
            node.getFlexNode().flexShrink = (value instanceof Number) ? ((Number) value).floatValue() : FlexParseUtil.parseFloat((String) value, 1);
        }
    }

    static class LayoutMarginParser extends AbsAttributeParser<DisplayNode> {
        /**
         * Indices 0–3 are the physical edges, 4–5 are start and end, and 6 is the shorthand. The
         * margin array is indexed the same way.
         */
        static String[] KEYS = {
                "margin-left",
                "margin-top",
                "margin-right",
                "margin-bottom",
                "margin-start",
                "margin-end",
                "margin"
        };
        static Map sIndexMap = new HashMap() {{
            for (int i = 0; i < KEYS.length; i++) {
                put(KEYS[i], i);
            }
        }};
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            int index = (int) sIndexMap.get(attributePath);
            if (index < 6) {
                // The physical edges default to ZERO. Start and end default to UNDEFINED, so an
                // unparsable "margin-end" (index 5) becomes UNDEFINED rather than 0.
                FlexDimension defaultDimension = index < 4 ? FlexDimension.ZERO() : FlexDimension.UNDEFINED();
                node.getFlexNode().margin[index] = value instanceof Number ? new FlexDimension(((Number)value).floatValue(), 0) : parseFlexDimension((String) value, defaultDimension);
            } else {
                // The "margin" shorthand passes the raw value and the whole margin array to
                // fillMultiValue, which does the splitting.
                node.getFlexNode().fillMultiValue(value, node.getFlexNode().margin, false);
            }
        }
    }

    static class LayoutMaxSizeParser extends AbsAttributeParser<DisplayNode> {
        static String[] KEYS = {
                "max-width",
                "max-height",
        };
        static Map sIndexMap = new HashMap() {{
            for (int i = 0; i < KEYS.length; i++) {
                put(KEYS[i], i);
            }
        }};
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            if (value instanceof Number) {
                // A Number changes the existing slot object in place, with type 0. A string
                // replaces the slot, falling back to ZERO. Index 0 is width and index 1 is height.
                node.getFlexNode().maxSize[(int) sIndexMap.get(attributePath)].type = 0;
                node.getFlexNode().maxSize[(int) sIndexMap.get(attributePath)].value = ((Number) value).floatValue();
            } else {
                node.getFlexNode().maxSize[(int)sIndexMap.get(attributePath)] = parseFlexDimension((String) value, FlexDimension.ZERO());
            }
        }
    }

    static class LayoutMinSizeParser extends AbsAttributeParser<DisplayNode> {
        static String[] KEYS = {
                "min-width",
                "min-height",
        };
        static Map sIndexMap = new HashMap() {{
            for (int i = 0; i < KEYS.length; i++) {
                put(KEYS[i], i);
            }
        }};
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            if (value instanceof Number) {
                // Same in-place versus replace behavior as max size, with a ZERO fallback.
                node.getFlexNode().minSize[(int) sIndexMap.get(attributePath)].type = 0;
                node.getFlexNode().minSize[(int) sIndexMap.get(attributePath)].value = ((Number) value).floatValue();
            } else {
                node.getFlexNode().minSize[(int)sIndexMap.get(attributePath)] = parseFlexDimension((String) value, FlexDimension.ZERO());
            }
        }
    }

    static class LayoutPaddingParser extends AbsAttributeParser<DisplayNode> {
        static String[] KEYS = {
                "padding-left",
                "padding-top",
                "padding-right",
                "padding-bottom",
                "padding-start",
                "padding-end",
                "padding"
        };
        /**
         * Same index layout as the margin keys: 0–3 physical edges, 4–5 start and end, 6 the
         * shorthand.
         */
        static Map sIndexMap = new HashMap() {{
            for (int i = 0; i < KEYS.length; i++) {
                put(KEYS[i], i);
            }
        }};
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            int index = (int) sIndexMap.get(attributePath);
            if (index < 6) {
                // Physical edges default to ZERO, and start and end default to UNDEFINED, as for
                // margins.
                FlexDimension defaultDimension = index < 4 ? FlexDimension.ZERO() : FlexDimension.UNDEFINED();
                node.getFlexNode().padding[index] = value instanceof Number ? new FlexDimension(((Number)value).floatValue(), 0) : parseFlexDimension((String) value, defaultDimension);
            } else {
                // The "padding" shorthand is expanded by fillMultiValue into the whole padding
                // array.
                node.getFlexNode().fillMultiValue(value, node.getFlexNode().padding, false);
            }
        }
    }

    static class LayoutSizeParser extends AbsAttributeParser<DisplayNode> {
        static String[] KEYS = {
                "width",
                "height",
        };
        static Map sIndexMap = new HashMap() {{
            for (int i = 0; i < KEYS.length; i++) {
                put(KEYS[i], i);
            }
        }};
        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            if (value instanceof Number) {
                node.getFlexNode().size[(int) sIndexMap.get(attributePath)].type = 0;
                node.getFlexNode().size[(int) sIndexMap.get(attributePath)].value = ((Number) value).floatValue();
            } else {
                // Unlike min and max size, an unparsable string falls back to AUTO rather than
                // ZERO.
                node.getFlexNode().size[(int)sIndexMap.get(attributePath)] = parseFlexDimension((String) value, FlexDimension.AUTO());
            }
        }
    }

    static class NodeEnlargeSizeParser extends AbsAttributeParser<DisplayNode> {

        @Override
        public void parse(String attributePath, Object value, DisplayNode node) {
            // Only a non-empty List is handled. Any other value leaves the earlier enlargeSize
            // untouched.
            if (value instanceof List) {
                if (((List)value).size() > 0) {
                    List sizes = (List) value;
                    // A fresh four-slot array replaces the old one each time, so no values carry
                    // over from an earlier call.
                    node.enlargeSize = new FlexDimension[4];
                    for (int i = 0; i < sizes.size(); i++) {
                        Object o = sizes.get(i);
                        FlexDimension dimension = o instanceof Number ? new FlexDimension(((Number)o).floatValue(), 0) : parseFlexDimension(String.valueOf(o), FlexDimension.ZERO());
                        // Later items override earlier ones: [a] gives [a,a,a,a], [a,b] gives
                        // [a,b,a,b], [a,b,c] gives [a,b,c,b], and [a,b,c,d] gives [a,b,c,d]. Items
                        // after the fourth are parsed but not stored.
                        if (i == 0) {
                            node.enlargeSize[0] = dimension;
                            node.enlargeSize[1] = dimension;
                            node.enlargeSize[2] = dimension;
                            node.enlargeSize[3] = dimension;
                        } else if (i == 1) {
                            node.enlargeSize[1] = dimension;
                            node.enlargeSize[3] = dimension;
                        } else if (i == 2) {
                            node.enlargeSize[2] = dimension;
                        } else if (i == 3) {
                            node.enlargeSize[3] = dimension;
                        }
                    }
                }
            }
        }
    }
}
