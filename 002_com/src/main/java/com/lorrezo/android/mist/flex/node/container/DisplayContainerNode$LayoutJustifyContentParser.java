/*
 * Sets the flex node's justify-content through parseFlexAlign like the align parsers, but it
 * passes 2 as the second argument and casts the value to String.
 */
package com.lorrezo.android.mist.flex.node.container;

import com.lorrezo.android.mist.flex.node.AbsAttributeParser;
import com.lorrezo.android.mist.util.FlexParseUtil;

class DisplayContainerNode$LayoutJustifyContentParser
    extends AbsAttributeParser<DisplayContainerNode> {
    @Override
    public void parse(String key, Object v, DisplayContainerNode node) {
        node.getFlexNode().justifyContent = FlexParseUtil
            .parseFlexAlign((String) v, 2);
    }
}
