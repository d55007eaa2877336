package com.lorrezo.android.mist.page.rpc;

/**
 * 处理rpc network错误的接口
 */
public interface IMistRpcResultProcessor
{
	/**
	 * Called on the worker thread. The result may also be null.
	 */
	public boolean isSuccess(Object result);
	public String getResultCode(Object result);
	public String getResultDesc(Object result);
	
	public boolean isNetWorkException(Exception gwException);
	public boolean isOverFlowException(Exception gwException);
	public String getGwDesc(Exception gwException);
}
