/*
 * Plain data holder for an image's content string and integer metrics, all starting as empty or
 * zero rather than null.
 */
package com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson;

public class BisFaceImage {

    public String content = "";
    public int    taskidx = 0;
    public int    height = 0;
    public int    width = 0;
    public int    quality = 0;
    public int    rectx = 0;
    public int    recty = 0;
    public String contentSig = "";
}
