/*
 * Empty base class extended by Block, DishPractice, BaseShopInfo, BaseRpcRequest and
 * BaseRpcResponse.
 */
package com.alipay.kbshopdetail.facade.model;

public class ToString {

}
