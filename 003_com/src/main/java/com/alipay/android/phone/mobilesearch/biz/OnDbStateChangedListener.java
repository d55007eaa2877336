/*
 * Callback pair that SqliteDbModel fires, passing itself, after it records a database open or
 * close.
 */
package com.alipay.android.phone.mobilesearch.biz;

import com.alipay.android.phone.mobilesearch.model.SqliteDbModel;

public interface OnDbStateChangedListener {

    /**
     * 数据库打开事件调用
     * 
     * @param dbModel
     */
    public void onDbOpening(SqliteDbModel dbModel);

    /**
     * 数据库关闭事件调用
     * 
     * @param dbModel
     */
    public void onDbClosing(SqliteDbModel dbModel);
}
