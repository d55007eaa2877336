/*
 * Turns a wrap attribute, given either as a Boolean or as a keyword, into the flex node's integer
 * wrap mode.
 */
package com.lorrezo.android.mist.flex.node.container;

import com.lorrezo.android.mist.flex.node.AttributeParser;

import java.util.Map;

 class DisplayContainerNode$LayoutFlexWrapModeParser implements AttributeParser<DisplayContainerNode> {
    static String[] KEYS = {
        "nowrap", "wrap", "wrap-reverse", "true"
    };
    static Map sIndexMap = new FlexWrapIndexMap();

    @Override
    public void parse(String key, Object obj, DisplayContainerNode node) {
        if(obj instanceof Boolean) {
            node.getFlexNode().wrap = ((Boolean)obj).booleanValue() ? 1 : 0;
        } else {
            Integer index = (Integer) sIndexMap.get(obj);
            // A keyword's index is used as is when below 3, so "true" (index 3) becomes 1 like
            // "wrap"; an unknown keyword or null gives 0, and Boolean true or false gives 1 or 0.
            node.getFlexNode().wrap = index != null ? (index < 3 ? index : 1) : 0;
        }
    }

}
