/*
 * Pairs a message with a count that defaults to -1 until it is set.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.bean;

import java.io.Serializable;

public class MyMessageTips implements Serializable  {
	public MyMessage message;	
	public long count = -1;
}
