package com.alibaba.ais.vrplayer;

public final class R {
    public R() {}
}
