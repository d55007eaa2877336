/*
 * Carries one update from DynamicCodeThread to its result handler. It holds either a shown code
 * with its bitmap and alternate text, or, when built from a tag alone, a terminal failure marked
 * by failedAndNoMoreRetry.
 */
package com.alipay.mobile.alipassapp.biz.service.dynamiccode;

import android.graphics.Bitmap;

import com.alipay.android.hackbyte.ClassVerifier;

public final class DynamicCodeResult {
	public String altText;
	/**
	 * Null when Code 128 encoding of the code failed in showCode.
	 */
	public Bitmap bitmap;
	/**
	 * Set true only by DynamicCodeThread.finish, after which the thread sends no further queries.
	 */
	public boolean failedAndNoMoreRetry;
	public String generatedDynamicCode;
	public boolean refreshing;
	public Object tag;
	public String updatingText;

	/**
	 * Tag-only form used for the terminal failure message; altText, code and bitmap stay null.
	 */
	public DynamicCodeResult(Object tag) {
		this.tag = tag;
	}

	public DynamicCodeResult(Object tag, String altText, String generateCode, Bitmap bitmap) {
		this.tag = tag;
		this.altText = altText;
		this.generatedDynamicCode = generateCode;
		this.bitmap = bitmap;
		if (Boolean.FALSE.booleanValue()) {
			ClassVerifier.class.toString();
		}
	}

	/**
	 * Used only for the Object-typed tag and bitmap; the String and boolean fields are appended
	 * directly.
	 */
	private static String valueOrNull(Object object) {
		return object == null ? "null" : object.toString();
	}

	public final String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("tag:");
		builder.append(valueOrNull(this.tag));
		builder.append(",altText:");
		builder.append(this.altText);
		builder.append(",generatedDynamicCode:");
		builder.append(this.generatedDynamicCode);
		builder.append(",bmp:");
		builder.append(valueOrNull(this.bitmap));
		builder.append(",updatingTxt:");
		builder.append(this.updatingText);
		builder.append(",isFailedAndNoMoreRetry:");
		builder.append(this.failedAndNoMoreRetry);
		builder.append(",isRefreshing:");
		builder.append(this.refreshing);
		return builder.toString();
	}
}
