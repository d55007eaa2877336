package com.alipay.mobilecsa.common.service.rpc.service;

import com.alipay.mobilecsa.common.service.rpc.request.craftsman.CraftsmanListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.craftsman.CraftsmanQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.craftsman.CraftsmanVideoListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.request.craftsman.CraftsmanWorksListQueryRequest;
import com.alipay.mobilecsa.common.service.rpc.response.craftsman.CraftsmanListQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.craftsman.CraftsmanQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.craftsman.CraftsmanVideoListQueryResponse;
import com.alipay.mobilecsa.common.service.rpc.response.craftsman.CraftsmanWorksListQueryResponse;

/**                                                     
* 工匠服务								
*/
public interface CraftsmanService {

   /**                                                     
    * 工匠作品列表						
    */
   public CraftsmanWorksListQueryResponse queryCraftsmanWorksList(
                                                                  CraftsmanWorksListQueryRequest request);

   /**                                                     
    * 简易工匠列表
   */
   public CraftsmanListQueryResponse querySimpleCraftsmanList(CraftsmanListQueryRequest request);

   /**                                                     
    * 工匠视频列表						
    */
   public CraftsmanVideoListQueryResponse queryCraftsmanVideoList(
                                                                  CraftsmanVideoListQueryRequest request);

   /**                                                     
    * 工匠列表						
    */
   public CraftsmanListQueryResponse queryCraftsmanList(CraftsmanListQueryRequest request);

   /**                                                     
    * 工匠详情						
    */
   public CraftsmanQueryResponse queryCraftsman(CraftsmanQueryRequest request);
}
