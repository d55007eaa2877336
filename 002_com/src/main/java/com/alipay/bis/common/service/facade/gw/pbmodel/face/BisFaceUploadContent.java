package com.alipay.bis.common.service.facade.gw.pbmodel.face;

import com.squareup.wire.Message;

import okio.ByteString;

import java.util.List;

/**
 * Protobuf form of the images of a face verification.
 */
public final class BisFaceUploadContent extends Message {

    public BisFaceImage panoImage;
    public List<BisFaceImage> aliveImages;
    public List<BisFaceImage> monitorImages;
    public List<BisFaceImage> actionImages;
    public List<ByteString> video;

    public BisFaceUploadContent() {
    }
}
