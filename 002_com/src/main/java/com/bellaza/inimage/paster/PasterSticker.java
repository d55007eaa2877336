package com.bellaza.inimage.paster;

import android.graphics.Bitmap;

/**
 * A graphic fixed on the picture that the user does not edit.
 */
public class PasterSticker extends PasterGraphic {

    public PasterSticker(Bitmap bitmap) {
        super(bitmap);
    }
}
