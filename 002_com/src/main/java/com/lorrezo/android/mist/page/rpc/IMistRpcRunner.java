/*
 * Single-method contract that runs a page's RPC and returns its raw result to MistRpcProxy.
 */
package com.lorrezo.android.mist.page.rpc;

public interface IMistRpcRunner
{
	/**
	 * 执行rpc方法 返回rpc结果
	 */
	public Object doExecutor();
}
