/*
 * Outcome of a business call; a new instance reports success false and resultCode 0, and its text
 * fields are null.
 */
package com.alipay.mobilebill.biz.shared.acctrans.model;

public class BizResult {
	public boolean success;
	public String message;
	public String followAction;
	public int resultCode;
	public String appName;

    public BizResult() {
        this.success = false;
        this.resultCode = 0;
    }
}
