/*
 * Mist display addon that shows an O2OBubbleView and drives its bubble animation from style
 * values. handleStyle parses interval, min-duration, max-duration and delay into fields, falling
 * back to defaults on bad input. applyAttribute then pushes them into the view and starts the
 * animation, and destroy stops it. Because the values live in fields, the view gets whatever was
 * last parsed before applyAttribute runs.
 */
package com.alipay.android.phone.o2o.common.mistaddon;

import android.content.Context;
import android.view.View;

import com.alipay.android.phone.o2o.common.view.O2OBubbleView;
import com.lorrezo.android.mist.flex.node.addon.AbsAddonStub;
import com.lorrezo.android.mist.flex.node.addon.DisplayAddonNode;
import com.lorrezo.android.mist.util.FlexParseUtil;

public class BubbleAddonImpl extends AbsAddonStub {

    /**
     * Milliseconds, like the other timing fields; each default matches the fallback used in
     * handleStyle.
     */
    private int interval = 200;
    private int minDuration = 1800;
    private int maxDuration = 2000;
    private int delay = 100;

    @Override
    public Object getViewTypeKey(DisplayAddonNode node) {
        return O2OBubbleView.class;
    }

    @Override
    public boolean handleStyle(String key, Object value) {
        if ("interval".equals(key)) {
            interval = FlexParseUtil.parseIntValue(String.valueOf(value), 200);
        } else if ("min-duration".equals(key)) {
            minDuration = FlexParseUtil.parseIntValue(String.valueOf(value), 1800);
        } else if ("max-duration".equals(key)) {
            maxDuration = FlexParseUtil.parseIntValue(String.valueOf(value), 2000);
        } else if ("delay".equals(key)) {
            delay = FlexParseUtil.parseIntValue(String.valueOf(value), 100);
        }
        // Returns false for every key, including the four it records.
        return false;
    }

    @Override
    public boolean handleAttribute(String key, Object value) {
        return false;
    }

    @Override
    public View createView(Context context, DisplayAddonNode node) {
        O2OBubbleView bubbleView = new O2OBubbleView(context);
        return bubbleView;
    }

    @Override
    public void applyAttribute(View view, DisplayAddonNode node) {
        O2OBubbleView bubbleView = (O2OBubbleView) view;
        // An inverted range is replaced by a one-unit range at the minimum, e.g. min 1800 and max
        // 1000 become (1800, 1801).
        if (maxDuration < minDuration) {
            bubbleView.setBubbleDuration(minDuration, minDuration + 1);
        } else {
            bubbleView.setBubbleDuration(minDuration, maxDuration);
        }
        bubbleView.setInterval(interval);
        // The animation starts on every applyAttribute, after the parsed delay.
        bubbleView.startAnimate(delay);
    }

    @Override
    public void destroy(View view) {
        // Stops the animation before the base class teardown, and only when the view really is a
        // bubble view.
        if (view instanceof O2OBubbleView) {
            ((O2OBubbleView) view).stopAnimate();
        }
        super.destroy(view);
    }
}
