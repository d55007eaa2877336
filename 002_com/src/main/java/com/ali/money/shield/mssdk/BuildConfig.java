package com.ali.money.shield.mssdk;

public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.ali.money.shield.mssdk";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 3;
    public static final String VERSION_NAME = "3.2.0.8";
    public static final long BUILD_TIME = 1524033141296L;
}
