/*
 * Keeps one MessageBoxDao per appType in a static map and hands the same instance to every caller
 * asking for that appType. On the first request for an appType it builds a MessageBoxDaoImpl and
 * sets the app type on it before storing it.
 */
package com.alipay.android.phone.messageboxstatic.biz.dao;

import com.alipay.mobile.common.logging.api.LoggerFactory;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MsgDaoFactory {
    /**
     * The map is static, so DAOs are shared even between factories made with the public
     * constructor.
     */
    private static Map<String, MessageBoxDao> appDaoMap = new ConcurrentHashMap(2);
    private static MsgDaoFactory msgDaoFactory;

    /**
     * Lazy singleton, created under the class lock so only one factory instance is assigned.
     */
    public static MsgDaoFactory getInstance() {
        MsgDaoFactory factory;
        synchronized(MsgDaoFactory.class) {
            if(MsgDaoFactory.msgDaoFactory == null) {
                MsgDaoFactory.msgDaoFactory = new MsgDaoFactory();
            }
            factory = MsgDaoFactory.msgDaoFactory;
        }
        return factory;
    }

    public MsgDaoFactory() {
    }

    public MessageBoxDao getMsgDaoByApptype(String appType) {
        // The check and the put run under the class lock, so two threads cannot create two DAOs
        // for one appType. ConcurrentHashMap rejects null keys, so a null appType throws.
        synchronized(MsgDaoFactory.class) {
            if(MsgDaoFactory.appDaoMap.get(appType) == null) {
                LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.dao.MsgDaoFactory", "未获取到appType对应的Dao，进行创建，appType = " + appType);
                MessageBoxDaoImpl messageBoxDaoImpl = new MessageBoxDaoImpl();
                messageBoxDaoImpl.setAppType(appType);
                Map<String, MessageBoxDao> daoMap = MsgDaoFactory.appDaoMap;
                daoMap.put(appType, ((MessageBoxDao)messageBoxDaoImpl));
            }
        }
        LoggerFactory.getTraceLogger().info("com.alipay.android.phone.messageboxstatic.biz.dao.MsgDaoFactory", "appDaoMap = " + MsgDaoFactory.appDaoMap);
        // The entry was either stored above or already present, so this read returns the DAO for
        // appType.
        return MsgDaoFactory.appDaoMap.get(appType);
    }
}
