package com.alipay.android.phone.mobilecommon.multimedia.graphics;

/**
 * Options of a picture taken by a camera view, handed with the capture to the processor that
 * renders and saves it; a null option takes the defaults.
 */
public class APTakePictureOption {
}
