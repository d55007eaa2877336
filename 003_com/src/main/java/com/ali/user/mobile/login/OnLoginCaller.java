package com.ali.user.mobile.login;

import com.ali.user.mobile.rpc.vo.mobilegw.login.UnifyLoginRes;

/**
 * Callback that is notified of the outcome of a login.
 * 
 * @ClassName OnLoginCaller
 * @Description 谁调我，最后就返回哪里，实现本接口即可
 */
public interface OnLoginCaller {

	/**
	 * 登陆失败之后调用
	 * 
	 * @param unifyLoginRes 登陆返回结果（可能为空）
	 * @param abs 用于通知处理结束
	 */
	public void failLogin(UnifyLoginRes unifyLoginRes, AbsNotifyFinishCaller abs) ;
	
	/**
	 * 登陆被拦截之后调用，根据返回结果进行相应处理
	 * 
	 * @param unifyLoginRes 登陆返回结果（可能为空）
	 * @param abs 用于通知处理结束
	 */
	public void filterLogin(UnifyLoginRes unifyLoginRes, AbsNotifyFinishCaller abs) ;
	
	/**
	 * 在已经获取到了登陆结果之后，执行的操作，例如刷新界面等等
	 * 
	 * @param unifyLoginRes 登陆返回结果（可能为空）
	 * @param abs 用于通知处理结束
	 */
	public void postFinishLogin(UnifyLoginRes unifyLoginRes, AbsNotifyFinishCaller abs);
	
	/**
	 * Deprecated, yet abstract, so every implementation must still define it. Each other callback
	 * receives an AbsNotifyFinishCaller so the implementation can signal when its handling is
	 * finished.
	 */
	@Deprecated
	public boolean isSaveHistory();
	
	/**
	 * 登陆被取消之后调用
	 * 
	 * @param abs 用于通知处理结束
	 */
	public void cancelLogin(AbsNotifyFinishCaller abs);
	
}
