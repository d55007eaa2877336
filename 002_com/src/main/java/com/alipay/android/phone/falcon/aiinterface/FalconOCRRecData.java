/*
 * Plain holder for one OCR record's ids, recognized text, URL and quality.
 */
package com.alipay.android.phone.falcon.aiinterface;

public class FalconOCRRecData {
	public int picID;
	public String djangoId;
	public String recogResult;
	public String publicUrl;
	public int qualityinfo;
}
