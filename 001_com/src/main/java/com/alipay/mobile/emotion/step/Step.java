/*
 * Base for one unit of work: a subclass checks readiness in onPreStart, does its job in start, and
 * reports through notifyStepSuccess or notifyStepError to the single StepObserver set on it.
 * Results pass between steps as an untyped object through setData and getData, which callers cast.
 */
package com.alipay.mobile.emotion.step;

import com.alipay.mobile.common.logging.LogCatLog;

/**
 * step流程基类，提供统一抽象，
 * 用于StepScheduler调度流程，并提供流程间数据的传递（共享）</br>
 * 
 * <p>流程调度</br><link>StepScheduler</link></p>
 * <p>流程间数据传递——共享数据</br><link>setData(Object)</link><link>getData()</link></p>
 * <p>流程间数据传递——流程间传参</br><link>setStepObserver</link><link>notifyStepXXX</link></p>
 * 
 *
 */
public abstract class Step {
	
	/**
	 * step步骤名，在调用构造函数时设置，不可变更
	 */
	private final String mStepName;
	
	/**
	 * log打印TAG
	 */
	private static final String TAG = "Step";
	
	/**
	 * step流程监听接口
	 */
	private StepObserver mObserver;
	
	/**
	 * 各个step流程流转时的共享数据载体
	 */
	private Object data;
	
	/**
	 * 打印内容以TAG：步骤名+内容形式print出{@link #log(String)}
	 */
	public void log(String info) {
		// Prefixes the step name so log lines from different steps sharing the Step tag can be
		// told apart.
		LogCatLog.d(TAG, getStepName()+"--->>"+info);
	}
	
	/**
	 * 打印内容以TAG：步骤名+内容形式print出{@link #log(String,Throwable)}
	 */
	public void log(String info, Throwable e) {
		LogCatLog.e(TAG, getStepName()+"--->>"+info, e);
	}
	
	
	/**
	 * <strong>根据不同业务构造不同Step的TAG名称</strong>
	 */
	public Step(String stepName){
		this.mStepName = stepName;
	}
	
	/**
	 * 获取当前Step步骤名称
	 */
	public String getStepName(){
		return this.mStepName;
	}
	
	/**
	 * <strong>设置流程监听接口</strong></br> 
	 * 每个Step唯一
	 * 
	 * @param listener StepObserver接口实现类
	 */
	public void setStepObserver(StepObserver listener){
		// Replaces any earlier observer; with none set, every notify call is silently skipped.
		this.mObserver = listener;
	}

	/**
	 * <strong>通知当前流程成功</strong>
	 */
	protected void notifyStepSuccess(){
		if(mObserver!=null){
			mObserver.onStepSuccess(this);
		}
	}

	/**
	 * <strong>通知当前流程失败</strong>
	 */
	protected void notifyStepError(boolean isCancel){
		if(mObserver!=null){
			mObserver.onStepError(this, isCancel);
		}
	}
	
	/**
	 * <strong>获取流程设置的共享数据</strong></br>
	 * 需要强制转换为具体数据结构。
	 * 
	 * @return 返回步骤工作区间产生的数据，需要提供该数据的步骤主动setData该数据
	 * @see #setData(Object)
	 */
	public Object getData() {
		// Null until some code calls setData; the stored reference is returned as is, with no type
		// check.
		return data;
	}

	/**
	 * <strong>设置流程共享数据</strong></br>
	 * 设置的数据后续可用getData拿到，不同的step可共同拿到或者setData
	 * 
	 * @param data 需要设置的共享数据(待共享数据)
	 */
	public void setData(Object data) {
		this.data = data;
	}
	
	
	/**
	 * <strong>判断当前流程能否继续开始</strong>
	 */
	public abstract boolean onPreStart();
	
	
	/**
	 * <strong>流程开始</strong></br>
	 * 各个流程做自身业务的流转动作
	 */
	public abstract boolean start();
	

	/**
	 * <strong>流程取消</strong></br>
	 * 缺省为通知流程失败，若具体可取消，需要该类具体实现
	 */
	public void cancel(){
		// Default cancel only reports an error with isCancel true; steps that can actually stop
		// work override it.
		notifyStepError(true);
	}
}
