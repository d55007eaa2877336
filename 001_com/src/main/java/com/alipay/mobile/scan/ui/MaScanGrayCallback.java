/*
 * Joins the average-gray and scan-result engine callbacks into one type.
 */
package com.alipay.mobile.scan.ui;

import com.alipay.mobile.mascanengine.IOnGetAvgGray;
import com.alipay.mobile.mascanengine.MaScanCallback;

interface MaScanGrayCallback extends IOnGetAvgGray, MaScanCallback {
}
