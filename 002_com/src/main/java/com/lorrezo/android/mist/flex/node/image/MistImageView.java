package com.lorrezo.android.mist.flex.node.image;

import android.content.Context;
import android.widget.ImageView;

/**
 * The view of an image node.
 */
public class MistImageView extends ImageView {

    public MistImageView(Context context) {
        super(context);
    }
}
