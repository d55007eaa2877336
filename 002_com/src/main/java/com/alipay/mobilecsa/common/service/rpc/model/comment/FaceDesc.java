/*
 * Serializable pairing of an integer face count with a text description of that rating level.
 */
package com.alipay.mobilecsa.common.service.rpc.model.comment;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;

public class FaceDesc extends ToString implements Serializable {
    public int                  face;                    // 笑脸数量
    public String               desc;                    // 描述
}
