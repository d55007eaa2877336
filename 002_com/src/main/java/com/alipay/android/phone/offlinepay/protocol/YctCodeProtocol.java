package com.alipay.android.phone.offlinepay.protocol;

/**
 * Transit card code of the YCT card: signed with SM2 in the same layout as the transport
 * department's codes.
 */
public class YctCodeProtocol extends TransportDepCodeProtocol {
}
