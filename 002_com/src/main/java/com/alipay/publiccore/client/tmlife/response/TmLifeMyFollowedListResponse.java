/*
 * Response for the followed-account query. It starts unsuccessful, with code 0 and an empty datas
 * list.
 */
package com.alipay.publiccore.client.tmlife.response;

import java.util.ArrayList;
import java.util.List;

/**
 * 云中城查询我关注的公共号响应
 */
public class TmLifeMyFollowedListResponse {

    /**
     * 返回码
     */
    public int resultCode = 0;
    /**
     * 描述信息
     */
    public String resultMsg;
    /**
     * 是否成功
     */
    public boolean success = false;
    /**
     * 云中城关注的公共号集合
     */
    public List datas = new ArrayList<TmLifeMyFollowedAppInfo>();
    /**
     * The no-argument constructor leaves every field at its declared default.
     */
    public TmLifeMyFollowedListResponse() {
    }
}
