/*
 * Mutable holder for a PhotoView drag: the last pointer coordinates, the listener to notify, and
 * an enabled flag that starts out true.
 */
package com.alipay.mobile.beehive.photo.view;

/**
 * 把拖动时的位置信息和状态保存在此
 */
final class DragState {
    float lastX; // 上一次拖动的x坐标
    float lastY; // 上一次拖动的y坐标
    PhotoView.SimpleDragListener listener; // 拖动监听器
    boolean enabled; // 是否允许拖动
    final PhotoView view;

    public DragState(PhotoView photoView, PhotoView.SimpleDragListener dragListener) {
        this.view = photoView;
        this.enabled = true;
        this.listener = dragListener;
    }
}
