/*
 * Declares the remote coupon operations a client can call. They fall into three groups: queries
 * that return coupon lists, notices, detail, ad data or a red-point count; calls that change
 * message state by marking it read or ignored; and a batch call that marks red points read. Every
 * method carries login and signature-check annotations and its own operation-type string.
 * getUserCouponList and getUserCouponMsgList take the same request type, so one request object can
 * feed both queries. Ids cross the interface as plain strings or lists of strings.
 */
package com.alipay.mobilepromo.biz.service.coupon;

import com.alipay.mobile.framework.service.annotation.OperationType;
import com.alipay.mobile.framework.service.annotation.SignCheck;
import com.alipay.mobile.framework.service.ext.annotation.CheckLogin;
import com.alipay.mobilepromo.common.service.facade.coupon.req.CouponListReq;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponAdResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponDetailResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponListResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponMsgListResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponMsgResult;
import com.alipay.mobilepromo.common.service.facade.coupon.result.CouponRedPointResult;

import java.util.List;

public interface NewCouponService {

    /**
     * Запросить список купонов для текущего пользователя
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.query.list")
    public CouponListResult getUserCouponList(CouponListReq request);

    /**
     * Запросить детали купона
     * @param couponId
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.query.detail")
    public CouponDetailResult queryCouponDetailById(String couponId);

    /**
     * Запросить рекламную информацию купона
     * @param couponIdList
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.query.queryCouponAd")
    public CouponAdResult  queryCouponAd(List<String> couponIdList);

    /**
     * Отметить как прочитанный
     * @param bizMsgId
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.markNewRead")
    public CouponMsgResult markNewRead(String bizMsgId);
    
    /**
     * Takes the same business message id as markNewRead and returns the same result type. Only the
     * operation type differs, so the caller chooses between marking read and ignoring by which
     * method it calls.
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.ignoreMsg")
    public CouponMsgResult ignoreMsg(String bizMsgId);


    /**
     * Запросить информацию об уведомлении купона
     * @param request
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.query.msgList")
    public CouponMsgListResult getUserCouponMsgList(CouponListReq request);

    /**
     * Запросить количество красных точек купона
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.query.redPointCount")
    public CouponRedPointResult queryCouponRedPointCount();

    /**
     * Отметить, является ли красная точка прочитанной
     * @param bizIdList
     * @return
     */
    @CheckLogin
    @SignCheck
    @OperationType("alipay.mobilepromo.newCoupon.markRedPointRead")
    public CouponMsgResult markRedPointRead(List<String> bizIdList);

}
