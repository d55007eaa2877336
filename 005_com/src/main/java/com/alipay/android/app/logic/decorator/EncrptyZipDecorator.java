package com.alipay.android.app.logic.decorator;

/**
 * The request layer of encryption of zipped data: data going out is gzipped (as ZipDecorator does)
 * and then encrypted, data coming back decrypted and then ungzipped. Its encryption passes data
 * unchanged, for the reason EncrptyDecorator gives: no caller hands it a key.
 */
public class EncrptyZipDecorator extends ZipDecorator {
    public EncrptyZipDecorator() {
    }

    public EncrptyZipDecorator(BaseDecorator inner) {
        super(inner);
    }
}
