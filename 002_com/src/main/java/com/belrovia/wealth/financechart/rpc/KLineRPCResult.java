/*
 * Holder that KLineRPC fills from a candlestick response; dataList starts as an empty ArrayList.
 */
package com.belrovia.wealth.financechart.rpc;

import java.util.ArrayList;
import java.util.List;

public class KLineRPCResult {
	public List dataList;
	public String id;
	public String type;
	public String rehabType;

	public KLineRPCResult(){
		dataList = new ArrayList<>();
	}
}
