package com.alipay.android.phone.video;

import android.view.ViewGroup;
import android.widget.TextView;

/**
 * The text view a SceneLoader draws node texts with, and the container it is attached to (hidden)
 * so it takes the container's context and theme.
 */
final class VideoViewHolder {
    final SceneLoader owner;
    final ViewGroup container;
    TextView textView;

    VideoViewHolder(SceneLoader owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }
}
