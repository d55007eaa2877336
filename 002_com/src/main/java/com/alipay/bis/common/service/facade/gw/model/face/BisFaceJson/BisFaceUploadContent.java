/*
 * Groups one image with three raw Lists whose element type is unchecked; every field starts null.
 */
package com.alipay.bis.common.service.facade.gw.model.face.BisFaceJson;

import java.util.List;

public class BisFaceUploadContent {

    public BisFaceImage panoImage;
    public List aliveImages;
    public List monitorImages;
    public List actionImages;
}
