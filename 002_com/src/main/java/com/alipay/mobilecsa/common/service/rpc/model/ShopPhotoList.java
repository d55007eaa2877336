/*
 * Serializable holder wrapping a single raw List named shopPhotoList.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import java.io.Serializable;
import java.util.List;

public class ShopPhotoList implements Serializable {
    public List shopPhotoList;
}
