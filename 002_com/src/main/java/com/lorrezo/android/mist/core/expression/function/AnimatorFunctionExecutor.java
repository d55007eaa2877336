/*
 * Runs method calls that expressions make on animation objects. The name "play" builds and starts
 * Android animators, and any other name is passed by reflection to a public method of the target.
 * For play, an AnimatorParameter yields one animator from its AnimatorFactory, while an
 * AnimatorParameterGroup yields one animator per member, run together in an AnimatorSet.
 * Completion lambdas attached to parameters or groups are evaluated in the same ExpressionContext
 * when the animation ends. The nested Function classes build the AnimatorParameter and
 * AnimatorParameterGroup targets from expression arguments, which play then consumes.
 */
package com.lorrezo.android.mist.core.expression.function;

import android.animation.Animator;
import android.animation.Animator.AnimatorListener;
import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.View;

import com.lorrezo.android.mist.core.animation.AnimatorFactory;
import com.lorrezo.android.mist.core.animation.AnimatorParameter;
import com.lorrezo.android.mist.core.animation.AnimatorParameterGroup;
import com.lorrezo.android.mist.core.expression.ExpressionContext;
import com.lorrezo.android.mist.core.expression.ExpressionListNode;
import com.lorrezo.android.mist.core.expression.ExpressionNode;
import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;
import com.lorrezo.android.mist.util.KbdLog;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class AnimatorFunctionExecutor extends FunctionExecutor {

    public AnimatorFunctionExecutor(ExpressionContext context, Object target) {
        super(context, target);
    }

    @Override
    public Value invoke(String name, boolean calleeByNullSafe, ExpressionListNode expressionListNode) {
        if ("play".equals(name)) {
            // Duration stays 0 when there is no first argument or it is not a number, which leaves
            // the animators' own durations untouched.
            int duration = 0;
            if (expressionListNode.getExpressionList() != null && expressionListNode.getExpressionList().size() > 0) {
                Value durationValue = expressionListNode.getExpressionList().get(0).compute(context);
                if (durationValue != null && durationValue.value instanceof Number) {
                    // The argument is in seconds: 0.35 becomes Math.round(350.0f) = 350 ms, while
                    // 0.0004 rounds to 0, so no duration is set.
                    duration = Math.round(((Number) durationValue.value).floatValue()*1000);
                }
            }
            if (target instanceof AnimatorParameterGroup) {
                AnimatorParameterGroup animatorParameterGroup = (AnimatorParameterGroup) target;
                AnimatorSet animatorSet = new AnimatorSet();
                List<Animator> animatorList = new ArrayList<>();
                // Declared final so the anonymous listener below can read it when the set ends.
                final List<LambdaExpressionNode> completionList = new ArrayList<>();
                for (AnimatorParameter animatorParameter : animatorParameterGroup.getAnimatorParameters()) {
                    Animator animator = AnimatorFactory.obtain(animatorParameter).createAnimator(context, animatorParameter);
                    animatorList.add(animator);
                    if(animatorParameter.getCompletion() != null) {
                        completionList.add(animatorParameter.getCompletion());
                    }
                }
                if(duration > 0 ){
                    // AnimatorSet.setDuration applies to every child animation, overriding each
                    // child's own duration.
                    animatorSet.setDuration(duration);
                }
                // A listener is added if any member or the group itself has a completion. The
                // group's completion may be null, which AnimationCompletion tolerates.
                if(!completionList.isEmpty()|| animatorParameterGroup.getCompletion() != null) {
                    animatorSet.addListener(new AnimationCompletion(context, animatorParameterGroup.getCompletion()){
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Member completions run first, in member order, and then super runs
                            // the group's own completion.
                            for(LambdaExpressionNode itemNode : completionList) {
                                itemNode.compute(context);
                            }
                            super.onAnimationEnd(animation);
                        }
                    });
                }
                // All child animators start at the same moment, so the set ends when the longest
                // one finishes.
                animatorSet.playTogether(animatorList);
                animatorSet.start();
            } else if (target instanceof AnimatorParameter) {
                AnimatorParameter animatorParameter = (AnimatorParameter) target;
                AnimatorFactory animatorFactory = AnimatorFactory.obtain(animatorParameter);
                // A missing factory is checked on this path and ends the call with VOID.
                if (animatorFactory == null) {
                    KbdLog.e("cannot find AnimatorFactory for parameter:" + animatorParameter);
                    return Value.VOID;
                }
                Animator animator = animatorFactory.createAnimator(context, animatorParameter);
                if(duration > 0 ){
                    animator.setDuration(duration);
                }
                if (animatorParameter.getCompletion() != null) {
                    animator.addListener(new AnimationCompletion(context, animatorParameter.getCompletion()));
                }
                if(animatorParameter.getInterpolator(context) != null) {
                    animator.setInterpolator(animatorParameter.getInterpolator(context));
                }
                animator.start();
            }
        } else {
            // Any other name is treated as a public method on the target that takes one Value per
            // argument. getMethod matches exact parameter types, so a method declared with other
            // types or a different argument count is not found.
            Class<?> cls = this.target.getClass();
            final Object[] param = new Object[expressionListNode.getExpressionList().size()];
            final Class<?>[] paramCls = new Class<?>[expressionListNode.getExpressionList().size()];
            for (int i = 0; i < expressionListNode.getExpressionList().size(); i++) {
                paramCls[i] = Value.class;
                ExpressionNode node0 = expressionListNode.getExpressionList().get(i);
                // Lambda arguments are wrapped unevaluated so the callee decides when to run them;
                // all other arguments are computed now.
                if (node0 instanceof LambdaExpressionNode) {
                    param[i] = new Value(node0);
                } else {
                    Value resultValue = node0.compute(context);
                    if (resultValue != null && resultValue.value != null) {
                        param[i] = resultValue;
                    } else {
                        // A null result or a null payload is passed as Value.NULL rather than as a
                        // Java null.
                        param[i] = Value.NULL;
                    }
                }
            }
            try {
                Method method = cls.getMethod(name, paramCls);
                method.invoke(target, param);
            } catch (Throwable e) {
                KbdLog.e("error occur while invoke " + name + ".", e);
            }
            return new Value(target);
        }
        return Value.VOID;
    }

    /**
     * Listener that evaluates one lambda in a fixed context when an animator ends; start, repeat
     * and cancel do nothing. Android also calls onAnimationEnd after a cancel, so the lambda runs
     * for cancelled animations too.
     */
    static class AnimationCompletion implements AnimatorListener {
        ExpressionContext context;
        LambdaExpressionNode exp;

        AnimationCompletion(ExpressionContext context, LambdaExpressionNode exp) {
            this.context = context;
            this.exp = exp;
        }

        public void onAnimationCancel(Animator animator) {
        }

        public void onAnimationEnd(Animator animator) {
            if (exp != null) {
                exp.compute(context);
            }
        }

        public void onAnimationRepeat(Animator animator) {
        }

        public void onAnimationStart(Animator animator) {
        }
    }

    /**
     * Expects the arguments (view, attribute name), computed together as a list. Returns
     * Value.NULL when the first is not a View or the second is not a non-empty String.
     */
    static class CreateAnimatorFunction implements Function {
        public Value invoke(ExpressionContext context, Object target, ExpressionListNode expressionListNode) {
            Value value = expressionListNode.compute(context);
            View view = null;
            String attrName = null;
            if (value.value instanceof List) {
                List list = (List) value.value;
                if (list.size() > 0 && list.get(0) instanceof View) {
                    view = (View) list.get(0);
                }
                if (list.size() > 1 && list.get(1) instanceof String) {
                    attrName = String.valueOf(list.get(1));
                }
            }
            if (view != null && !TextUtils.isEmpty(attrName)) {
                AnimatorParameter animatorParameter = new AnimatorParameter(view, attrName);
                return new Value(animatorParameter);
            } else {
                return Value.NULL;
            }
        }
    }

    /**
     * Collects the AnimatorParameter arguments into a group and skips any other values. For
     * example, (p1, 5, p2) gives a group of p1 and p2, and a call where no argument qualifies
     * returns Value.NULL.
     */
    static class CreateAnimatorGroupFunction implements Function {
        public Value invoke(ExpressionContext context, Object target, ExpressionListNode expressionListNode) {
            Value value = expressionListNode.compute(context);
            if (value.value instanceof List) {
                List list = (List) value.value;
                AnimatorParameterGroup animatorParameterGroup = new AnimatorParameterGroup();
                for (Object obj : list) {
                    if (obj instanceof AnimatorParameter) {
                        animatorParameterGroup.append((AnimatorParameter) obj);
                    }
                }
                if (!animatorParameterGroup.isEmpty()) {
                    return new Value(animatorParameterGroup);
                }
            }
            return Value.NULL;
        }
    }
}
