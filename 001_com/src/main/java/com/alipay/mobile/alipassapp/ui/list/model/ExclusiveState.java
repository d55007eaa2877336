/*
 * Serializable record of exclusive-info state: a presence flag, a message and the exclusive-info
 * entries, all public.
 */
package com.alipay.mobile.alipassapp.ui.list.model;

import com.alipay.kabaoprod.biz.mwallet.pass.model.pb.ExclusiveInfoDTO;

import java.io.Serializable;
import java.util.List;

public final class ExclusiveState implements Serializable {
    public boolean hasExclusive;
    public String message;
    public List<ExclusiveInfoDTO> exclusiveInfos;
}
