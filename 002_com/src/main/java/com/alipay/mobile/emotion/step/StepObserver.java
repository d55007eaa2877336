/*
 * Callbacks a Step uses to report its outcome. A cancel value of true marks a cancellation.
 */
package com.alipay.mobile.emotion.step;

public interface StepObserver {
    void onStepSuccess(Step step);

    void onStepError(Step step, boolean cancel);
}
