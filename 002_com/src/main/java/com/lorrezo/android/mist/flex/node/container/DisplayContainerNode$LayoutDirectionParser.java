/*
 * Sets the flex node's direction by passing the value to FlexParseUtil.parseFlexDirection with 0
 * as the second argument.
 */
package com.lorrezo.android.mist.flex.node.container;

import com.lorrezo.android.mist.flex.node.AbsAttributeParser;
import com.lorrezo.android.mist.util.FlexParseUtil;

 class DisplayContainerNode$LayoutDirectionParser extends
        AbsAttributeParser<DisplayContainerNode> {
     @Override
     public void parse(String key, Object v, DisplayContainerNode node) {
        // The value is cast to String here, unlike the align parsers, which accept any type
        // through String.valueOf.
        node.getFlexNode().direction = FlexParseUtil.parseFlexDirection((String) v, 0);
     }
 }
