/*
 * Serializable holder of one shop photo with its image fields, counts, tags and related photos.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class ShopPhoto extends ToString implements Serializable {
    public String authorDesc;
    public String digest;
    /**
     * imageCount and likeCount are primitive ints, so unset values read 0; the List fields are
     * raw.
     */
    public int imageCount;
    public List imageTagList;
    public String imgDesc;
    public String imgId;
    public String imgName;
    public String imgType;
    public String imgUrl;
    public int likeCount;
    public String price;
    public String shopId;
    public List shopPhotoSuit;
    public String src;
    public List textTagList;
    public String type;
}
