package com.alipay.mobile.security.faceauth.circle.protocol;

public class Algorithm {
}
