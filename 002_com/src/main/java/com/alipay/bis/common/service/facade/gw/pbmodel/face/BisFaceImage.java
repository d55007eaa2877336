package com.alipay.bis.common.service.facade.gw.pbmodel.face;

import com.squareup.wire.Message;

import okio.ByteString;

/**
 * Protobuf form of one face image: the bytes, the face rectangle, the task it belongs to and its quality.
 */
public final class BisFaceImage extends Message {

    public ByteString content;
    public Integer taskidx;
    public Integer height;
    public Integer width;
    public Integer quality;
    public Integer rectx;
    public Integer recty;

    public BisFaceImage() {
    }
}
