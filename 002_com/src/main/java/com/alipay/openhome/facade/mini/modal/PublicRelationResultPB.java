package com.alipay.openhome.facade.mini.modal;

import java.io.Serializable;
import java.util.List;

/**
 * Result of MiniPublicRelationRpcService.queryRelatePublic: the lifestyle accounts related to the
 * mini program.
 */
public class PublicRelationResultPB implements Serializable {
    public boolean success;
    public List<PublicRelationModelPB> publicRelationModelList;
}
