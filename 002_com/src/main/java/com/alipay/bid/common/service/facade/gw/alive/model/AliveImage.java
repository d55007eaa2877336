package com.alipay.bid.common.service.facade.gw.alive.model;

/**
 * One image of a liveness check, with the quality and rectangle of the face in it.
 */
public class AliveImage {
    public String aliveImg;
    public String aliveImgFaceQuality;
    public String aliveImgFaceRectHeight;
    public String aliveImgFaceRectWidth;
    public String aliveImgFaceRectX;
    public String aliveImgFaceRectY;
}
