/*
 * Holds the geometry and stroke paint for a square crop frame drawn over a PhotoView, and
 * recomputes the frame from the view's size and the photo's displayed rectangle. updateRect reads
 * PhotoView's viewWidth, viewHeight, photoRect and isInitToMaxSquare, so those must hold current
 * values before it runs. It only fills innerRect, leaving outerRect and center as they are.
 */
package com.alipay.mobile.beehive.photo.view;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;

import com.alipay.mobile.beehive.photo.util.PhotoUtil;

final class CropOverlay {
    PointF center; // 当前的中点
    Paint paint; // 画笔
    int strokeWidth;
    RectF innerRect; // 裁剪区域的矩形坐标
    RectF outerRect; // 裁剪区域的外区域
    int cornerSize; //角的长度
    int lineWidth;
    float maxSize;
    private int padding;
    final PhotoView view;

    public CropOverlay(PhotoView photoView) {
        this.view = photoView;
        this.innerRect = new RectF();
        this.outerRect = new RectF();
        this.center = new PointF();
        this.paint = new Paint();
        this.cornerSize = PhotoUtil.dp2px(this.view.getContext(), 30); // 角的长度
        this.lineWidth = PhotoUtil.dp2px(this.view.getContext(), 4);
        this.padding = PhotoUtil.dp2px(this.view.getContext(), 2);
        // Scales with the corner length; for example, a 30 dp corner gives a size limit of 120 dp
        // in pixels.
        this.maxSize = 4.0F * cornerSize; // 裁剪区域的大小范围
        this.paint.setColor(-1);
        this.paint.setStyle(Paint.Style.STROKE);
    }

    public final void updateRect() {
        // Clamps the frame to whichever is smaller, the view or the photo, on each axis.
        float w = view.viewWidth > this.view.photoRect.width() ? this.view.photoRect.width()
                : this.view.viewWidth;
        float h = view.viewHeight > this.view.photoRect.height() ? this.view.photoRect.height()
                : this.view.viewHeight;
        // 裁剪框边长：铺满时取短边减去边距，否则取短边的三分之二
        float edge;
        if (this.view.isInitToMaxSquare) {
            edge = Math.min(w, h);
            edge -= this.padding;
        } else {
            // Example: view 1080x1920 and photo 1080x810 give w=1080 and h=810, so edge=540,
            // spaceX=270, spaceY=690, and innerRect=(270,690,810,1230).
            edge = Math.min(w, h) * 2.0f;
            edge = edge / 3.0f;
        }
        float spaceY = (view.viewHeight - edge) / 2.0F;
        float spaceX = (view.viewWidth - edge) / 2.0F;
        // 以视图中心为中心的正方形裁剪区域
        innerRect.set(spaceX, spaceY, (view.viewWidth + edge) / 2.0F, (edge + view.viewHeight) / 2.0F);
    }
}
