package com.ali.user.mobile.security.ui;

public final class R$array
{

    /**
     * Key for an array resource; read the items through Resources, never from this int.
     */
    public static final int CountryCodes = 2030567424;
}
