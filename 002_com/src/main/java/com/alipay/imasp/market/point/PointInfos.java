/*
 * Empty final class; the apply response uses it for point info.
 */
package com.alipay.imasp.market.point;

public final class PointInfos {


}
