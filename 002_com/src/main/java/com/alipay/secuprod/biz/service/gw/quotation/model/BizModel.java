/*
 * Carries bizId and modelKey strings, a show flag that is false unless set, and a name/value
 * string pair.
 */
package com.alipay.secuprod.biz.service.gw.quotation.model;

import com.alipay.secuprod.common.service.facade.util.ToString;

import java.io.Serializable;

public class BizModel extends ToString implements Serializable {

    public String bizId;
    public String modelKey;

    public boolean show;
    public String  name;   //模块中其它业务，例如：沪港通、深港通是否开市
    public String  value;

}
