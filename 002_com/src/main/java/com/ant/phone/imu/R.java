package com.ant.phone.imu;

public final class R {
}
