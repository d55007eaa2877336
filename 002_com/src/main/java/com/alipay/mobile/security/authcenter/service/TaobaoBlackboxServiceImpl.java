/*
 * Implements TaobaoBlackboxService as a thin, stateless adapter. Each encrypt or decrypt overload
 * forwards its arguments unchanged to the matching static method of TaobaoSecurityEncryptor and
 * returns that result directly, with no catching or logging. The String and byte[] overloads take
 * an optional user id, which is passed through as given. The lifecycle hooks do nothing, so the
 * service needs no setup before use.
 */
package com.alipay.mobile.security.authcenter.service;

import android.content.ContextWrapper;
import android.os.Bundle;

import com.alipay.android.phone.mobilesdk.storage.encryption.TaobaoSecurityEncryptor;
import com.alipay.mobile.framework.service.ext.security.TaobaoBlackboxService;

public class TaobaoBlackboxServiceImpl extends TaobaoBlackboxService {
	@Override
	public String decrypt(ContextWrapper paramContextWrapper, String paramString) {
		return TaobaoSecurityEncryptor.decrypt(paramContextWrapper, paramString);
	}

	@Override
	public String decrypt(ContextWrapper paramContextWrapper, String paramString,
			String paramUserId) {
		return TaobaoSecurityEncryptor.decrypt(paramContextWrapper, paramString, paramUserId);
	}

	@Override
	public byte[] decrypt(ContextWrapper wrapper, byte[] values) {
		return TaobaoSecurityEncryptor.decrypt(wrapper, values);
	}

	@Override
	public byte[] decrypt(ContextWrapper wrapper, byte[] values, String userId) {
		return TaobaoSecurityEncryptor.decrypt(wrapper, values, userId);
	}
	
	@Override
	public String dynamicDecrypt(ContextWrapper paramContextWrapper, String paramString) {
		return TaobaoSecurityEncryptor.dynamicDecrypt(paramContextWrapper, paramString);
	}
	
	/**
	 * For byte arrays, dynamicDecrypt forwards to TaobaoSecurityEncryptor.decrypt rather than to a
	 * dynamic variant. Data from dynamicEncrypt on bytes therefore pairs with plain encrypt and
	 * decrypt on bytes.
	 */
	@Override
	public byte[] dynamicDecrypt(ContextWrapper context, byte[] values) {
		return TaobaoSecurityEncryptor.decrypt(context, values);
	}

	@Override
	public String dynamicEncrypt(ContextWrapper paramContextWrapper, String paramString) {
		return TaobaoSecurityEncryptor.dynamicEncrypt(paramContextWrapper, paramString);
	}
	
	/**
	 * For byte arrays, dynamicEncrypt forwards to TaobaoSecurityEncryptor.encrypt, matching what
	 * dynamicDecrypt on bytes undoes.
	 */
	@Override
	public byte[] dynamicEncrypt(ContextWrapper context, byte[] values) {
		return TaobaoSecurityEncryptor.encrypt(context, values);
	}

	@Override
	public String encrypt(ContextWrapper paramContextWrapper, String paramString) {
		return TaobaoSecurityEncryptor.encrypt(paramContextWrapper, paramString);
	}

	@Override
	public String encrypt(ContextWrapper paramContextWrapper, String paramString,
			String paramUserId) {
		return TaobaoSecurityEncryptor.encrypt(paramContextWrapper, paramString, paramUserId);
	}

	/**
	 * Holds no resources, so there is nothing to create here or release in onDestroy.
	 */
	@Override
	protected void onCreate(Bundle paramBundle) {

	}

	@Override
	protected void onDestroy(Bundle paramBundle) {

	}

	@Override
	public byte[] encrypt(ContextWrapper wrapper, byte[] values) {
		return TaobaoSecurityEncryptor.encrypt(wrapper, values);
	}

	@Override
	public byte[] encrypt(ContextWrapper wrapper, byte[] values, String userId) {
		return TaobaoSecurityEncryptor.encrypt(wrapper, values, userId);
	}
}
