/*
 * Turns drag callbacks into PhotoView translations. onDragBegin enters DRAG, onDrag moves the
 * photo only while the state is DRAG, and onDragEnd returns to NONE unless another state has taken
 * over.
 */
package com.alipay.mobile.beehive.photo.view;

final class PhotoViewDragListener implements PhotoView.SimpleDragListener {
    final PhotoView view;

    private PhotoViewDragListener(PhotoView photoView) {
        this.view = photoView;
    }

    /**
     * The byte argument is unused; this delegates to the private constructor.
     */
    PhotoViewDragListener(PhotoView photoView, byte b) {
        this(photoView);
    }

    @Override
    public final void onDrag(float dx, float dy) {
        // 当前不在拖动状态时不处理
        if (this.view.state != PhotoViewState.DRAG) {
            return;
        }
        // 当前图片的边界
        float left = this.view.photoRect.left;
        float top = this.view.photoRect.top;
        float bottom = this.view.photoRect.bottom;
        float right = this.view.photoRect.right;

        // Each axis offset passes through checkTranslage with that axis's view size and the
        // photo's edges on that axis before anything moves.
        float tranX = view.checkTranslage(dx, view.viewWidth, left, right);
        float tranY = view.checkTranslage(dy, view.viewHeight, top, bottom);
        view.postTranslate(tranX, tranY);
    }

    @Override
    public final void onDragBegin() {
        this.view.setState(PhotoViewState.DRAG);
    }

    @Override
    public final void onDragEnd() {
        // A state set by another gesture during the drag is kept.
        if (this.view.state == PhotoViewState.DRAG) {
            this.view.setState(PhotoViewState.NONE);
        }
    }
}
