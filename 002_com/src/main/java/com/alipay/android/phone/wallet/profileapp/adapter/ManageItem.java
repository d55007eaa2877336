package com.alipay.android.phone.wallet.profileapp.adapter;

/**
 * 管理联系人项
 */
public final class ManageItem {
}
