/*
 * Sets the flex node's line spacing as a FlexDimension, built either directly from a number or by
 * parsing text.
 */
package com.lorrezo.android.mist.flex.node.container;

import com.lorrezo.android.mist.flex.node.AbsAttributeParser;
import com.lorrezo.android.mist.flex.node.DisplayFlexNode;
import com.lorrezo.android.mist.flex.node.FlexDimension;

class DisplayContainerNode$LayoutLineSpacingParser
    extends AbsAttributeParser<DisplayContainerNode> {

    @Override
    public void parse(String key, Object v, DisplayContainerNode node) {
        DisplayFlexNode tempFlexNode = node.getFlexNode();
        // A Number such as Integer 8 becomes FlexDimension(8.0f, 0) directly; anything else is
        // turned into text and parsed by the inherited parseFlexDimension, with
        // FlexDimension.ZERO() as the second argument.
        tempFlexNode.lineSpacing =
            (v instanceof Number)
                ? new FlexDimension(((Number) v).floatValue(), 0)
                :
                parseFlexDimension(String.valueOf(v), FlexDimension.ZERO());
    }
}
