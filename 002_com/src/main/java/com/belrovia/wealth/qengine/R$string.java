package com.belrovia.wealth.qengine;

public final class R$string {
    /**
     * Android resource id for the app name; look strings up through resources.
     */
    public static final int app_name = 2130837504;
}
