package com.alipay.pushcore.biz.service.impl.rpc.model;

import java.io.Serializable;
import java.util.List;

/**
 * Switch values by name, as a list of entries.
 */
public class MapStringInt32 implements Serializable {

    public List<EntryStringInt32> entries;
}
