package com.lorrezo.android.mist.page.rpc;

/**
 * MistRPcListener 承担rpc操作的结果
 */
public interface IMistRpcListener {
	/**
	 * 主线程执行的方法 ,表示 网络数据返回的结果 但是 业务上返回结果是正确的
	 */
	void onSuccess(Object obj);


	/**
	 * 工作线程执行的方法，用于对请求到的数据 进行处理，不应该在这里 做view与页面的set
	 * obj 网络返回的结果
	 */
	void onSuccessInWork(Object obj);
	/**
	 * 主线程执行的方法 ,表示 业务上返回结果 是错误 客户端
	 */
	void onFailed(String errorCode, String errorMessage);
	/**
	 * 表示非业务的错误   客户端异常，服务端异常 或着是 网络异常
	 */
	void onGwException(int errorCode,String errorMsg);

	/**
	 * MistRpcProxy passes these codes to onGwException as literals: 1000 network, 1002 overflow,
	 * 1003 any other exception.
	 */
	public static class ErrorCode{
		public static final int ERROR_NETWORK=1000;
		public static final int ERROR_OVER_FLOW=1002;
		public static final int ERROR_CLENT_EXCEPTION=1003;
	}
}
