/*
 * Process-wide entry point that fans subscription calls out to per-type managers. A caller passes
 * a bitmask of data types. Each public method walks the eleven bits from 1 to 1024, asks the
 * shared factory for that bit's manager and forwards the call. Bits with no manager are skipped. A
 * single symbol is wrapped into a one-element list and takes the batch path.
 */
package com.belrovia.wealth.qengine.api;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;
import com.belrovia.wealth.qengine.core.request.helper.QEngineSyncHelper;
import com.belrovia.wealth.qengine.core.request.listener.QEngineDataCallback;
import com.belrovia.wealth.qengine.logic.config.QEngineRPCSwitch;
import com.belrovia.wealth.qengine.logic.manager.base.QEngineBaseManager;
import com.belrovia.wealth.qengine.logic.monitor.QEngineLogger;

import java.util.ArrayList;
import java.util.List;

public class QEngineServer {

    /**
     * Volatile, so the double-checked locking in getInstance never hands out a partly constructed
     * instance.
     */
    private static volatile QEngineServer mQEngineServer;
    private QEngineManagerFactory mQEngineManagerFactory = new QEngineManagerFactory();

    private QEngineServer() {
    }

    public static QEngineServer getInstance() {
        if (mQEngineServer == null) {
            synchronized (QEngineServer.class) {
                if (mQEngineServer == null) {
                    mQEngineServer = new QEngineServer();
                }
            }
        }
        return mQEngineServer;
    }

    public void forceSaveAllData(boolean isForce, int dataType) {
        // Example: dataType 6 has bits 2 and 4 set, so the snapshot-ext and quotation managers
        // save. Bit 1 and bits such as 16 get no manager and are skipped.
        for (int type = 1; type < 2048; type <<= 1) {
            if ((dataType & type) != 0) {
                QEngineBaseManager qEngineManager = mQEngineManagerFactory.getQEngineManager(type);
                if (qEngineManager != null) {
                    qEngineManager.forceSaveAll(isForce);
                }
            }
        }
    }

    public void registerData(String prefix, String code, QEngineSingleStrategy singleStrategy,
        QEngineDataCallback callback) {
        // Only the prefix, strategy and callback are checked, and code is passed on unchecked. An
        // empty prefix makes the call do nothing.
        if (!TextUtils.isEmpty(prefix) && singleStrategy != null && callback != null) {
            List symbolList = new ArrayList();
            symbolList.add(prefix);
            registerBatchData(symbolList, code, singleStrategy, callback);
        }
    }

    public void registerBatchData(List symbolList, String code, QEngineSingleStrategy singleStrategy, QEngineDataCallback callback) {
        if (symbolList != null && !symbolList.isEmpty()) {
            if (singleStrategy != null && callback != null) {
                // The return value of this call is not used.
                QEngineRPCSwitch.getInstance().getRPCUpdateTime();
                LoggerFactory.getTraceLogger().info("QEngineServer_regist:" ,  "注册数据:symbolList:"
                        + symbolList.toString() + ",tag:" + code + ",dataType:" + singleStrategy.getDataType());
                // The same symbol list, tag and callback are registered with every manager whose
                // bit is set in the strategy's data type, so one callback can receive several
                // kinds of data.
                for (int dataType = 1; dataType < 2048; dataType <<= 1) {
                    if ((singleStrategy.getDataType() & dataType) != 0) {
                    	QEngineBaseManager qEngineManager = mQEngineManagerFactory.getQEngineManager(dataType);
                        if (qEngineManager != null) {
                            qEngineManager.register(symbolList, code, singleStrategy, callback);
                            LoggerFactory.getTraceLogger().info("QEngineServer", "registerBatchData:::" + dataType + ",symbolList:" + symbolList.toString());
                        }
                    }
                }
            }
        } 
    }

    public void unRegisterAll() {
        mQEngineManagerFactory.unRegisterAll();
        QEngineSyncHelper.getInstance().unRegisterAll();
    }

    public void unRegisterBatchData(String tag, int dataType) {
        LoggerFactory.getTraceLogger().info("QEngineServer_regist:",  "取消注册:tag:" + tag + ",dataType:" + dataType);
        for (int type = 1; type < 2048; type = type << 1) {
            if ((dataType & type) != 0) {
                QEngineBaseManager qEngineManager = mQEngineManagerFactory.getQEngineManager(type);
                if (qEngineManager != null) {
                    // Each manager is forced to save before the tag is unregistered from it.
                    qEngineManager.forceSaveAll(true);
                    qEngineManager.unRegister(tag);
                    // The logged type string comes from the whole dataType mask, not from the bit
                    // being handled. A mask with several matched bits therefore writes the same
                    // entry once per manager.
                    QEngineLogger.logBehave("RPC_LOOP_UNRIGISTER",
                    		QEngineLogger.getDataTypeStr(dataType), tag);
                }
            }
        }
    }

    public void unRegisterData(String tag, int dataType) {
        // Delegates unchanged, so single and batch registrations are removed by tag in the same
        // way.
        unRegisterBatchData(tag, dataType);
    }
}
