package com.lorrezo.android.mist.flex.node;

public interface AttributeParser<T> {
    void parse(String name, Object value, T node);

    /**
     * Shared stateless instance for attributes that should be accepted but ignored.
     */
    public static final AttributeParser SKIPPED_ATTRIBUTE_PARSER = new AttributeParser$SkippedAttributeParser();
}
