/*
 * Builds ObjectAnimators that move a View's scale or translation as one PointF, so both axes
 * animate together. A static map pairs each supported AnimatorParameter.Property with a View
 * Property that reads and writes x and y at once. parseFromToValue reads the current value through
 * that Property and combines it with the parameter's from, to and by values into a start and end
 * point. valueOf takes the two-element array parseFromToValue returns and wraps it in an animator
 * whose evaluator interpolates both axes linearly.
 */
package com.lorrezo.android.mist.core.animation;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.graphics.PointF;
import android.util.Property;
import android.view.View;

import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Map;

public class PointValueAnimatorFactory extends AnimatorFactory {

    public static AnimatorFactory INSTANCE = new PointValueAnimatorFactory();

    /**
     * Only scale and translation have entries, so getProperty gives null for any other property.
     */
    static Map sPropertyMap = new HashMap() {{
        put(AnimatorParameter.Property.scale, new Property<View, PointF>(PointF.class, "scale") {
            @Override
            public PointF get(View object) {
                return new PointF(object.getScaleX(), object.getScaleY());
            }

            @Override
            public void set(View object, PointF value) {
                object.setScaleX(value.x);
                object.setScaleY(value.y);
            }
        });

        put(AnimatorParameter.Property.translation, new Property<View, PointF>(PointF.class, "translation") {
            @Override
            public PointF get(View object) {
                // Translation is exchanged as pixels divided by density, so parameter values are
                // density-scaled; with density 2, a translationX of 40 px reads as 20, and setting
                // 20 writes 40 px back.
                return new PointF(object.getTranslationX() / density, object.getTranslationY() / density);
            }

            @Override
            public void set(View object, PointF value) {
                object.setTranslationX(value.x * density);
                object.setTranslationY(value.y * density);
            }
        });
    }};

    @Override
    protected Property getProperty(AnimatorParameter animatorParameter) {
        return (Property) sPropertyMap.get(animatorParameter.property);
    }

    @Override
    protected Object[] parseFromToValue(AnimatorParameter parameter, Property property) {
        Object[] valuesArr;
        // Both defaults are read separately from the view's current value, so an end the parameter
        // leaves unset stays where the view is now; if no case below matches, from and to are
        // equal and nothing moves.
        PointF fromObj = (PointF) property.get(parameter.target);
        PointF toObj = (PointF) property.get(parameter.target);

        // Scale takes plain numbers applied to both axes; the pairs from+to, from+by and by+to are
        // tried before any single value, so when all three are given by is ignored.
        if (parameter.property == AnimatorParameter.Property.scale) {
            if (parameter.from instanceof Number && parameter.to instanceof Number) {
                float from = ((Number) parameter.from).floatValue();
                fromObj = new PointF(from, from);
                float to = ((Number) parameter.to).floatValue();
                toObj = new PointF(to, to);
            } else if (parameter.from instanceof Number && parameter.by instanceof Number) {
                PointF fromPoint;
                float from = ((Number) parameter.from).floatValue();
                fromObj = fromPoint = new PointF(from, from);
                float by = ((Number) parameter.by).floatValue();
                toObj = new PointF(fromPoint.x + by, fromPoint.y + by);
            } else if (parameter.by instanceof Number && parameter.to instanceof Number) {
                float to = ((Number) parameter.to).floatValue();
                float by = ((Number) parameter.by).floatValue();
                fromObj = new PointF(to - by, to - by);
                toObj = new PointF(to, to);
            } else if (parameter.from instanceof Number) {
                float from = ((Number) parameter.from).floatValue();
                fromObj = new PointF(from, from);
            } else if (parameter.to instanceof Number) {
                float to = ((Number) parameter.to).floatValue();
                toObj = new PointF(to, to);
            } else if (parameter.by instanceof Number) {
                float by = ((Number) parameter.by).floatValue();
                PointF scale = fromObj;
                toObj = new PointF(scale.x + by, scale.y + by);
            }

            valuesArr = new Object[]{fromObj, toObj};
        } else {
            // Every property other than scale expects PointF values for from, to and by, tried in
            // the same order as the scale branch, with by added or subtracted per axis.
            PointF toPoint = toObj;
            PointF fromPoint = fromObj;
            if (parameter.from instanceof PointF && parameter.to instanceof PointF) {
                fromPoint = (PointF) parameter.from;
                toPoint = (PointF) parameter.to;
            } else if (parameter.from instanceof PointF && parameter.by instanceof PointF) {
                // From is kept as the caller's PointF object and the end is a new offset point:
                // from (10,0) by (5,5) ends at (15,5).
                toPoint = fromPoint = (PointF) parameter.from;
                toPoint = new PointF(toPoint.x + ((PointF) parameter.by).x, toPoint.y + ((PointF) parameter.by).y);
            } else if (parameter.by instanceof PointF && parameter.to instanceof PointF) {
                toPoint = (PointF) parameter.to;
                fromPoint = ((PointF) parameter.to);
                fromPoint = new PointF(fromPoint.x - ((PointF) parameter.by).x, fromPoint.y - ((PointF) parameter.by).y);
            } else if (parameter.from instanceof PointF) {
                fromPoint = (PointF) parameter.from;
            } else if (parameter.to instanceof PointF) {
                toPoint = (PointF) parameter.to;
            } else if (parameter.by instanceof PointF) {
                toPoint = new PointF(fromPoint.x + ((PointF) parameter.by).x, fromPoint.y + ((PointF) parameter.by).y);
            }
            KbdLog.d("animation for '" + parameter.property.name() + "' from:" + fromPoint + " to:" + toPoint);

            valuesArr = new Object[]{fromPoint, toPoint};
        }

        return valuesArr;
    }

    @Override
    protected ObjectAnimator valueOf(AnimatorParameter parameter, Property property, Object[] values) {
        View target = parameter.target;
        // Linear per axis: start (0,0), end (10,20) at fraction 0.25 gives (2.5,5); equal
        // endpoints return the start object itself without allocating.
        return ObjectAnimator.ofObject(target, property, new TypeEvaluator<PointF>() {
            @Override
            public PointF evaluate(float fraction, PointF startValue, PointF endValue) {
                if (!startValue.equals(endValue)) {
                    return new PointF(startValue.x + (endValue.x - startValue.x) * fraction,
                            startValue.y + (endValue.y - startValue.y) * fraction);
                }
                return startValue;
            }
        }, (PointF) values[0], (PointF) values[1]);
    }
}
