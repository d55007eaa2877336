/*
 * Reads, writes, verifies and logs out single-sign-on tokens for the Alipay and Taobao account
 * types, through one SsoLoginWrapper and one SSOFacade. Reads block: waitForSsoLogin starts a
 * wrapper lookup, then parks the caller on a lock condition until a callback thread stores the
 * parsed token in the shared ssoInfo field and sets a done flag. createSsoToken reads both
 * existing tokens, asks the facade for new ones and, on success, writes both back through the
 * wrapper. Verification sends a parsed token to the facade and either reports through
 * SSoVerifyListener or returns a TaobaoSsoLoginInfo. Token reads and writes are synchronized on
 * the instance monitor.
 */
package com.ali.user.mobile.login.sso;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.ali.user.mobile.info.AppInfo;
import com.ali.user.mobile.log.AliUserLog;
import com.ali.user.mobile.login.sso.model.CreateSsoTokenResult;
import com.ali.user.mobile.login.sso.model.VerifySsoTokenResult;
import com.ali.user.mobile.login.sso.model.VerifyTaobaoSsoTokenRes;
import com.alipay.mobile.common.logging.api.monitor.ExceptionID;
import com.alipay.mobile.common.rpc.RpcException;
import com.taobao.android.sso.UserInfo;
import com.taobao.android.ssologinwrapper.SsoLoginConfirmView;
import com.taobao.android.ssologinwrapper.SsoLoginResultListener;
import com.taobao.android.ssologinwrapper.SsoLoginWrapper;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 支付宝和淘宝SSO登录类
 */
public class SSOManager {

	private final String logTag = "SSOManager.login";//上传日志使用的类前缀
	private Context context;//上下文对象，注入进来的
	private SSOFacade facade;//SSO 业务门面
	/**
	 * Written by a callback thread and read by the thread blocked in waitForSsoLogin, which
	 * returns it.
	 */
	SSOInfo ssoInfo = null;//用于临时保存解析的sso token信息
	private static SSOManager instance;
	private SsoLoginWrapper ssoLoginWrapper;
	
	
	/**
	 * 通过上下文获取SSOManager 实例
	 * @param context
	 * @return
	 */
	public static SSOManager getInstance(Context context){
		// Class-level lock makes lazy creation happen once; later calls return that first instance
		// and ignore their context argument.
		synchronized (SSOManager.class) {
			if( instance == null ){
				instance = new SSOManager(context);
			}
			return instance;
		}
	}
	
	/**
	 * 构造方法，初始化SSO Facade和SsoLoginWrapper对象
	 * @param context
	 */
	public SSOManager(Context context){
		this.context = context;
		facade = new SSOFacade(this.context);
		// Request parameters come from AppInfo at construction time, so later changes to them do
		// not reach this wrapper.
		ssoLoginWrapper = new SsoLoginWrapper(this.context, new DefaultSsoRemoteRequestParam(AppInfo.getInstance().getSsoRequestParam()));
	}

	
	//以下是启动SsoLoginDialog，等待登录结果的同步辅助对象
	Lock lock = new ReentrantLock();
	/**
	 * The lock and condition let a callback thread wake the caller of waitForSsoLogin;
	 * ssoLoginDone is the predicate that the waiter rechecks.
	 */
	Condition condition = lock.newCondition();
	boolean ssoLoginDone = false;
	
	/**
	 * 同步等待SsoLogin结果，阻塞当前线程
	 * @param accountType
	 * @return
	 */
	private synchronized SSOInfo waitForSsoLogin(String accountType){
		// Reset before each request so that a flag or result left by an earlier call does not end
		// this wait at once or get returned here.
		ssoLoginDone = false;
		ssoInfo = null;
		try {
			// The lock is taken before the lookup starts, so a callback thread cannot signal until
			// the waiter is inside await, which releases the lock. A signal therefore cannot be
			// lost.
			lock.lock();
			ssoLoginWrapper.loginWithType(accountType, false, context, new SsoLoginResultListener() {
				
				// Copies the wrapper's UserInfo into a new SSOInfo on a separate thread, then
				// publishes it and wakes the waiter.
				@Override
				public void onSsoLoginClicked(final UserInfo userInfo) {
					//该回调中显示的userInfo，在loginWithType方法中指定的accountType的token产生的用户信息
					new Thread(
							new Runnable() {
								public void run() {
									SSOInfo ssoInfo = new SSOInfo();
									ssoInfo.accountType = userInfo.mAccountType;
									ssoInfo.nickName = userInfo.mNick;
									ssoInfo.photoUrl = userInfo.mPhotoUrl;
									ssoInfo.shareApp = userInfo.mShareApp;
									ssoInfo.ssoToken = userInfo.mSsoToken;
									ssoInfo.tokenTimestamp = userInfo.mTokenTimestamp;
									AliUserLog.d(logTag, String.format("解析到accountType:%s", accountType));
									// Only whether the token is empty is logged; a present token
									// shows as "***".
									AliUserLog.d(logTag, String.format("解析到的ssotoken:%s", TextUtils.isEmpty(ssoInfo.ssoToken) ? "empty" : "***"));
									// The result is stored before the done flag is set, so a
									// waiter that sees the flag returns this result and not the
									// reset null.
									SSOManager.this.ssoInfo = ssoInfo; //记录到sso共享对象
									//业务层结束
									ssoLoginDone = true;
									try {
										lock.lock();
										condition.signal();//唤醒监视器线程
									} catch (Exception e) {
									} finally{
										lock.unlock();
									}
								}
							}, 
							"Aliuser.onSsoLoginClicked").start();
				}
				
				@Override
				public SsoLoginConfirmView onConfirmUIShowed(SsoLoginConfirmView view) {
					return null;
				}
				
				@Override
				public void onFailedResult(final String failReason) {
					//业务层结束
					new Thread(
							new Runnable() {
								public void run() {
									AliUserLog.w(logTag, new StringBuilder("没有解析到").append(accountType).append(",").append(failReason).toString());
									// ssoInfo is left as reset for this request, so the waiter
									// returns null.
									ssoLoginDone = true;
									try {
										lock.lock();
										condition.signal();
									} catch (Exception e) {
									} finally{
										lock.unlock();
									}
								}
							}, 
							"Aliuser.onFailedResult").start();
				}
			});
			//监视器线程休眠,等待SsoLoginDialog操作完毕的回调唤醒
			while( !ssoLoginDone ){
				// await releases the lock while parked; the loop handles wake-ups that arrive
				// before either callback has set the flag.
				condition.await();
			}
		} catch (Throwable e) {
			// Any Throwable, including an interrupt during await, ends the wait. The method then
			// returns whatever ssoInfo holds, usually null.
			AliUserLog.e(logTag, new StringBuilder(String.valueOf(accountType)).append("解析异常：").append(e.getMessage()).toString(), e);
		}finally{
			lock.unlock();
		}
		return ssoInfo;
	}
	
	
	/**
	 * 同步生成SSO Token
	 * @param alipayUserId 支付宝userId
	 * @param alipayNick 支付宝Nick
	 * @param alipaySsoToken 支付宝sso Token
	 * @param cmToken	cm Token
	 * @return true为成功，false为失败
	 */
	public boolean createSsoToken(String alipayUserId, String alipayNick, String alipaySsoToken, String cmToken){
		// Holds the instance monitor across both token reads, the RPC and both writes. The nested
		// synchronized calls re-enter the same monitor.
		synchronized (SSOManager.this) {
			AliUserLog.d(logTag, "createSsoToken");
			boolean result = false;
			try {
			 	// Two blocking lookups run in order, Alipay then Taobao, and either may return
			 	// null.
			 	CreateSsoTokenResult createRet = facade.createSsoToken(alipayUserId, alipayNick, alipaySsoToken, cmToken, this.getAlipaySsoInfo(), this.getTaobaoSsoInfo() );
			 	// A null facade result counts as failure, so the method returns false.
			 	if( createRet != null ){
			 		result = createRet.success;
			 	}
				if( result ){//同步生成成功，重新写入:
					AliUserLog.d(logTag, "writeSsoToken, result:" + createRet);
					if(createRet != null && createRet.success){
						AliUserLog.d(logTag, String.format("创建的alipaySsoToken:", createRet.alipaySsoToken));
						// The server's loginId is passed as the nick and alipayUserId as user_id,
						// with an empty image URL.
						writeAlipaySsoToken(createRet.alipaySsoToken, createRet.loginId, alipayUserId, "");
						AliUserLog.d(logTag, String.format("创建的taobaoSsoToken:", createRet.taobaoSsoToken));
						writeTaobaoSsoToken(createRet.taobaoSsoToken, createRet.nick, "");
					}
				}
			/**
			 * 对于网络异常，这里需要做异常上报
			 */
			} catch (RpcException e) {
				AliUserLog.e(logTag, "RpcException when createSsoToken", e);
				// Network RPC failures are reported under the connection-error monitor point; any
				// other Throwable is reported as a client error. Both return false.
				AliUserLog.monitor(ExceptionID.MONITORPOINT_CONNECTERR, e);
			} catch (Throwable ex) {
				AliUserLog.e(logTag, "Exception when createSsoToken", ex);
				AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, ex);
			} 
			AliUserLog.d(logTag, new StringBuilder("createSsoToken result:").append(result).toString());
			return result;
		}
	}
	
	/**
	 * 获取支付宝sso信息
	 * @return null为获取失败，否则为成功
	 */
	public SSOInfo getAlipaySsoInfo(){
		// Blocks until the wrapper reports a result; returns null if it finds nothing.
		return waitForSsoLogin(ssoLoginWrapper.alipayAccountType());
	}

	/**
	 * 获取SsoLoginWrapper
	 * @return SsoLoginWrapper
	 */
	public SsoLoginWrapper getSsoLoginWrapper(){
		return ssoLoginWrapper;
	}

	/**
	 * 获取淘宝sso
	 * @return null为获取失败，否则为成功
	 */
	public SSOInfo getTaobaoSsoInfo(){
		return waitForSsoLogin(ssoLoginWrapper.taobaoAccountType());
	}
	
	/**
	 * alpay sso登出+ tabao sso登出
	 */
	public void logout() {
		AliUserLog.d(logTag, "注销支付宝和淘宝ssotoken");
		// Alipay is logged out first, then Taobao. Each does its own blocking token lookup.
		logoutAlipay();
		logoutTaobao();
	}

	/**
	 * 注销ssoInfo对应的aliapy或taobao sso
	 * @param ssoInfo
	 */
	public void logout(SSOInfo ssoInfo) {
		AliUserLog.d(logTag, new StringBuilder("logout ssoInfo:").append(ssoInfo == null ? "null" : ssoInfo.accountType).toString());
		// A null ssoInfo, for example when no token was found, makes this a no-op.
		if (ssoInfo != null) {
			logout(ssoInfo.nickName, ssoInfo.accountType);
		}
	}

	/**
	 * 注销alipay or taobao SSO
	 * @param nick
	 * @param accountType
	 * @return
	 */
	public boolean logout(String nick, String accountType){
		AliUserLog.d(logTag, String.format("注销sso, nick:%s, accountType:%s", nick, accountType ));
		boolean result = false;
		try{
			// Any Throwable from the wrapper is reported to the monitor, and the method returns
			// false.
			result = ssoLoginWrapper.logout(nick, accountType);
		}catch(Throwable t){
			AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, t);
		}
		AliUserLog.e(logTag, new StringBuilder("注销sso结果:").append(result).toString());
		return result;
	}
	
	/**
	 * 注销支付宝sso
	 */
	public void logoutAlipay(){
		AliUserLog.d(logTag, "logoutAlipay");
		// Logs out whichever account the lookup returns, using its nick and type.
		logout(getAlipaySsoInfo());
	}
	
	/**
	 * 注销淘宝sso
	 */
	public void logoutTaobao(){
		AliUserLog.d(logTag, "logoutTaobao");
		logout(getTaobaoSsoInfo());
	}
	
	/**
	 * 同步写入淘宝 SSO token
	 * @param sso_token
	 * @param nick
	 * @param img_url
	 * @return
	 */
	public boolean shareTaobaoSsoToken(String sso_token, String nick, String img_url){
		synchronized (SSOManager.this) {
			boolean result = false;
			try{
				AliUserLog.d(logTag, String.format("写入sso token, type:%s, nike:%s, img:%s",ssoLoginWrapper.taobaoAccountType(), nick, img_url));
				// An empty token or nick skips the wrapper call and returns false.
				if( !TextUtils.isEmpty(sso_token) && !TextUtils.isEmpty(nick)){
					result = ssoLoginWrapper.shareSsoToken(sso_token, nick, img_url, ssoLoginWrapper.taobaoAccountType());
				}
			} catch (Throwable e) {
				AliUserLog.e(logTag, "shareSsoToken exception", e);
				AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, e);
			}
			AliUserLog.d(logTag, new StringBuilder("writeTaobaoSsoToken结果:").append(result).toString());
			return result;
		}
	}
	
	/**
	 * 验证alipay sso token
	 * @param ssoInfo
	 * @param listener
	 */
	public void verifyAlipaySSoToken(SSOInfo ssoInfo, SSoVerifyListener listener){
		// The listener is called on this thread before the method returns. A null result calls
		// onFail with no bundle.
		VerifySsoTokenResult res =  facade.verifySSoToken(ssoInfo);
		if( res == null ){
			if( listener != null){
				listener.onFail(null);
			}
		}else{
			Bundle result = new Bundle();
			result.putString("memo", res.memo);
			result.putString("resultCode", res.resultCode);
			result.putSerializable("ssoInfo", ssoInfo);
			//成功就走成功通知
			if( res.success ){
				if( listener != null ){
					listener.onSuccess(result);
				}
			}else{
				//用户信息验证完毕，需要用户确认时
				if( "1002".equals(res.resultCode) ){
					if( listener != null ){
						String callbackUrl = null;
						try {
							// The callback URL is encoded as GBK. If that charset is unavailable,
							// the platform default encoding is used.
							callbackUrl = URLEncoder.encode("https://www.alipay.com/webviewbridge?type=sso", "GBK");
						} catch (UnsupportedEncodingException e) {
							callbackUrl = URLEncoder.encode("https://www.alipay.com/webviewbridge?type=sso");
						}
						
						// The query separator depends on whether h5Url already has one. For
						// example, "confirm" becomes
						// "confirm?loginId=<nick>&appName=<app>&callbackUrl=<encoded>", while
						// "confirm?a=1" gets "&loginId=" instead.
						String finalUrl = new StringBuilder()
						.append(res.h5Url)
						.append( (res.h5Url.indexOf("?") >= 0) ? "&loginId=" : "?loginId=") 
						.append(Uri.encode(ssoInfo.nickName))
						.append("&appName=")
						.append(AppInfo.getInstance().getAppName())
						.append("&callbackUrl=")
						.append(callbackUrl)
						.toString();
						
						result.putString("url", finalUrl);
						
						listener.onUserConfirm(result);
					}
				}else{//失败的情况
					if( listener != null ){
						listener.onFail(result);
					}
				}
			}
		}
	}
	
	/**
	 * 验证alipay sso token
	 * @param listener
	 */
	public void verifyAlipaySsoToken(SSoVerifyListener listener){
		AliUserLog.d(logTag, "alipaySsoLogin");
		SSOInfo ssoInfo = getAlipaySsoInfo();
		// A missing token or nickname means verification is skipped, and the listener's onFail
		// receives null.
		if( ssoInfo != null && !TextUtils.isEmpty(ssoInfo.ssoToken) && !TextUtils.isEmpty(ssoInfo.nickName) ){
			verifyAlipaySSoToken(ssoInfo, listener);
		}else{
			AliUserLog.d(logTag, "没有解析到sso token，启动账密登录");
			if( listener != null ){
				listener.onFail(null);
			}
		}
	}
	
	/**
	 * 同步验证alipay sso Token，阻塞方法
	 * @param ssoInfo
	 * @return
	 */
	public VerifySsoTokenResult verifySSoToken(SSOInfo ssoInfo){
		return facade.verifySSoToken(ssoInfo);
	}

	/**
	 * 获取淘宝sso信息并验证，阻塞方法
	 * @return
	 */
	public TaobaoSsoLoginInfo verifyTaobaoSsoToken(){
		AliUserLog.d(logTag, "verifyTaobaoSsoToken");
		return verifyTaobaoSsoToken(getTaobaoSsoInfo());
	}

	/**
	 * 验证taobao sso token，阻塞方法
	 * @param ssoInfo
	 * @return
	 */
	public TaobaoSsoLoginInfo verifyTaobaoSsoToken(SSOInfo ssoInfo){
		// A null info or an empty token or nick returns null without contacting the server.
		if( ssoInfo == null || TextUtils.isEmpty(ssoInfo.ssoToken) || TextUtils.isEmpty(ssoInfo.nickName) ){
			AliUserLog.d(logTag, "没有获取到或者非法的ssoInfo");
			return null;
		}
		//如果解析到了,丢给服务端去校验
		VerifyTaobaoSsoTokenRes res = facade.verifyTaobaoSsoToken(ssoInfo);		
		// A null or unsuccessful response also returns null, so callers cannot tell it apart from
		// an invalid input.
		if( res != null && res.success ){
			TaobaoSsoLoginInfo info = new TaobaoSsoLoginInfo();
			info.headImg = res.headImg;
			info.isDirectLogin = res.directLogin;
			info.loginToken = res.loginToken;
			info.taobaoNick = res.taobaoNick;
			return info;
		}
		return null;
	}

	/**
	 * 非异步写入sso token
	 * @param sso_token
	 * @param nick
	 * @param user_id
	 * @param img_url
	 * @return
	 */
	public boolean writeAlipaySsoToken(String sso_token, String nick, String user_id, String img_url){
		synchronized (SSOManager.this) {
			boolean result = false;
			try{
				AliUserLog.d(logTag, String.format("写入sso token, type:%s, nike:%s, userid:%s, img:%s", ssoLoginWrapper.alipayAccountType(), nick, user_id, img_url));
				// user_id only gates the write and is not passed to the wrapper; nick may be empty
				// here.
				if( !TextUtils.isEmpty(sso_token) && !TextUtils.isEmpty(user_id)){
					result = ssoLoginWrapper.shareSsoToken(sso_token, nick, img_url, ssoLoginWrapper.alipayAccountType());
				}
			} catch (Throwable e) {
				AliUserLog.e(logTag, "shareSsoToken exception", e);
				AliUserLog.monitor(ExceptionID.MONITORPOINT_CLIENTSERR, e);
			}
			
			AliUserLog.d(logTag, new StringBuilder("writeAlipaySsoToken结果:").append(result).toString());
			return result;
		}
	}
	
	/**
	 * 同步写入淘宝sso
	 * @param sso_token
	 * @param nick
	 * @param img_url
	 * @return
	 */
	public boolean writeTaobaoSsoToken(String sso_token, String nick, String img_url){
		synchronized (SSOManager.this) {
			// Same monitor as shareTaobaoSsoToken, which re-enters it. The behaviour is identical
			// to calling that method directly.
			return shareTaobaoSsoToken(sso_token, nick, img_url);
		}
	}
	
	
}
