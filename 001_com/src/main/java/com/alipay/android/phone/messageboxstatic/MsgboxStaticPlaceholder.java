/*
 * Declares an empty final class with no members or behavior.
 */
package com.alipay.android.phone.messageboxstatic;

public final class MsgboxStaticPlaceholder {

}
