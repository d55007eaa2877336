/*
 * Conversion and string helpers that expressions call on a value. Each nested Function reads its
 * receiver from target, and only replace and the text height measurement also evaluate arguments.
 * The numeric conversions fall back to zero for unrecognised targets and return a Value tagged
 * with the primitive class. String parsing is delegated to FlexParseUtil with 0 or false as the
 * default. The height helper scales its arguments to pixels by the context's "_density_" value,
 * measures text with a StaticLayout, then scales the result back.
 */
package com.lorrezo.android.mist.core.expression.function;

import android.graphics.Paint;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.flex.node.text.LayoutMeasureUtil;
import com.lorrezo.android.mist.util.FlexParseUtil;

import java.util.List;

public class BaseValueFunction {

    /**
     * Numbers are truncated toward zero by intValue(), so 3.9 gives 3 and -3.9 gives -3, and a
     * long outside the int range wraps. true maps to 1; false, null and any other type map to 0.
     */
    public static class intValue implements Function{
        @Override
        public Value invoke(ExpressionContext expressionContext, Object target, ExpressionListNode expressionListNode) {
            Value returnValue = null;
            if(target instanceof Number) {
                Number numberValue = (Number) target;
                returnValue = new Value(numberValue.intValue(), int.class);
            } else if(target instanceof Boolean){
                int value = ((Boolean)target).booleanValue() ? 1 : 0;
                returnValue = new Value(value, int.class);
            } else if(target instanceof String) {
                int value = FlexParseUtil.parseIntValue((String) target, 0);
                returnValue = new Value(value, int.class);
            } else {
                returnValue = new Value(0, int.class);
            }
            return returnValue;
        }
    }

    /**
     * Follows the same rules as intValue but widened to long, so large longs keep their value; a
     * String is parsed with 0 as the fallback.
     */
    public static class longValue implements Function{
        @Override
        public Value invoke(ExpressionContext expressionContext, Object target, ExpressionListNode expressionListNode) {
            Value returnValue = null;
            if(target instanceof Number) {
                Number numberValue = (Number) target;
                returnValue = new Value(numberValue.longValue(), long.class);
            } else if(target instanceof Boolean){
                int value = ((Boolean)target).booleanValue() ? 1 : 0;
                returnValue = new Value(value, long.class);
            } else if(target instanceof String) {
                long value = FlexParseUtil.parseLongValue((String) target, 0);
                returnValue = new Value(value, long.class);
            } else {
                returnValue = new Value(0L, long.class);
            }
            return returnValue;
        }
    }

    /**
     * true gives 1.0f and false gives 0.0f. A double narrowed to float may lose precision, for
     * example a 17-digit value keeps only about 7 significant digits.
     */
    public static class floatValue implements Function{
        @Override
        public Value invoke(ExpressionContext expressionContext, Object target, ExpressionListNode expressionListNode) {
            Value returnValue = null;
            if(target instanceof Number) {
                Number numberValue = (Number) target;
                returnValue = new Value(numberValue.floatValue(), float.class);
            } else if(target instanceof Boolean){
                float value = ((Boolean)target).booleanValue() ? 1 : 0;
                returnValue = new Value(value, float.class);
            } else if(target instanceof String) {
                float value = FlexParseUtil.parseFloat((String) target, 0);
                returnValue = new Value(value, float.class);
            } else {
                returnValue = new Value(0.0f, float.class);
            }
            return returnValue;
        }
    }

    /**
     * A number is true only when its int part is positive, so 0.5 and -1 both give false. A null
     * target or one of any other type returns null rather than a Value.
     */
    public static class boolValue implements Function{
        @Override
        public Value invoke(ExpressionContext expressionContext, Object target, ExpressionListNode expressionListNode) {
            Value returnValue = null;
            if(target instanceof Number) {
                Number numberValue = (Number) target;
                boolean value = false;
                if(numberValue.intValue() > 0) {
                    value = true;
                }
                returnValue = new Value(value, boolean.class);
            } else if(target instanceof Boolean){
                returnValue = new Value(target, boolean.class);
            } else if(target instanceof String) {
                boolean value = FlexParseUtil.parseBoolean((String) target, false);
                returnValue = new Value(value, boolean.class);
            }
            return returnValue;
        }
    }

    /**
     * Strings count UTF-16 chars, any other non-null value counts as 1, and null counts as 0. For
     * example, "abc" gives 3 and the number 42 gives 1.
     */
    public static class lengthValue implements Function{
        @Override
        public Value invoke(ExpressionContext expressionContext, Object target, ExpressionListNode expressionListNode) {
            Value returnValue = null;
            if(target instanceof String) {
                int length = target.toString().length();
                returnValue = new Value(length, int.class);
            } else if(target != null) {
                returnValue = new Value(1, int.class);
            } else {
                returnValue = new Value(0, int.class);
            }
            return returnValue;
        }
    }

    /**
     * Replaces every literal occurrence of the first argument with the second, so "a-b-c" with
     * ("-", "+") gives "a+b+c". A null target gives "", and a wrong argument count or a null
     * argument returns the target's string unchanged.
     */
    public static class replace implements Function{
        @Override
        public Value invoke(ExpressionContext expressionContext, Object target, ExpressionListNode expressionListNode) {
            Value returnValue = null;
            if(target == null) {
                returnValue = new Value("", String.class);
            } else {
                List<ExpressionNode> argumentList = expressionListNode.getExpressionList();
                if(target != null && argumentList.size() == 2) {
                    String[] params = new String[2];
                    for (int i = 0; i < 2; i++) {
                        Value paramValue = argumentList.get(i).compute(expressionContext);
                        if(paramValue == null || paramValue.value == null) {
                            return new Value(target.toString(), String.class);
                        }
                        params[i] = paramValue.value.toString();
                    }
                    String resultString = target.toString().replace(params[0], params[1]);
                    returnValue = new Value(resultString, String.class);
                } else {
                    returnValue = new Value(target.toString(), String.class);
                }
            }
            return returnValue;
        }
    }

    /**
     * The arguments are font size, wrap width and extra line spacing in density-independent units.
     * All three are multiplied by density before layout, and the pixel height is divided by
     * density afterwards.
     */
    public static class heightWithFontSize_width_lineSpacing implements Function{
        @Override
        public Value invoke(ExpressionContext expressionContext, Object target, ExpressionListNode expressionListNode) {
            // A null target or fewer than three arguments yields 0.0f without measuring anything.
            if(target == null || expressionListNode.getExpressionList().size() < 3) {
                return new Value(0.0f, float.class);
            }
            int measuredWidth = 0;
            Value returnValue = null;
            float[] params = new float[3];
            List<ExpressionNode> argumentList = expressionListNode.getExpressionList();
            // Density must be stored as a Float under "_density_" for this cast to succeed.
            float density = (float)expressionContext.valueForKey("_density_").value;
            // If the width argument is not a number, this large default stays unscaled, which
            // leaves the wrap width effectively unbounded.
            params[1] = 999998.0f;
            for (int i = 0; i < 3; i++) {
                Value paramValue = argumentList.get(i).compute(expressionContext);
                // A non-numeric size or spacing argument stays 0.
                if(paramValue != null && paramValue.value instanceof Number) {
                    params[i] = ((Number)paramValue.value).floatValue() * density;
                }
            }

            TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setTextSize(params[0]);
            // Uses a line spacing multiplier of 1 plus params[2] pixels of extra spacing per line,
            // and includepad true adds font padding at top and bottom. For example, density 2 with
            // (14, 100, 4) lays out 28px text in a 200px width with 8px of extra spacing, and a
            // measured 120px height is returned as 60.
            StaticLayout staticLayout = new StaticLayout(target.toString(), textPaint, (int)Math.ceil(params[1]),
                    Layout.Alignment.ALIGN_NORMAL, 1.f, params[2], true);
            measuredWidth = LayoutMeasureUtil.getHeight(staticLayout);

            returnValue = new Value(measuredWidth/density, float.class);
            return returnValue;
        }
    }
}
