/*
 * Extends Thread without overriding any method, and declares two string keys.
 */
package com.ali.money.shield.mssdk.common.util;

public class DownloadManager extends Thread {
	public static final String download_manager_error_url = "download_manager_error_url";
	public static final String download_manager_callback_fail = "download_manager_callback_fail";
}
