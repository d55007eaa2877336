/*
 * Holds the measured pixel width and height of a layer's loaded content.
 */
package com.alipay.android.phone.businesscommon.advertisement.ui.layer;

final class ContentSize {
    int height;
    int width;
}
