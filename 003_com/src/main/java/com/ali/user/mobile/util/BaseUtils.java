package com.ali.user.mobile.util;

public class BaseUtils {
    /**
     * check whether any of the parameters is null.
     */
    public static boolean containsNull(Object... params){
        // A null varargs array, or no arguments, yields false.
        if(params != null){
            for(Object param : params){
                if(param == null){
                    return true;
                }
            }
        }
        return false;
    }
}
