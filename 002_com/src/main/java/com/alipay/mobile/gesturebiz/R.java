package com.alipay.mobile.gesturebiz;

public final class R
{
}
