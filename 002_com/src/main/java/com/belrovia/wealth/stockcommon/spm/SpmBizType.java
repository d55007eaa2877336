/*
 * Enum of business-type keys; it declares a single constant.
 */
package com.belrovia.wealth.stockcommon.spm;

public enum SpmBizType {
    TIME_SHARING_VERTICAL_VIEW,
}
