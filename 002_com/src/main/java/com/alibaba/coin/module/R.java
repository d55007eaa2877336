package com.alibaba.coin.module;

public final class R {
}
