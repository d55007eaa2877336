/*
 * One code with its sort position, which starts at 0.
 */
package com.alipay.mobilecodec.service.facepay.model.pb;

public class BatchDynamicCode {

	public int    sort = 0;

	public String code;
}
