/*
 * Maps paging style attribute names to parsers that write parsed values onto a DisplayPagingNode.
 * One shared provider holds a map from every key in the two key lists to a single parser instance
 * per list, and a lookup by attribute name returns that parser. Each parser casts the generic
 * DisplayNode to DisplayPagingNode, then branches on the key. It turns the value into a string and
 * parses it with a fallback default, so only the field tied to that key changes.
 */
package com.lorrezo.android.mist.flex.node.paging;

import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;
import com.lorrezo.android.mist.flex.node.DisplayNode;
import com.lorrezo.android.mist.flex.node.FlexDimension;
import com.lorrezo.android.mist.flex.node.NodeStyleParser;
import com.lorrezo.android.mist.util.FlexParseUtil;

import java.util.HashMap;
import java.util.Map;

public class PageParserUtils {

    /**
     * Static and shared, so the map is filled once when PageParserUtils is first initialized. The
     * two key lists share no entry, so no put overwrites a key set by the other parser.
     */
    public static AttributeParserProvider sPageNodeStyleParserProvider = new AttributeParserProvider() {
        // Raw anonymous HashMap subclass whose instance initializer fills the map, so lookups need
        // the cast in getAttributeParser.
        Map parserMap = new HashMap() {{
            PagingParser parser = new PagingParser();
            for (String key : PagingParser.keys) {
                put(key, parser);
            }

            PageControlParser pageControlParser = new PageControlParser();
            for (String key : PageControlParser.keys) {
                put(key, pageControlParser);
            }
        }};

        @Override
        public final AttributeParser getAttributeParser(String attr) {
            // Returns null for any attribute that is in neither key list.
            return (AttributeParser) parserMap.get(attr);
        }
    };

    static class PagingParser extends NodeStyleParser {

        static String[] keys = new String[]{"direction", "scroll-enabled",
                "paging", "auto-scroll", "infinite-loop",
                "page-control", "animation-duration"};

        @Override
        public void parse(String s, Object o, DisplayNode displayNode) {
            // The cast throws ClassCastException if the node is not a DisplayPagingNode, so this
            // parser only fits paging nodes.
            parse(s, o, (DisplayPagingNode) displayNode);
        }

        public void parse(String key, Object value, DisplayPagingNode node) {
            if ("direction".equals(key)) {
                // String.valueOf turns a null value into the text "null" instead of throwing, and
                // that text then goes to the parser with 0 as its fallback.
                node.scrollDirection = FlexParseUtil.parseFlexDirection(String.valueOf(value), 0);

            } else if ("scroll-enabled".equals(key)) {
                node.scrollEnabled = FlexParseUtil.parseBoolean(String.valueOf(value), true);

            } else if ("paging".equals(key)) {
                // not supported yet
            } else if ("auto-scroll".equals(key)) {
                // A value that cannot be parsed falls back to 0.0f.
                node.autoScroll = FlexParseUtil.parseFloat(String.valueOf(value), 0.0f);
            } else if ("infinite-loop".equals(key)) {
                // Falls back to false, so looping stays off unless the value parses as true.
                node.infiniteLoop = FlexParseUtil.parseBoolean(String.valueOf(value), false);
            } else if ("page-control".equals(key)) {
                // Falls back to false, so the dot control is off unless the value parses as true.
                node.pageControl = FlexParseUtil.parseBoolean(String.valueOf(value), false);
            } else if ("animation-duration".equals(key)) {
                // default 0.3s
                node.animationDuration = FlexParseUtil.parseFloat(String.valueOf(value), 0.3f);
            }
        }
    }

    static class PageControlParser extends NodeStyleParser {
        static String[] keys = new String[]{"page-control-scale", "page-control-color",
                "page-control-selected-color",
                "page-control-margin-left", "page-control-margin-right",
                "page-control-margin-top", "page-control-margin-bottom",
                "page-control-backing-view"};

        @Override
        public void parse(String s, Object o, DisplayNode displayNode) {
            parse(s, o, (DisplayPagingNode) displayNode);
        }

        public void parse(String key, Object value, DisplayPagingNode node) {

            if ("page-control-scale".equals(key)) { // scale
                node.pageControlScale = FlexParseUtil.parseFloat(String.valueOf(value), 1.0f);
            } else if ("page-control-color".equals(key)) { // unSelectColor
                // Unlike the other keys, no fallback value is passed to the colour parse.
                node.pageControlColor = FlexParseUtil.getHtmlColor(String.valueOf(value));
            } else if ("page-control-selected-color".equals(key)) { //selectColor
                node.pageControlSelectedColor = FlexParseUtil.getHtmlColor(String.valueOf(value));
            } else if ("page-control-margin-left".equals(key)) {
                // margin indexes: 0 left, 1 top, 2 right, 3 bottom
                node.margin[0] = parseFlexDimension(String.valueOf(value),
                        FlexDimension.ZERO());
            } else if ("page-control-margin-right".equals(key)) {
                // Right maps to index 2 and top to index 1, so the key order in the list differs
                // from the array order.
                node.margin[2] = parseFlexDimension(String.valueOf(value),
                        FlexDimension.ZERO());
            } else if ("page-control-margin-top".equals(key)) {
                node.margin[1] = parseFlexDimension(String.valueOf(value),
                        FlexDimension.ZERO());
            } else if ("page-control-margin-bottom".equals(key)) {
                node.margin[3] = parseFlexDimension(String.valueOf(value),
                        FlexDimension.ZERO());
            } else if ("page-control-backing-view".equals(key)) {
                // Stored as raw text without parsing, so a null value is kept as "null".
                node.pageControlViewClazz = String.valueOf(value);
            }
        }
    }
}
