/*
 * Declares the holder type that the force-fallback JSON config is parsed into, keeping its apps
 * list.
 */
package com.alipay.tinybootloader;

import java.util.ArrayList;

public class TinyConfig$ForceFallbackToH5 {
    public ArrayList apps;
}
