/*
 * Describes a mall map by a type string and a raw list of areas, with extInfo for extra values.
 */
package com.alipay.mobilecsa.common.service.rpc.model.merchant;

import com.alipay.mobilecsa.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class MallMap extends ToString implements Serializable {
    public String type;

    public List areas;

    public Map    extInfo;
}
