/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.alipay.dexpatch.compat;

class MonitorImpl$1 {
}
