package com.alipay.mobile.socialcardwidget;

public final class R {
}
