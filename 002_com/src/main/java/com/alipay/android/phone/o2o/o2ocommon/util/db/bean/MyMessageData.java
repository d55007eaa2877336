/*
 * Holds the result of a message load: the message list, total size, end time and state flag.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.db.bean;

import java.util.List;

public class MyMessageData {
	public long totalSize;
	public long endTime;
	public List messageList;
	public boolean msgState;
}
