/*
 * The returned parser is raw-typed, so its node type is unchecked where it is called.
 */
package com.lorrezo.android.mist.flex.node;

/**
 * 通过attribute名称,获取对应的AttributeParser.
 *
 * @see AttributeParser
 */
public interface AttributeParserProvider {
    AttributeParser getAttributeParser(String attributeName);
}
