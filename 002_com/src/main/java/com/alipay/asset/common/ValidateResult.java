/*
 * Holds a check's outcome, starting as failed with an empty message.
 */
package com.alipay.asset.common;

public class ValidateResult
{
	public boolean bRet;
	public String strErr;
	ValidateResult()
	{
		bRet = false;
		strErr = "";
	}
}
