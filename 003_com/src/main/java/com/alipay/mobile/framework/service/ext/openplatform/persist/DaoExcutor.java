package com.alipay.mobile.framework.service.ext.openplatform.persist;

/**
 * One piece of work on the open platform database; DaoTemplate runs it against the shared
 * AppDbHelper and hands back what it returns.
 */
public interface DaoExcutor<T> {

    T excute(AppDbHelper dbHelper) throws Exception;
}
