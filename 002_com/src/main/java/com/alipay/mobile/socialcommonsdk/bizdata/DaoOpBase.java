package com.alipay.mobile.socialcommonsdk.bizdata;

/**
 * dao层的操作接口基类
 */
public interface DaoOpBase{


	/**
	 * 初始化dao实例对象,确保这个为true,其他方法才能使用
	 * @return
	 */
	public boolean checkIsGood();
}
