package com.alipay.phone.scancode.model;

/** Value parameters abstract */
public abstract class ValueParameters {
}
