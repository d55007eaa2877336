/*
 * Sets the flex node's align-items with the same parse call and second argument 1 as
 * align-content, so any value type is accepted through String.valueOf.
 */
package com.lorrezo.android.mist.flex.node.container;

import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.util.FlexParseUtil;

class DisplayContainerNode$LayoutAlignItems implements
        AttributeParser<DisplayContainerNode> {

    public void parse(String key, Object value, DisplayContainerNode node) {
        node.getFlexNode().alignItems = FlexParseUtil
            .parseFlexAlign(String.valueOf(value), 1);
    }

}
