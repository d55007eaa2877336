/*
 * Sets the flex node's items-per-line by parsing the value's text with
 * FlexParseUtil.parseIntValue, passing 0 as the second argument.
 */
package com.lorrezo.android.mist.flex.node.container;

import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.util.FlexParseUtil;

class DisplayContainerNode$LayoutItemsPerLineParser
    implements AttributeParser<DisplayContainerNode> {
    @Override
    public void parse(String key, Object value, DisplayContainerNode node) {
        node.getFlexNode().itemsPerLine = FlexParseUtil.parseIntValue(String.valueOf(value), 0);
    }
}
