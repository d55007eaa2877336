/*
 * Stand-in for the pay engine's channel description (which pay channel an assist service serves).
 * The project only names the type as a return value; it reads no member of it.
 */
package com.alipay.android.app.pay.channel;

public class ChannelInfo {
}
