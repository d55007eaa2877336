/*
 * Abstract framework service for registering and removing IMsgInfoObservable observers and for
 * exposing them as a set.
 */
package com.alipay.android.phone.messageboxstatic.api;

import com.alipay.mobile.framework.service.ext.ExternalService;

import java.util.Set;

/**
 * @ClassName: MsginfoObservableService 
 * @Description: 管理消息信息观察者的service
 *
 */
public abstract class MsginfoObservableService extends ExternalService {
    public abstract void addObserver(IMsgInfoObservable observer);

    public abstract void deleteObserver(IMsgInfoObservable observer);

    /**
     * The set is a raw type, so callers cast its elements.
     */
    public abstract Set getObservableSet();

}
