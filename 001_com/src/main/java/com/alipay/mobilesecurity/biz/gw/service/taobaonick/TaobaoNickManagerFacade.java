/*
 * Declares two gateway calls for syncing a Taobao nickname. One takes no argument and returns
 * TaobaoNickQueryRes; the other takes a TaobaoNickH5UrlQueryReq and returns the result for the H5
 * binding page. Both carry @SignCheck as well as @OperationType. The three result codes are
 * Strings, so they must be compared with equals, not with == or as numbers.
 */
package com.alipay.mobilesecurity.biz.gw.service.taobaonick;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobilesecurity.core.model.taobaonick.TaobaoNickH5UrlQueryReq;
import com.alipay.mobilesecurity.core.model.taobaonick.TaobaoNickH5UrlQueryRes;
import com.alipay.mobilesecurity.core.model.taobaonick.TaobaoNickQueryRes;

/**
 * 同步淘宝昵称服务的接口
 */
public interface TaobaoNickManagerFacade {
    public static final String CODE_UNSET_NICKNAME = "612";     //当前淘宝用户未设置昵称
    public static final String CODE_NICKNAME_CANT_SET = "613";  //当前账号在淘宝已有昵称，不能设置为新昵称
    public static final String CODE_BIND_PHONE = "614";        //需要去绑定


    /**
     * 查询淘宝昵称
     *
     * @return 返回查询结果
     */
    @OperationType("alipay.mobile.security.taobaonick.queryTaobaoNick")
    @SignCheck
    TaobaoNickQueryRes queryTaobaoNick();


    /**
     * 获取支付宝绑定淘宝页面的H5
     */
    @OperationType("alipay.mobile.security.taobaonick.queryTaobaoNickH5Url")
    @SignCheck
    TaobaoNickH5UrlQueryRes queryTaobaoNickH5Url(TaobaoNickH5UrlQueryReq req);

}
