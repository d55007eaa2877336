package com.alipay.mobile.beehive.photo.data;

import com.alipay.mobile.beehive.rpc.RpcRunnable;

/**
 * 远程图片列表的一次请求，结果是一页图片和下一页的游标
 */
public abstract class PhotoRpcRunnable implements RpcRunnable<PhotoResult> {
    @Override
    public abstract PhotoResult execute(Object... params);
}
