package com.lorrezo.android.mist.flex.node;

public class AttributeParser$SkippedAttributeParser implements AttributeParser<DisplayNode> {
    /**
     * Leaves the node unchanged for every name and value.
     */
    @Override
    public void parse(String name, Object value, DisplayNode node) {

    }
}
