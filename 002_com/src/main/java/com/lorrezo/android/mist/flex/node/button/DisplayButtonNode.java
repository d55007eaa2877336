/*
 * A text display node that builds a clickable MistButton view in place of a plain text view, and
 * starts with text centered vertically and horizontal alignment set to 1. Style attributes go
 * through one shared provider. That provider handles title and title-color itself and passes every
 * other key on to the text node's parser provider.
 */
package com.lorrezo.android.mist.flex.node.button;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.lorrezo.android.mist.flex.MistContext;
import com.lorrezo.android.mist.flex.node.AttributeParser;
import com.lorrezo.android.mist.flex.node.AttributeParserProvider;
import com.lorrezo.android.mist.flex.node.text.DisplayTextNode;
import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Map;

public class DisplayButtonNode extends DisplayTextNode {
    public DisplayButtonNode(MistContext mistContext) {
        super(mistContext);
        alignment = 1;
        alignmentVertical = Gravity.CENTER_VERTICAL;
    }

    @Override
    public AttributeParserProvider getStyleAttributeParserProvider() {
        return attributeParserProvider;
    }

    @Override
    protected View createView(Context context) {
        KbdLog.e("display node >> create one button");
        return new MistButton(context);
    }

    @Override
    public Object viewTypeKey() {
        return MistButton.class;
    }

    @Override
    public String getKey() {
        return MistButton.class.getSimpleName();
    }

    /**
     * Static, so all button nodes share one parser map. A key missing from the map falls back to
     * sTextNodeStyleParserProvider, and that result is returned as is, null included.
     */
    private static AttributeParserProvider attributeParserProvider = new AttributeParserProvider() {
        Map parserMap = new HashMap() {
            {
                put("title", new TextAttributeParser());
                put("title-color", new FontColorParser());
            }
        };

        @Override
        public AttributeParser getAttributeParser(String key) {
            AttributeParser attributeParser = (AttributeParser) parserMap.get(key);
            if (attributeParser == null) {
                attributeParser = sTextNodeStyleParserProvider.getAttributeParser(key);
            }
            return attributeParser;
        }
    };
}
