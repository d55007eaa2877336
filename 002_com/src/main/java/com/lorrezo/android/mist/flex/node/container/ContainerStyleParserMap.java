/*
 * Builds the table that maps container style attribute names to the parser objects that apply them
 * to a DisplayContainerNode. ContainerStyleParserProvider creates one table and answers each
 * attribute lookup from it.
 */
package com.lorrezo.android.mist.flex.node.container;

import java.util.HashMap;

final class ContainerStyleParserMap extends HashMap {
    ContainerStyleParserMap(ContainerStyleParserProvider outer) {
        this.outer = outer;
        // Keys are matched exactly by HashMap lookup, so an attribute name not put here gets no
        // parser.
        this.put("wrap", new DisplayContainerNode$LayoutFlexWrapModeParser());

        this.put("direction", new DisplayContainerNode$LayoutDirectionParser());
        this.put("align-items", new DisplayContainerNode$LayoutAlignItems());
        this.put("align-content", new DisplayContainerNode$LayoutAlignContentParser());
        this.put("justify-content", new DisplayContainerNode$LayoutJustifyContentParser());

        this.put("spacing", new DisplayContainerNode$LayoutSpacingParser());
        this.put("line-spacing", new DisplayContainerNode$LayoutLineSpacingParser());
        this.put("lines", new DisplayContainerNode$LayoutLinesParser());
        this.put("items-per-line", new DisplayContainerNode$LayoutItemsPerLineParser());
    }

    final ContainerStyleParserProvider outer;
}
