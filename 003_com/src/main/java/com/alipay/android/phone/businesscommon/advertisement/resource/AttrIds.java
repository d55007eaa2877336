/*
 * Holds seventeen fixed int identifiers and has no behavior. The values run from 922812416 to
 * 922812432 with each used once, so a new entry needs an unused value. References compile to these
 * constant values.
 */
package com.alipay.android.phone.businesscommon.advertisement.resource;

public final class AttrIds {

    public static final int gif                       = 922812425;
    public static final int gifMoviewViewStyle        = 922812424;
    public static final int pageColor                 = 922812419;
    public static final int vpiUnderlinePageIndicatorStyle= 922812432;
    public static final int vpiLinePageIndicatorStyle = 922812429;
    public static final int vpiIconPageIndicatorStyle = 922812428;
    public static final int vpiCirclePageIndicatorStyle = 922812427;
    public static final int strokeColor               = 922812422;
    public static final int paused                    = 922812426;
    public static final int space_code                = 922812416;
    public static final int centered                  = 922812417;
    public static final int radius                    = 922812420;
    public static final int strokeWidth               = 922812423;
    public static final int fillColor                 = 922812418;
    public static final int snap                      = 922812421;
    public static final int vpiTitlePageIndicatorStyle= 922812430;
    public static final int vpiTabPageIndicatorStyle  = 922812431;

}
