package com.lorrezo.android.mist.flex.node;

import com.lorrezo.android.mist.util.FlexParseUtil;

/**
 * Abstract implements for AttributeParser
 *
 */
@SuppressWarnings("rawtypes")
public abstract class AbsAttributeParser<T> implements AttributeParser<T> {
    /**
     * Parses the value of a dimension type attribute; "auto" yields an auto dimension
     *
     * @param value     the attribute value
     * @param base      base FlexDimension
     * @return          responding FlexDimension
     */
    public FlexDimension parseFlexDimension(String value, FlexDimension base) {
        // Exact, case-sensitive match. A null value falls through to parseDimension.
        if ("auto".equals(value)) {
            return FlexDimension.AUTO();
        } else {
            return FlexParseUtil.parseDimension(value, base);
        }
    }
}
