/*
 * Animates single-float View properties. Each template property maps to an Android Property, with
 * translation and rotation wrapped so values are converted between template units and view units.
 * parseFloatFromTo combines from, to and by with the view's current value, and valueOf builds an
 * ofFloat animator from the two results.
 */
package com.lorrezo.android.mist.core.animation;

import android.animation.ObjectAnimator;
import android.util.Property;
import android.view.View;

import com.lorrezo.android.mist.util.KbdLog;

import java.util.HashMap;
import java.util.Map;

public class DefaultAnimatorFactory extends AnimatorFactory {

    public static AnimatorFactory INSTANCE = new DefaultAnimatorFactory();

    /**
     * Translations are scaled by screen density, so template values are in dp; rotations are
     * scaled by degrees per radian, so template values are in radians. scale and translation have
     * no entry because obtain sends them to the point factory.
     */
    static Map propertyMap = new HashMap() {
        {
            float factorDegree = 57.29578f;
            put(AnimatorParameter.Property.alpha, View.ALPHA);
            put(AnimatorParameter.Property.translationX, new FactorPropertyWrapper(View.TRANSLATION_X, density));
            put(AnimatorParameter.Property.translationY, new FactorPropertyWrapper(View.TRANSLATION_Y, density));
            put(AnimatorParameter.Property.scaleX, View.SCALE_X);
            put(AnimatorParameter.Property.scaleY, View.SCALE_Y);
            put(AnimatorParameter.Property.rotation, new FactorPropertyWrapper(View.ROTATION, factorDegree));
            put(AnimatorParameter.Property.rotationX, new FactorPropertyWrapper(View.ROTATION_X, factorDegree));
            put(AnimatorParameter.Property.rotationY, new FactorPropertyWrapper(View.ROTATION_Y, factorDegree));
        }
    };

    public static Object[] parseFloatFromTo(AnimatorParameter parameter, Property property) {
        Float from, to;
        // Both ends start at the current value read through the possibly wrapped property, so they
        // are already in template units.
        from = ((Float) property.get(parameter.target));
        to = ((Float) property.get(parameter.target));

        // Pairs take precedence in this order: from+to, from+by, by+to, then from, to or by alone.
        // With a current value of 5 and only by 10, the view animates from 5 to 15; from 0 with by
        // 10 animates from 0 to 10.
        if (parameter.from instanceof Number && parameter.to instanceof Number) {
            from = ((Number) parameter.from).floatValue();
            to = ((Number) parameter.to).floatValue();
        } else if (parameter.from instanceof Number && parameter.by instanceof Number) {
            from = ((Number) parameter.from).floatValue();
            to = ((Number) parameter.from).floatValue() + ((Number) parameter.by).floatValue();
        } else if (parameter.by instanceof Number && parameter.to instanceof Number) {
            to = ((Number) parameter.to).floatValue();
            from = ((Number) parameter.to).floatValue() - ((Number) parameter.by).floatValue();
        } else if (parameter.from instanceof Number) {
            from = ((Number) parameter.from).floatValue();
        } else if (parameter.to instanceof Number) {
            to = ((Number) parameter.to).floatValue();
        } else if (parameter.by instanceof Number) {
            to = from + ((Number) parameter.by).floatValue();
        }
        KbdLog.d("animation for '" + parameter.property.name() + "' from:" + from + " to:" + to);
        return new Object[]{from, to};
    }

    @Override
    protected Property getProperty(AnimatorParameter animatorParameter) {
        return (Property) propertyMap.get(animatorParameter.property);
    }

    @Override
    protected Object[] parseFromToValue(AnimatorParameter animatorParameter, Property property) {
        return parseFloatFromTo(animatorParameter, property);
    }

    @Override
    protected ObjectAnimator valueOf(AnimatorParameter animatorParameter, Property property, Object[] values) {
        // Each frame goes through the property's set, so a wrapped property converts every value
        // again.
        return ObjectAnimator.ofFloat(animatorParameter.target, property, (Float) values[0], (Float) values[1]);
    }

    /**
     * get divides by the factor and set multiplies by it, so the animator works in template units:
     * with density 3, a translationX of 10 dp sets 30 px, and reading it back gives 10.
     */
    static class FactorPropertyWrapper extends Property<View, Float> {

        Property wrapped;
        float factor = 1.0f;

        public FactorPropertyWrapper(Property wrapped, float factor) {
            super(Float.class, wrapped.getName());
            this.wrapped = wrapped;
            this.factor = factor;
        }


        @Override
        public Float get(View object) {
            return ((Float) wrapped.get(object)) / factor;
        }

        @Override
        public void set(View object, Float value) {
            wrapped.set(object, value * factor);
        }
    }
}
