package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OInstanceRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OInstanceResponse;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OPurchaseRequest;
import com.alipay.mobilecsa.common.service.rpc.pb.voucher.O2OPurchaseResponse;
import com.alipay.mobilecsa.common.service.rpc.request.VoucherTypeRequest;
import com.alipay.mobilecsa.common.service.rpc.request.item.ItemInstanceRequest;
import com.alipay.mobilecsa.common.service.rpc.request.item.ItemPurchaseRequest;
import com.alipay.mobilecsa.common.service.rpc.request.share.IdRequest;
import com.alipay.mobilecsa.common.service.rpc.response.BaseRpcResponse;
import com.alipay.mobilecsa.common.service.rpc.response.item.ItemInstanceResponse;
import com.alipay.mobilecsa.common.service.rpc.response.item.ItemPurchaseResponse;
import com.alipay.mobilecsa.common.service.rpc.response.share.MarketingListResponse;

/**                                                                    
 * 商品服务     
 */                                                                                                                                     
public interface ItemService {

    /**                                                       
     * 份券分页查询                                         
     */
    public MarketingListResponse pageQueryVoucher(
                                                               VoucherTypeRequest itemCategoryListRequest);
    /**                                                       
     * 活动券使用                                         
     */
    public BaseRpcResponse usePass(IdRequest voucherId);

    /**
     * 活动券详情查询                                        
     * */
    public O2OInstanceResponse voucherInstance(O2OInstanceRequest request);

    /**                                                       
     * 券包详情查询                                         
     */
    public ItemInstanceResponse itemInstanceHome(ItemInstanceRequest request);
    
    /**                                                       
     * 活动券抢购                                         
     */
    public O2OPurchaseResponse voucherPurchase(O2OPurchaseRequest request);

    /**                                                       
     * 券包抢购                                         
     */
    public ItemPurchaseResponse itemPurchaseHome(ItemPurchaseRequest request);

}
