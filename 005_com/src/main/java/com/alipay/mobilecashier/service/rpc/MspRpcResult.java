package com.alipay.mobilecashier.service.rpc;

/**
 * The cashier server's answer to one msp data request: the api it names (namespace, name and
 * version), the result code, the params and the mspParam.
 */
public class MspRpcResult {
	public String api_nsp;
	public String api_nm;
	public String api_ver;
	public String code;
	public String params;
	public String mspParam;
}
