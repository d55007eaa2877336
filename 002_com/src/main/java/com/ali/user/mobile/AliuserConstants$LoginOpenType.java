package com.ali.user.mobile;

/**
 * An int field that is never assigned reads as 0, which is OPEN_DEFAULT.
 */
public final class AliuserConstants$LoginOpenType {
    //default
    public static final int OPEN_DEFAULT = 0;
    //use TaobaoActivity to login

    public static final int OPEN_GUIDE = 1;
    //use LoginActivity to login

    public static final int OPEN_LOGIN = 2;
}
