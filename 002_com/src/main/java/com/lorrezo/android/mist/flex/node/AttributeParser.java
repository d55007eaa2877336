/*
 * Parses one named attribute value and applies it to a node of type T.
 */
package com.lorrezo.android.mist.flex.node;

public interface AttributeParser<T> {
    void parse(String name, Object value, T node);

    /**
     * Shared instance whose parse ignores all three arguments, so nothing changes on the node.
     */
    public static final AttributeParser SKIPPED_ATTRIBUTE_PARSER = new AttributeParser.SkippedAttributeParser();

    public static class SkippedAttributeParser implements AttributeParser<DisplayNode> {
        @Override
        public void parse(String name, Object value, DisplayNode node) {

        }
    }
}
