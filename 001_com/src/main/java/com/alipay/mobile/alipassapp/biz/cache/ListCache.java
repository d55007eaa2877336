package com.alipay.mobile.alipassapp.biz.cache;

import com.alipay.android.hackbyte.ClassVerifier;

public interface ListCache<RESULT,T>{

    // keeps a reference to ClassVerifier in the interface's initializer
    Class PRELOAD_CLASS = Boolean.TRUE ? String.class : ClassVerifier.class;

    RESULT getList();

    boolean saveList(RESULT list);

    boolean deleteListPass(String passId);

    boolean updateListPassStatus(String passId, String status);


    RESULT readAndMarkRead();
}
