/*
 * Collects the parameters of animations that run as one group and holds a single completion lambda
 * for the whole group; the list is created on the first append.
 */
package com.lorrezo.android.mist.core.animation;

import com.lorrezo.android.mist.core.expression.LambdaExpressionNode;
import com.lorrezo.android.mist.core.expression.Value;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of animator parameters with a shared completion.
 */
public class AnimatorParameterGroup {

    private LambdaExpressionNode completion;
    private List<AnimatorParameter> animatorParameters;

    /**
     * Add animation parameter
     */
    public void append(AnimatorParameter animatorParameter) {
        if (animatorParameters == null) {
            animatorParameters = new ArrayList();
        }
        animatorParameters.add(animatorParameter);
    }

    /**
     * Set completion exp
     *
     * @param completion lambda
     */
    public void completion(Value completion) {
        // A non-lambda value clears the completion.
        this.completion = completion != null && completion.value instanceof LambdaExpressionNode ? (LambdaExpressionNode) completion.value : null;
    }

    public List<AnimatorParameter> getAnimatorParameters() {
        // Returns null until something has been appended, so callers should check isEmpty first.
        return animatorParameters;
    }

    public LambdaExpressionNode getCompletion() {
        return completion;
    }

    public boolean isEmpty() {
        return animatorParameters == null || animatorParameters.isEmpty();
    }
}
