package com.alipay.mobile.socialcommonsdk.bizdata;

import com.alipay.mobile.personalbase.db.EncryptOrmliteSqliteOpenHelper;

/**
 * dao层的操作接口基类
 */
public interface DaoOpBaseExt{
	/**
	 * 得到底层数据库helper
	 * @return
	 */
	public  EncryptOrmliteSqliteOpenHelper getDbHelper();
}
