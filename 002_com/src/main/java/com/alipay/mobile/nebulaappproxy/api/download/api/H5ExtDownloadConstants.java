/*
 * String keys naming a download request and its command, with the command values for adding and
 * cancelling tasks.
 */
package com.alipay.mobile.nebulaappproxy.api.download.api;

public interface H5ExtDownloadConstants {

	public static final String REQUEST = "request";
	public static final String COMMAND = "command";

	public static final String CMD_ADD_TASK = "add";
	public static final String CMD_CANCEL_TASK = "cancel";
}
