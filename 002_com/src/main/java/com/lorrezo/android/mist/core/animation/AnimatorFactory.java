/*
 * Builds an ObjectAnimator from a parsed AnimatorParameter. obtain picks a subclass by property,
 * and createAnimator runs fixed steps: the subclass resolves the Android Property, computes the
 * from and to values and builds the animator. The shared code then applies duration, delay,
 * repeat, reverse mode and the completion lambda.
 */
package com.lorrezo.android.mist.core.animation;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.util.Property;

import com.lorrezo.android.mist.api.MistCore;
import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public abstract class AnimatorFactory {

    /**
     * Screen density is read once when the class loads, so MistCore must already be configured
     * with an application context by then; subclasses use it to turn dp values into pixels.
     */
    static float density = MistCore.getInstance().getConfig().getClientInfoProvider().getApplicationContext().getResources().getDisplayMetrics().density;

    static Map sFactoryMap = new HashMap();

    public static AnimatorFactory obtain(AnimatorParameter animatorParameter) {
        // scale and translation go to the point factory; every other property uses the float-based
        // default factory.
        if (AnimatorParameter.Property.scale == animatorParameter.property || AnimatorParameter.Property.translation == animatorParameter.property) {
            return PointValueAnimatorFactory.INSTANCE;
        }
        return DefaultAnimatorFactory.INSTANCE;
    }

    /**
     * 创建ObjectAnimator
     */
    public Animator createAnimator(final ExpressionContext context, final AnimatorParameter parameter) {
        // The order matters: parseFromToValue reads the current value through the resolved
        // property, and valueOf needs both the property and the values.
        Property property = getProperty(parameter);
        Object[] fromToValue = parseFromToValue(parameter, property);
        ObjectAnimator animator = valueOf(parameter, property, fromToValue);

        // duration: 执行动画的时间
        if (parameter.duration != null) {
            animator.setDuration(parameter.duration);
        }
        // delay: 开始执行动画的延迟
        if (parameter.delay != null) {
            animator.setStartDelay(parameter.delay);
        }
        // autoreverses: 完成后是否需要反向执行
        // repeat: 重复次数
        if (parameter.repeat != null) {
            animator.setRepeatCount(parameter.repeat);
        }
        if (parameter.autoReverses) {
            animator.setRepeatMode(ObjectAnimator.REVERSE);
            // REVERSE only shows when there is at least one repeat, so a count of 0 becomes 1: one
            // forward pass, then one backward. An explicit repeat of 2 stays 2.
            if (animator.getRepeatCount() == 0) {
                animator.setRepeatCount(1);
            }
        }
        // completion: 完成后执行的lambda
        if (parameter.completion != null) {
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    LambdaExpressionNode node = parameter.completion;
                    // The lambda gets the animated view as its single argument and runs in the
                    // context captured when the animator was created.
                    node.prepareParameters(Collections.singletonList(animator.getTarget()));
                    node.compute(context);
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });

        }
        return animator;
    }

    protected abstract Property getProperty(AnimatorParameter animatorParameter);

    protected abstract ObjectAnimator valueOf(AnimatorParameter animatorParameter, Property property, Object[] values);

    protected abstract Object[] parseFromToValue(AnimatorParameter animatorParameter, Property property);
}
