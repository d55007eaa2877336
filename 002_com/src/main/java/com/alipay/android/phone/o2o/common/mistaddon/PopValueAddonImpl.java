/*
 * Mist display addon that shows an O2OPopValueView at a level taken from the pop-level style, and
 * also measures it. Because getMeasures returns the addon itself, layout calls onMeasure, which
 * sizes the width from the suggested height. The parsed level is both applied to the view and used
 * for measuring.
 */
package com.alipay.android.phone.o2o.common.mistaddon;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.o2o.common.view.O2OPopValueView;
import com.lorrezo.android.mist.flex.node.DisplayFlexNode;
import com.lorrezo.android.mist.flex.node.addon.AbsAddonStub;
import com.lorrezo.android.mist.flex.node.addon.DisplayAddonNode;
import com.lorrezo.android.mist.util.FlexParseUtil;

public class PopValueAddonImpl extends AbsAddonStub implements DisplayFlexNode.IMeasure {

    /**
     * Stays at 0 until a pop-level style is parsed; unparsable values also reset it to 0.
     */
    private int popLevel = 0;

    @Override
    public Object getViewTypeKey(DisplayAddonNode node) {
        return O2OPopValueView.class;
    }

    @Override
    public boolean handleStyle(String key, Object value) {
        if ("pop-level".equals(key)) {
            popLevel = FlexParseUtil.parseIntValue(String.valueOf(value), 0);
        }
        return false;
    }

    @Override
    public boolean handleAttribute(String key, Object value) {
        return false;
    }

    @Override
    public View createView(Context context, DisplayAddonNode node) {
        O2OPopValueView bubbleView = new O2OPopValueView(context);
        return bubbleView;
    }

    @Override
    public void applyAttribute(View view, DisplayAddonNode node) {
        O2OPopValueView bubbleView = (O2OPopValueView) view;
        // The variable name says bubble, but this is the pop-value view.
        bubbleView.setLevel(popLevel);
    }

    @Override
    public DisplayFlexNode.IMeasure getMeasures() {
        return this;
    }

    @Override
    public float[] onMeasure(float suggestedWidth, float suggestedHeight) {
        // An invalid level collapses the width to zero while keeping the suggested height.
        if (!O2OPopValueView.levelValid(popLevel)) return new float[]{0, suggestedHeight};
        // In style 1 the width grows with the level: height × 0.8, 1.8 or 2.8 for levels 1 to 3.
        // For example, height 20 at level 2 gives width 36, and any other valid level gives width
        // 0.
        if (O2OPopValueView.getStyle() == 1) {
            switch (popLevel) {
                case 1:
                    suggestedWidth = suggestedHeight * 0.8f;
                    break;
                case 2:
                    suggestedWidth = suggestedHeight * 1.8f;
                    break;
                case 3:
                    suggestedWidth = suggestedHeight * 2.8f;
                    break;
                default:
                    suggestedWidth = 0;
                    break;
            }
        } else {
            // Outside style 1 every valid level gets the widest ratio, height × 2.8.
            suggestedWidth = suggestedHeight * 2.8f;
        }

        return new float[]{suggestedWidth, suggestedHeight};
    }

    @Override
    public float onBaseline(float suggestedWidth, float suggestedHeight) {
        // Always reports a baseline of 0 whatever size is suggested.
        return 0;
    }
}
