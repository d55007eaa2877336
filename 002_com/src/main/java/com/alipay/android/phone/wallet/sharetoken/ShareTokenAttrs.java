/*
 * Empty holder class with no members; nothing is declared in it.
 */
package com.alipay.android.phone.wallet.sharetoken;

public final class ShareTokenAttrs {
}
