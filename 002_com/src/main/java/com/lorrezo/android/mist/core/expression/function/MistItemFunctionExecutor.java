/*
 * Gives expressions on a MistItem a set of built-in functions and one built-in field, looked up in
 * static tables before the reflective base executor is tried. Method calls consult sFunctions and
 * field reads consult sFields, so each name works only in its own form. updateState hands the new
 * state to a worker thread, which rebuilds the display node and then posts rendering back to the
 * UI thread.
 */
package com.lorrezo.android.mist.core.expression.function;

import android.view.View;

import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.flex.MistItem;
import com.lorrezo.android.mist.util.ThreadPoolUtil;

import java.util.HashMap;
import java.util.Map;

public class MistItemFunctionExecutor extends FunctionExecutor {

    /**
     * Maps method-call names to functions; animation and animationGroup reuse the creators from
     * AnimatorFunctionExecutor.
     */
    static Map sFunctions = new HashMap() {{
        put("updateState", new UpdateStateFunction());
        put("$", new FindViewByIdFunction());
        put("animation", new AnimatorFunctionExecutor.CreateAnimatorFunction());
        put("animationGroup", new AnimatorFunctionExecutor.CreateAnimatorGroupFunction());
        put("dismiss", new DismissDialogFunction());
    }};
    static Map sFields = new HashMap(){{
        put("controller", new ControllerGetter());
    }};

    public MistItemFunctionExecutor(ExpressionContext context, Object target) {
        super(context, target);
    }

    /**
     * Checks only method-call names; the controller field is not reported.
     */
    public static boolean containsFunction(String name) {
        return sFunctions.containsKey(name);
    }

    @Override
    public Value invoke(String name, boolean accessField, ExpressionListNode expressionListNode) {
        Function function;
        if(!accessField) {
            function = (Function) sFunctions.get(name);
        }else {
            function = (Function) sFields.get(name);
        }
        if (function != null) {
            return function.invoke(this.context, this.target, expressionListNode);
        } else {
            return super.invoke(name, accessField, expressionListNode);
        }
    }

    static class ControllerGetter implements Function {
        public Value invoke(ExpressionContext context, Object target, ExpressionListNode expressionList) {
            return new Value(((MistItem)target).getController());
        }
    }

    static class DismissDialogFunction implements Function {

        /**
         * Ignores target and arguments, dismissing the dialog of the MistItem stored in the
         * context under _mistitem_; if that entry is absent or is not a MistItem, nothing happens.
         */
        public Value invoke(ExpressionContext context, MistItem target, ExpressionListNode expressionList) {
            Value component = context.valueForKey("_mistitem_");
            if(component != null && component.value instanceof MistItem) {
                ((MistItem) component.value).getDialogInterface().dismiss();
            }
            return Value.NULL;
        }

        public Value invoke(ExpressionContext context, Object target, ExpressionListNode expressionList) {
            return invoke(context, (MistItem) target, expressionList);
        }
    }

    static class FindViewByIdFunction implements Function {
        public Value invoke(ExpressionContext context, Object target, ExpressionListNode expressionList) {
            MistItem item = (MistItem) target;
            // Only the first argument is used, converted with String.valueOf, so $(12) looks up
            // the id "12"; no argument, or a null one, gives a null Value typed View.
            if(expressionList.getExpressionList().size() > 0) {
                ExpressionNode node = expressionList.getExpressionList().get(0);
                Value value = node.compute(context);
                if(value != null && value.value != null) {
                    return new Value(item.getViewById(String.valueOf(value.value)));
                }
            }

            return new Value(null, View.class);
        }
    }

    static class UpdateStateFunction implements Function {
        public Value invoke(ExpressionContext context, Object mistItem, ExpressionListNode expressionList) {
            final MistItem item = (MistItem) mistItem;

            // Copies the first argument's entries into a fresh map, so changes made to the
            // caller's map after this call do not reach the worker thread; a missing or non-Map
            // argument gives an empty update.
            final Map map = new HashMap();
            if(expressionList.getExpressionList().size() > 0) {
                Value value = expressionList.getExpressionList().get(0).compute(context);
                if(value != null && value.value instanceof Map) {
                    map.putAll((Map)value.value);
                }
            }

            // The same start time goes to both the build step and the render step.
            final long startTime = System.nanoTime();
            // rebuild off the main thread, then render the result on the UI thread
            ThreadPoolUtil.getInstance().execute(new Runnable() {
                @Override
                public void run() {
                    // The state is updated before the display node is built, and rendering is
                    // posted only after both finish.
                    item.updateState(map);
                    item.buildDisplayNode(startTime);
                    item.getMistContext().runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            item.renderConvertView(item.getMistContext().context, startTime);
                        }
                    });
                }
            });

            // Returns at once, before the state update and render have run.
            return new Value(null, Void.class);
        }
    }
}
