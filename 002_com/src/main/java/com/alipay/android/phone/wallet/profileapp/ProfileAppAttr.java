package com.alipay.android.phone.wallet.profileapp;

/**
 * Empty final class with no fields or methods.
 */
public final class ProfileAppAttr {
}
