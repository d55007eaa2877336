package com.alipay.mobile.android.unifyauthentication;

import android.content.Context;
import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;

/**
 * Alipay运营商一键认证接口
 * 
 */
public interface UnifyAuthenticationService {

    /**
     * Boolean.TRUE makes this always String.class; ClassVerifier appears only in the branch never
     * taken.
     */
    static final public Class clazz = Boolean.TRUE ? String.class : ClassVerifier.class;

	/**
	 * 取移动token
	 * 
	 * @param context
	 *            需要传入用户的主进程
	 * @param config
	 *            可以不传参数
	 * @return String 移动token
	 */
	public String getCMToken(Context context, Bundle config);

	/**
	 * 取联通token
	 * 
	 * @param context
	 *            需要传入用户的主进程
	 * @param config
	 *            可以不传参数
	 * @return String 联通token
	 */
	public String getCUToken(Context context, Bundle config);

	/**
	 * 电信token
	 * 
	 * @param context
	 *            需要传入用户的主进程
	 * @param config
	 *            可以不传参数
	 * @return String 电信token
	 */
	public String getCTToken(Context context, Bundle config);

}
