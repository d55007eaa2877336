package com.alipay.mobile.contactsapp;

public final class R {
}
