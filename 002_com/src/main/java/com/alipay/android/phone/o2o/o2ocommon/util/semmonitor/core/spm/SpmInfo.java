/*
 * Empty class with no fields or methods; it only declares the type.
 */
package com.alipay.android.phone.o2o.o2ocommon.util.semmonitor.core.spm;

public class SpmInfo {
}
