/*
 * Drives an inertial fling of a PhotoView's image. The constructor switches the view to FLING and
 * starts a CompactScroller at the photo's top-left corner, bounded so that on each axis where the
 * image is larger than the view, its edges cannot move inside the view. Each run moves the photo
 * by the scroller's step and reposts itself. When the scroller finishes, it restores NONE only if
 * the state is still FLING, then drops the scroller, which PhotoGestureListener checks before it
 * replaces a fling.
 */
package com.alipay.mobile.beehive.photo.view;

import com.alipay.mobile.beehive.photo.util.CompactScroller;

/**
 * 用来处理图片快速滑动,具有惯性
 * 
 */
final class FlingRunnable implements Runnable {
    private int lastX; // 上次滑动的x坐标
    private int lastY; // 上次滑动的y坐标
    CompactScroller scroller; // 快速移动辅助实现类
    final PhotoView view;

    FlingRunnable(PhotoView photoView, int velocityX, int velocityY) {
        view = photoView;
        this.view.setState(PhotoViewState.FLING);
        scroller = new CompactScroller(this.view.getContext());
        int startX = (int) this.view.photoRect.left;
        int startY = (int) this.view.photoRect.top;
        float imageWidth = this.view.photoRect.width();
        float imageHeight = this.view.photoRect.height();
        int minX = startX;
        int maxX = startX;
        int minY = startY;
        int maxY = startY;
        // 如果图片宽度大于视图，这里设置边界值，否则图片在这个方向上不会移动
        if (imageWidth > this.view.viewWidth) {
            // Example: view width 1080 and image width 1620 give minX=-540 and maxX=0, so the
            // right edge never moves inside the view. On an axis where the image fits, min equals
            // max equals start, so nothing moves along it.
            minX = this.view.viewWidth - (int) imageWidth;
            maxX = 0;
        }
        // 如果图片高度大于视图，这里设置边界值，否则图片在这个方向上不会移动
        if (imageHeight > this.view.viewHeight) {
            minY = this.view.viewHeight - (int) imageHeight;
            maxY = 0;
        }
        this.scroller.fling(startX, startY, velocityX, velocityY, minX, maxX, minY, maxY, 1, 1);
        // The last position is seeded with the start point, so the first run translates only by
        // the scroller's first step.
        this.lastX = startX;
        this.lastY = startY;
    }

    public final void run() {
        if (scroller != null && !scroller.isFinished() && scroller.computeScrollOffset()) {
            // fling时候的当前位置
            int x = scroller.getCurrX();
            int y = scroller.getCurrY();

            // postTranslate takes relative offsets, so absolute scroller positions are turned into
            // deltas; e.g. 100 to 85 gives dx=-15.
            int dx = x - lastX;
            int dy = y - lastY;
            lastX = x;
            lastY = y;
            view.postTranslate(dx, dy);
            // 在下一个动画帧继续
            view.postAnimation(this);
        } else {
            // The check keeps a state set by another gesture from being overwritten when the fling
            // ends.
            if (this.view.state == PhotoViewState.FLING) {
                this.view.setState(PhotoViewState.NONE);
            }
            scroller = null;
        }
    }
}
