/*
 * Holds one global mutable switch, supportShowType, which starts as true.
 */
package com.alipay.mobile.beehive.rpc;

public class RpcSettings {
	
	public static boolean supportShowType = true;
}
