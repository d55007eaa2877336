/*
 * Runs on the UI thread with a decoded result. It rewrites each code rectangle in place as a
 * square box in view coordinates, then releases the top view and hands it the result. Mapping
 * needs a display orientation of 90 or 270 and known preview sizes with width at least height;
 * otherwise, or when any code lacks a rect, ScanRectCleaner clears the rects.
 */
package com.alipay.mobile.scan.ui;

import android.graphics.Rect;

import com.alipay.mobile.mascanengine.MaScanResult;
import com.alipay.mobile.mascanengine.MultiMaScanResult;
import com.alipay.mobile.scan.util.ScanRectCleaner;

final class ScanResultRunnable implements Runnable {
    final MultiMaScanResult scanResult;
    final ScanFragmentCallback owner;

    ScanResultRunnable(ScanFragmentCallback scanFragmentCallback, MultiMaScanResult multiMaScanResult) {
        this.owner = scanFragmentCallback;
        this.scanResult = multiMaScanResult;
    }

    public final void run() {
        MultiMaScanResult multiMaScanResult = this.scanResult;
        int statusBarHeight = this.owner.scanFragment.statusBarHeight;
        int cameraDisplayOrientation = this.owner.scanFragment.scanService.getCameraDisplayOrientation();
        int previewWidth = this.owner.scanFragment.getPreviewWidth();
        int previewHeight = this.owner.scanFragment.getPreviewHeight();
        int viewWidth = this.owner.scanFragment.previewWidth;
        int viewHeight = this.owner.scanFragment.previewHeight;
        // Code rects are mapped from the rotated preview into view coordinates; if that is not possible they are cleared
        boolean rectsMapped = false;
        if (cameraDisplayOrientation != 0 && previewHeight != -1 && previewWidth != -1 && viewWidth != 0 && viewHeight != 0
                && (cameraDisplayOrientation == 90 || cameraDisplayOrientation == 270) && previewWidth >= previewHeight) {
            // The preview is rotated, so view width scales against preview height, and view height
            // minus the status bar against preview width. For example, a 1920x1080 preview with a
            // 1080x2340 view and no status bar gives scaleX 1.0 and scaleY 1.21875.
            float scaleX = (((float) viewWidth) * 1.0f) / ((float) previewHeight);
            float scaleY = (((float) (viewHeight - statusBarHeight)) * 1.0f) / ((float) previewWidth);
            rectsMapped = true;
            for (MaScanResult maScanResult : multiMaScanResult.maScanResults) {
                Rect rect = maScanResult.rect;
                // Rects earlier in the array have already been rewritten when a null one stops the
                // loop.
                if (rect == null) {
                    rectsMapped = false;
                    break;
                }
                int left;
                int top;
                int right;
                int bottom;
                // With the example scales, at 90 degrees the rect (100,200,300,400) becomes left
                // 680, top 121, right 880, bottom 365.
                if (cameraDisplayOrientation == 90) {
                    left = (int) ((previewHeight - rect.bottom) * scaleX);
                    top = (int) (rect.left * scaleY);
                    right = (int) ((previewHeight - rect.top) * scaleX);
                    bottom = (int) (rect.right * scaleY);
                } else {
                    left = (int) (rect.top * scaleX);
                    top = (int) ((previewWidth - rect.right) * scaleY);
                    right = (int) (rect.bottom * scaleX);
                    bottom = (int) ((previewWidth - rect.left) * scaleY);
                }
                // The box is squared around its centre using its longer side. In the example the
                // height of 244 beats the width of 200, so left moves 22 to 658 and right becomes
                // 902. A box that is already square grows 20 pixels on each side instead.
                if (bottom - top > right - left) {
                    left -= (bottom + left - top - right) / 2;
                    right = left + bottom - top;
                } else if (bottom - top < right - left) {
                    top -= (right + top - bottom - left) / 2;
                    bottom = top + right - left;
                } else {
                    left -= 20;
                    right += 20;
                    top -= 20;
                    bottom += 20;
                }
                // Edges are clamped to 0 and to the view size before being written back into the
                // result's own Rect objects.
                if (left < 0) {
                    left = 0;
                }
                rect.left = left;
                if (top < 0) {
                    top = 0;
                }
                rect.top = top;
                if (right > viewWidth) {
                    right = viewWidth;
                }
                rect.right = right;
                if (bottom > viewHeight) {
                    bottom = viewHeight;
                }
                rect.bottom = bottom;
            }
        }
        if (!rectsMapped) {
            ScanRectCleaner.clearRects(multiMaScanResult);
        }
        if (this.owner.scanFragment.topView != null) {
            this.owner.scanFragment.topView.release();
        }
        if (this.owner.scanFragment.topView != null) {
            this.owner.scanFragment.topView.handleScanResult(this.scanResult);
        }
    }
}
