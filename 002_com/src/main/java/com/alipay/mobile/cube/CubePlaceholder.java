/*
 * Holds an empty package-private class with no fields or methods.
 */
package com.alipay.mobile.cube;

final class CubePlaceholder {
}
