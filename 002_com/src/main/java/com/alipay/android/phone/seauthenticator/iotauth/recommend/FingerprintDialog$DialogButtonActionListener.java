package com.alipay.android.phone.seauthenticator.iotauth.recommend;

public abstract interface FingerprintDialog$DialogButtonActionListener
{
}
