/*
 * Captures the generic type List<EggConfigPB> so fastjson can parse the stored config JSON into
 * typed entries; EggMgr passes itself in.
 */
package com.alipay.mobile.egg.chatapp;

import com.alibaba.fastjson.TypeReference;
import com.alipay.mobilechat.biz.outservice.rpc.pb.EggConfigPB;
import java.util.List;

/**
 * fastjson 解析彩蛋配置列表所用的类型引用
 */
final class EggConfigListType extends TypeReference<List<EggConfigPB>> {

    final EggMgr eggMgr;

    EggConfigListType(EggMgr eggMgr) {
        super();
        this.eggMgr = eggMgr;
    }

}
