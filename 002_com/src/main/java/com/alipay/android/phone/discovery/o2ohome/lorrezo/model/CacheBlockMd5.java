/*
 * Serializable map of block keys to MD5 strings; its ConcurrentHashMap rejects null keys and
 * values.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import java.io.Serializable;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class CacheBlockMd5 implements Serializable{

    //key=blockId#categoryId value=md5
    public Map mBlocks = new ConcurrentHashMap();
}
