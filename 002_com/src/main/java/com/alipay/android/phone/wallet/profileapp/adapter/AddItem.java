package com.alipay.android.phone.wallet.profileapp.adapter;

/**
 * 添加联系人项
 */
public final class AddItem {
}
