/*
 * Answers style attribute lookups for container nodes from the parser map built when the provider
 * is constructed.
 */
package com.lorrezo.android.mist.flex.node.container;

import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;

import java.util.Map;

final class ContainerStyleParserProvider implements AttributeParserProvider  {
    Map parserMap = new ContainerStyleParserMap(this);

    public final AttributeParser getAttributeParser(String s) {
        // An unknown name returns null, because HashMap.get does.
        return (AttributeParser)parserMap.get(s);
    }

    ContainerStyleParserProvider() {}
}
