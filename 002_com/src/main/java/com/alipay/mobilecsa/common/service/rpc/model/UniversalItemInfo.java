/*
 * Serializable item made of a type, a name and an ordered list of BlockInfoResp blocks that form
 * its content.
 */
package com.alipay.mobilecsa.common.service.rpc.model;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class UniversalItemInfo extends ToString implements Serializable {
    public String               type;
    public String               name;
    public List<BlockInfoResp>  blockList;
}
