/*
 * Holds the options of one animation as set by template calls and supplies the timing curves. The
 * setters take expression Values, so missing or non-numeric arguments mostly fall back to
 * defaults; times arrive in seconds and are stored in milliseconds. Curve builders return this so
 * calls can chain, and the factories read the package-private fields directly.
 */
package com.lorrezo.android.mist.core.animation;

import android.animation.TimeInterpolator;
import android.view.View;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.Collections;

/**
 * 解析后的animator参数
 */
public class AnimatorParameter {
    // 要执行的动画
    // property: 属性名
    Property property;
    // target: 属性所对应的视图
    View target;
    // delay: 执行的延迟
    Integer delay;
    // completion: 动画执行完毕后回调
    LambdaExpressionNode completion;
    // autoReverses: 执行是否需要自动逆向
    boolean autoReverses;
    // duration: 执行的持续时长
    Integer duration = 250;
    // interpolator: 类似于Web中cubic-bezier
    TimeInterpolator interpolator;
    // repeat: 执行次数
    Integer repeat;

    // from: 开始时的值
    Object from;
    // by: 结束时在from基础上变化的值
    Object by;
    // to: 结束时的值
    Object to;

    public AnimatorParameter(View target, String property) {
        this.target = target;
        // Property.valueOf throws IllegalArgumentException when the name matches no constant, so
        // the string must be exactly one of the enum names.
        this.property = Property.valueOf(property);
    }

    public void autoreverses(Value autoreverses) {
        // Only a Boolean true turns it on; a null Value, false or any other type leaves it off.
        this.autoReverses = autoreverses != null && Boolean.TRUE.equals(autoreverses.value);
    }

    public AnimatorParameter bezier(Value controlPoint1x, Value controlPoint1y,
                                    Value controlPoint2x, Value controlPoint2y) {
        // Each missing or non-numeric coordinate becomes 0.
        interpolator = new BezierInterpolator(
                controlPoint1x != null && controlPoint1x.value instanceof Number ? ((Number) controlPoint1x.value).floatValue() : 0f,
                controlPoint1y != null && controlPoint1y.value instanceof Number ? ((Number) controlPoint1y.value).floatValue() : 0f,
                controlPoint2x != null && controlPoint2x.value instanceof Number ? ((Number) controlPoint2x.value).floatValue() : 0f,
                controlPoint2y != null && controlPoint2y.value instanceof Number ? ((Number) controlPoint2y.value).floatValue() : 0f);
        return this;
    }

    public AnimatorParameter bounce() {
        interpolator = new BounceInterpolator(3f, 1.5f);
        return this;
    }

    public AnimatorParameter bounce(Value overShoot) {
        interpolator = new BounceInterpolator(overShoot != null && overShoot.value instanceof Number ? ((Number) overShoot.value).floatValue() : 3f, 1.5f);
        return this;
    }

    public AnimatorParameter bounce(Value overShoot, Value bounces) {
        // The overshoot defaults to 3 and the decay to 1.5, the same values as the no-argument
        // form.
        interpolator = new BounceInterpolator(overShoot != null && overShoot.value instanceof Number ? ((Number) overShoot.value).floatValue() : 3f, bounces != null && bounces.value instanceof Number ? ((Number) bounces.value).floatValue() : 1.5f);
        return this;
    }

    public void by(Value by) {
        this.by = Value.getValue(by);
    }

    public void completion(Value completion) {
        this.completion = completion != null && completion.value instanceof LambdaExpressionNode ? (LambdaExpressionNode) completion.value : null;
    }

    public void delay(Value delay) {
        // Seconds become milliseconds: 0.25 gives 250. Unlike duration, the value must be a
        // Number.
        this.delay = Math.round(((Number) delay.value).floatValue() * 1000);
    }

    public void duration(Value duration) {
        if (duration != null && duration.value instanceof Number) {
            // A missing or non-numeric duration keeps the 250 ms default.
            this.duration = Math.round(((Number) duration.value).floatValue() * 1000);
        }
    }

    public AnimatorParameter easeIn() {
        // These control points are the standard ease-in, ease-in-out and ease-out curves.
        interpolator = new BezierInterpolator(0.42f, 0, 1, 1);
        return this;
    }

    public AnimatorParameter easeInOut() {
        interpolator = new BezierInterpolator(0.42f, 0, 0.58f, 1f);
        return this;
    }

    public AnimatorParameter easeOut() {
        interpolator = new BezierInterpolator(0, 0, 0.58f, 1f);
        return this;
    }

    public AnimatorParameter elastic() {
        interpolator = new ElasticInterpolator(3);
        return this;
    }

    public AnimatorParameter elastic(Value bounces) {
        interpolator = new ElasticInterpolator(bounces != null && bounces.value instanceof Number ? ((Number) bounces.value).floatValue() : 3f);
        return this;
    }

    public void from(Value from) {
        this.from = Value.getValue(from);
    }

    public LambdaExpressionNode getCompletion() {
        if (completion != null) {
            // The target view is bound as the lambda's single parameter each time, so the returned
            // node is ready to compute.
            completion.prepareParameters(Collections.singletonList(target));
        }
        return completion;
    }

    public TimeInterpolator getInterpolator(ExpressionContext context) {
        // 每次执行都要重新赋值
        if (interpolator instanceof LambdaExpressionInterpolator) {
            ((LambdaExpressionInterpolator) interpolator).context = context;
        }
        return interpolator;
    }

    public View getTarget() {
        return target;
    }


    public void interpolator(Value lambda) {
        // A non-lambda value clears any curve set earlier, such as one from easeIn or bounce.
        this.interpolator = lambda != null && lambda.value instanceof LambdaExpressionNode ? new LambdaExpressionInterpolator((LambdaExpressionNode) lambda.value) : null;
    }

    public void repeat(Value repeat) {
        Object value = Value.getValue(repeat);
        // The value must be a Number; it is truncated, so 2.7 gives 2.
        int i = ((Number) value).intValue();
        this.repeat = i;
    }

    public AnimatorParameter reverse() {
        interpolator = new ReverseInterpolator();
        return this;
    }

    public void to(Value to) {
        this.to = Value.getValue(to);
    }

    static class BezierInterpolator implements TimeInterpolator {
        float x1, y1, x2, y2;

        BezierInterpolator(float x1, float y1, float x2, float y2) {
            this.x1 = x1;
            this.y1 = y1;
            this.x2 = x2;
            this.y2 = y2;
        }

        float bezier(float x1, float y1, float x2, float y2, float percent) {
            float begin = 0f;
            float end = 1f;
            // Ten halvings narrow t to an interval of width 1/1024.
            int limitation = 10;

            // bisect t on the x curve, then evaluate the y curve at it
            while (limitation-- > 0) {
                float middle = (begin + end) / 2;
                float percentByMiddle = bezier_C(x1, x2, middle);
                if (percentByMiddle > percent) {
                    end = middle;
                } else {
                    begin = middle;
                }
            }
            // The midpoint of the final interval serves as t; for easeInOut, input 0.5 finds t
            // near 0.5 and returns about 0.5 by symmetry.
            return bezier_C(y1, y2, (begin + end) / 2);
        }

        float bezier_C(float p1, float p2, float t) {
            // One coordinate of a cubic Bezier with its endpoints fixed at 0 and 1, so the start
            // term vanishes.
            return (3 * p1 * t * (1 - t) * (1 - t) + 3 * p2 * t * t * (1 - t) + t * t * t);
        }

        @Override
        public float getInterpolation(float input) {
            return bezier(x1, y1, x2, y2, input);
        }
    }

    static class BounceInterpolator implements TimeInterpolator {
        float times, decay;

        public BounceInterpolator(float times, float decay) {
            this.times = times;
            this.decay = decay;
            // decay must exceed 1, so that factor = 1/sqrt(decay) stays below 1 and the (1 -
            // factor) divisor below is never zero.
            if (this.decay <= 1) {
                this.decay = 1.1f;
            }
        }

        @Override
        public float getInterpolation(float input) {
            float factor = 1f / (float) Math.sqrt(decay);
            // length is the first fall, sized so that it plus (times - 1) bounces, each
            // 2*length*factor^k wide, sums to 1. For bounce(), factor ≈ 0.816 and length ≈ 0.252.
            float length = 1f / (1f + 2f * factor * (1f - (float) Math.pow(factor, times - 1)) / (1f - factor));

            // 定位最新的重心
            float bounceEnd = length, bounceLength = length, v = 1f;
            // Each pass skips a whole bounce, shrinking the half-width by factor and the height v
            // by decay.
            while (bounceEnd < input) {
                // 获取初始点
                bounceEnd += bounceLength * 2f * factor;
                bounceLength *= factor;
                v = v / decay;
            }
            // 初始点
            bounceEnd = bounceEnd - bounceLength;

            float coefficient = v / bounceLength / bounceLength;
            // A parabola that equals 1 at the bounce edges and 1 - v at the apex. Since factor
            // squared is 1/decay, v/bounceLength² never changes, so every bounce has the same
            // curvature; input 0 gives 0.
            return 1f + (input - bounceEnd) * coefficient * (input - bounceEnd) - v;
        }
    }

    static class ElasticInterpolator implements TimeInterpolator {
        float times = 0;

        public ElasticInterpolator(float times) {
            this.times = times;
        }

        @Override
        public float getInterpolation(float input) {
            double pow = Math.pow(2, -10 * input);
            // The sine makes `times` cycles and is shifted to start at -1, so input 0 gives 0. A
            // count of 0 would divide by zero, so z is fixed at -1, giving 1 - 2^(-10·input).
            double z = times == 0 ? -1 : Math.sin((2 * Math.PI) * (input - 1 / times / 4) * times);
            return (float) (pow * z + 1);
        }
    }

    static class LambdaExpressionInterpolator implements TimeInterpolator {
        LambdaExpressionNode exp;
        ExpressionContext context;

        LambdaExpressionInterpolator(LambdaExpressionNode exp) {
            this.exp = exp;
        }

        @Override
        public float getInterpolation(float input) {
            // When the lambda is missing or returns a non-number, the input is returned unchanged.
            float result = input;
            if (exp != null) {
                exp.prepareParameters(Collections.singletonList(input));
                Value value = exp.compute(context);
                if (value != null && value.value instanceof Number) {
                    result = ((Number) value.value).floatValue();
                }
            }
            return result;
        }
    }

    static class LinearInterpolator implements TimeInterpolator {

        private LinearInterpolator() {
        }

        @Override
        public float getInterpolation(float input) {
            return input;
        }
    }

    static class ReverseInterpolator implements TimeInterpolator {

        @Override
        public float getInterpolation(float input) {
            // Input 0 maps to 1 and 1 maps to 0.
            return 1 - input;
        }
    }

    enum Property {
        /**
         * scale and translation go to the point factory; the others map to single View properties.
         */
        alpha, translationX, translationY, rotation, rotationX, rotationY, scaleX, scaleY, scale, translation
    }

}
