package com.alipay.mobile.beehive.photo.view;

/**
 * PhotoView当前正在进行的操作
 */
enum PhotoViewState {
    NONE,
    SCALE,
    DRAG,
    FLING,
    TRANSLATE
}
