/*
 * Reply carrying ppContactList, a list of PPContactUserVO entries. The list stays null unless it
 * is set, so check it before iterating.
 */
package com.alipay.mobileprod.biz.peerpaycore.dto;

import com.alipay.mobileprod.biz.peerpaycore.vo.PPContactUserVO;
import com.alipay.mobileprod.core.model.BaseRespVO;

import java.io.Serializable;
import java.util.List;

public class GetPPContactListResp extends BaseRespVO implements Serializable {
    public List<PPContactUserVO> ppContactList;
}
