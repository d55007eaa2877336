/*
 * Declares an empty package-private class with no members or behavior.
 */
package com.alipay.mobile.quinox.utils;

class TraceLogger$1 {
}
