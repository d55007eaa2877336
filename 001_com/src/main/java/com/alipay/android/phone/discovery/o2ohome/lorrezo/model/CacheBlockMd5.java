/*
 * Serializable holder that maps string keys to BlockDetailInfo entries; the map starts empty and
 * non-null.
 */
package com.alipay.android.phone.discovery.o2ohome.lorrezo.model;

import com.alipay.mobilecsa.common.service.rpc.model.homepage.BlockDetailInfo;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

/**
 * 首页导航缓存的每个模块的Md5
 */
public class CacheBlockMd5 implements Serializable{
    public Map<String,BlockDetailInfo> mBlocks =new HashMap<>();
}
