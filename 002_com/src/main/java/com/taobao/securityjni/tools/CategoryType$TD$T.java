/*
 * Holds one mutable static int, T_P, which starts at zero.
 */
package com.taobao.securityjni.tools;

public final class CategoryType$TD$T {
    public static int T_P;
}
