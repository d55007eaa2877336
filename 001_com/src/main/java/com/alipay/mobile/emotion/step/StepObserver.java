package com.alipay.mobile.emotion.step;

/**
 * 流程间传递参数提供的接口，观察者采用</br>
 * 
 *
 */
public interface StepObserver {
	
	/**
	 * step流程的某个step流程失败时回调
	 * 
	 * @param step 步骤的实例
	 * @param isCancel boolean型，true：取消；否则为失败
	 */
	public void onStepError(Step step, boolean isCancel);
	
	/**
	 * step流程的某个step流程成功后回调
	 * 
	 * @param step 步骤的实例
	 */
	public void onStepSuccess(Step step);
}
