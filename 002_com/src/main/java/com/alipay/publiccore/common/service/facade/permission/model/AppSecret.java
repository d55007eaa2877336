/*
 * Wraps only the app's public key, as held by an app permission result.
 */
package com.alipay.publiccore.common.service.facade.permission.model;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;

public class AppSecret extends ToString implements Serializable{

	/**
	 * appPublicKey
	 */
	public String appPublicKey;

}
