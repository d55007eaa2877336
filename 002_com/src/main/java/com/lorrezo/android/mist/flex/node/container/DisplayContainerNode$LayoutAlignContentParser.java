/*
 * Sets the flex node's align-content by parsing the value's text with
 * FlexParseUtil.parseFlexAlign, passing 1 as the second argument.
 */
package com.lorrezo.android.mist.flex.node.container;

import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.util.FlexParseUtil;

class DisplayContainerNode$LayoutAlignContentParser
    implements AttributeParser<DisplayContainerNode> {

    @Override
    public void parse(String key, Object v, DisplayContainerNode node) {
        // String.valueOf turns a null value into the text "null" rather than failing.
        node.getFlexNode().alignContent = FlexParseUtil
            .parseFlexAlign(String.valueOf(v), 1);
    }

}
