/*
 * Takes the ScanOuterNotice behavior unchanged and adds no members.
 */
package com.alipay.mobile.scan.service;

import com.alipay.android.phone.scancode.export.ScanOuterNotice;

public class ScanOuterNoticeImpl extends ScanOuterNotice {

}
