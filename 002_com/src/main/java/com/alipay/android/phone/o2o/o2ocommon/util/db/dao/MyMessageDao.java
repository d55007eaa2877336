package com.alipay.android.phone.o2o.o2ocommon.util.db.dao;

public interface MyMessageDao {
	public boolean checkIsGood();
}
