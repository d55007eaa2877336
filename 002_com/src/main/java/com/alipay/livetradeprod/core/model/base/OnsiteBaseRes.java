/*
 * Common result fields shared by several response models; subclasses inherit them, and the two
 * boolean flags stay false until set.
 */
package com.alipay.livetradeprod.core.model.base;

import com.alipay.livetradeprod.core.model.ToString;

import java.io.Serializable;

public class OnsiteBaseRes extends ToString implements Serializable {
    public boolean success;
    public boolean queryOrNo;
    public String resultCode;
    public String resultDes;
}
