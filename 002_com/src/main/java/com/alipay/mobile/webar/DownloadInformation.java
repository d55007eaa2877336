/*
 * Pairs one marker id with an integer type for a download.
 */
package com.alipay.mobile.webar;

public class DownloadInformation {
	String markerId;
	int type;

	public DownloadInformation(String marker, int type) {
		this.markerId = marker;
		this.type = type;
	}
}
