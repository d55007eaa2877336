/*
 * Holds one recognized code: its text, its kind as an MPRecognizeType, its bounding rectangle and
 * a center point. fromMaScanResult builds an instance from an engine result. That converter never
 * fills the center point, so it stays null unless setCenterPoint is called.
 */
package com.alipay.android.phone.scancode.export.adapter;

import android.graphics.Point;
import android.graphics.Rect;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.mascanengine.MaScanResult;

/**
 * @ClassName: MPScanResult
 * @Description: 扫码结果封装类，用于返回扫码识别后的结果
 */
public class MPScanResult {
	/** 用于记录的日志TAG */
	private static final String TAG = "MPScanResult";
	/** 码内容文本 */
	private String text;
	/** 可识别码类型 */
	private MPRecognizeType mpRecognizeType;
	/** 可识别码所在的位置矩形 */
	private Rect rect;
	/** 可识别码的中心点 */
	private Point centerPoint;
	
	/**
	 * @Fields MPScanResult : 这是MPScanResult 的构造器
	 */
	private MPScanResult() {
		// do nothing
	}
	public String getText() {
		return text;
	}
	public void setText(String text) {
		this.text = text;
	}
	public MPRecognizeType getMPRecognizeType() {
		return mpRecognizeType;
	}
	public void setMPRecognizeType(MPRecognizeType recognizeType) {
		this.mpRecognizeType = recognizeType;
	}
	public Rect getRect() {
		return rect;
	}
	public void setRect(Rect rect) {
		this.rect = rect;
	}
	public Point getCenterPoint() {
		return centerPoint;
	}
	public void setCenterPoint(Point centerPoint) {
		this.centerPoint = centerPoint;
	}
	
    /**
     * Returns null both for null input and for any Throwable raised during conversion, which is
     * logged as a warning, so callers must handle a null result. The text and the Rect are
     * assigned by reference.
     */
    public static MPScanResult fromMaScanResult(MaScanResult maScanResult) {
		if (maScanResult == null) {
			return null;
		}
		
		try {
			MPScanResult mpScanResult = new MPScanResult();
			mpScanResult.text = maScanResult.text;
			mpScanResult.rect = maScanResult.rect;
			// Only three engine types get a specific mapping; for example QR becomes QR_CODE, and
			// every type other than QR, PDF417 and DM becomes BAR_CODE.
			switch (maScanResult.type) {
				case QR:
					mpScanResult.mpRecognizeType = MPRecognizeType.QR_CODE;
					break;
				case PDF417:
					mpScanResult.mpRecognizeType = MPRecognizeType.PDF417_CODE;
					break;
				case DM:
					mpScanResult.mpRecognizeType = MPRecognizeType.DM_CODE;
					break;
				default:
					mpScanResult.mpRecognizeType = MPRecognizeType.BAR_CODE;
					break;
			}
			return mpScanResult;
		} catch (Throwable t) {
			LoggerFactory.getTraceLogger().warn(TAG, "fromMaScanResult error", t);
		}
		return null;
	}
}
