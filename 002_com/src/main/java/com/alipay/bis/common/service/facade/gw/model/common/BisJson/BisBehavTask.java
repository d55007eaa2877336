/*
 * Plain data holder whose public fields start as empty strings or zero rather than null.
 */
package com.alipay.bis.common.service.facade.gw.model.common.BisJson;

public class BisBehavTask {

    public String  idx = "";
    public int     dur = 0;
    public int     quality = 0;
    public String extInfo = "";

    public String name = "";

}
