package com.belrovia.wealth.financechart;

public final class R$string {
    /**
     * The name of the application.
     */

    public static final int app_name =  0x4e050000;
}
