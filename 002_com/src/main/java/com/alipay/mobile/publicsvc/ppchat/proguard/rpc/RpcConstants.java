/*
 * Declares an empty final class with no fields or methods.
 */
package com.alipay.mobile.publicsvc.ppchat.proguard.rpc;

public final class RpcConstants {

}
