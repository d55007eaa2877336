/*
 * Maps each wrap keyword to its index in KEYS, so "wrap-reverse" maps to 2. KEYS is filled first
 * because it is declared before sIndexMap.
 */
package com.lorrezo.android.mist.flex.node.container;

import java.util.HashMap;

final class FlexWrapIndexMap extends HashMap {
    FlexWrapIndexMap() {
        for(int i = 0; i < DisplayContainerNode$LayoutFlexWrapModeParser.KEYS.length; i++) {
            put(DisplayContainerNode$LayoutFlexWrapModeParser.KEYS[i], new Integer(i));
        }
    }
}
