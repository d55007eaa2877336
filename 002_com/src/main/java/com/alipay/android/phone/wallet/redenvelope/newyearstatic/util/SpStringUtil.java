package com.alipay.android.phone.wallet.redenvelope.newyearstatic.util;

/**
 * String处理工具
 *
 */
public class SpStringUtil {

}
