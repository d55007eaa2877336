package com.alipay.mobile.socialcontactsdk.contact.select;

import com.alipay.mobile.personalbase.select.SelectParamsConstants;

/**
 * 选择界面的一些常量
 *
 */
public interface SelectConstants extends SelectParamsConstants {

}
