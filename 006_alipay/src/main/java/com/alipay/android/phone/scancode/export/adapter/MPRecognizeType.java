package com.alipay.android.phone.scancode.export.adapter;

/**
 *
 * @ClassName: MPRecognizeType
 *
 * @Description:该枚举类定义了扫码时想获取的可识别码类型
 *
 */
public enum MPRecognizeType {

	/**
	 * Constants are mapped by switch in MPScanner and MPScanResult, so a new constant needs both
	 * updated.
	 */
	QR_CODE /** Indicate scanner recognize Qr Code.*/
	, BAR_CODE /** Indicate scanner recognize bar Code.*/
	, DM_CODE /** Indicate scanner recognize dm Code.*/
	, PDF417_CODE /** Indicate scanner recognize PDF417 Code.*/
}
