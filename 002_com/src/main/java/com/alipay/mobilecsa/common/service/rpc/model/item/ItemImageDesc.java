/*
 * Groups an item's image section as public fields; hasMore defaults to false, and the raw lists
 * leave their element types to whoever fills them.
 */
package com.alipay.mobilecsa.common.service.rpc.model.item;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class ItemImageDesc extends ToString implements Serializable {

    //标题
    public String             title;

    //图片列表
    public List               imageList;

    //描述文案
    public List               imageTextDescList;

    //更多图片的链接
    public String             jumpUrl;

    //是否需要分页显示
    public boolean            hasMore;
}
