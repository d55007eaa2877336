/*
 * Holds the engine's numeric codes and a few small helpers that translate between them. Data-type
 * codes are single bits meant to be ORed into one mask. convertRpcDataTypeToSyncDataType turns
 * such a mask into a comma list of subscription names, and convertSyncDataTypeToRpcDataType maps
 * one name back. The isRefreshTypeIs* helpers test a strategy's refresh or enduring type against
 * the flag constants. The remaining helpers parse floats, split pipe-separated pairs and join
 * symbol lists with '#'.
 */
package com.belrovia.wealth.qengine.core.utils;

import android.text.TextUtils;

import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.belrovia.wealth.qengine.api.strategy.QEngineSingleStrategy;

import java.util.List;

public class QEngineConstants {

    // 快照
    public static final int QENGINE_DATATYPE_SNAPSHOT					= 0x0000001;
    // 快照扩展
    public static final int QENGINE_DATATYPE_SNAPSHOTEXT				= 0x0000002;
    // 基础信息
    public static final int QENGINE_DATATYPE_SECUINFO					= 0x0000400;
    //报价
    public static final int QENGINE_DATATYPE_QUOTATION                  = 0x0000004;
    //买卖档位行情
    public static final int QENGINE_DATATYPE_BIDASKLEVEL                = 0x0000008;

    /** 周 K*/
    public static final int QENGINE_DATATYPE_CANDLESTICKS_WEEK_K        =0x0000010;
    /** 日 K*/
    public static final int QENGINE_DATATYPE_CANDLESTICKS_DAY_K        = 0x0000020;
    /** 月 K*/
    public static final int QENGINE_DATATYPE_CANDLESTICKS_MONTH_K      =0x0000040;


    /**
     * Each QENGINE_DATATYPE_* value is a distinct single bit, from 0x1 up to 0x800. They can be
     * combined with | into one mask and each one tested back out with &.
     */
    public static final int QENGINE_DATATYPE_INTRADAY					= 0x00000080;
    public static final int QENGINE_DATATYPE_TICKS                      = 0x0000100;
    /** 指标线*/
    public static final int QENGINE_DATATYPE_INDICATORLINE              = 0x0000200;
    /**
     * This is the highest bit used among the data-type codes.
     */
    public static final int QENGINE_DATATYPE_LASTTYPE					= 0x00000800; //最后的类型

    // 数据存储类型
    public static final int QENGINE_DATASTORE_SNAPSHOT					= 1;
    /**
     * Data-store codes are plain sequential numbers, not bits, so ORing them does not keep them
     * apart: SNAPSHOT | SECUINFO is 1 | 2 = 3, which equals SNAPSHOTEXT.
     */
    public static final int QENGINE_DATASTORE_SECUINFO					= 2;
    public static final int QENGINE_DATASTORE_SNAPSHOTEXT				= 3;
    public static final int QENGINE_DATASTORE_BIDASKLEVEL               = 4;
    public static final int QENGINE_DATASTORE_CANDLESTICK               = 5; //包含了K线
    public static final int QENGINE_DATASTORE_INDICATORLINE             = 6;
    public static final int QENGINE_DATASTORE_INTRADAY                  = 7;
    public static final int QENGINE_DATASTORE_TICKS                     = 7;

    /**
     * These update flags are bits. LOADCACHE, PRE, NEXT and REPLACELAST carry the same values as
     * the matching QENGINE_REFRESHTYPE_* flags, so isRefreshTypeIsIncrement can test a strategy's
     * refresh type against the QEUPDATE_* set directly.
     */
    public static final int QEUPDATE_PRE 			   					= 0x0000008;// 往前更新
    public static final int QEUPDATE_NEXT			 					= 0x0000010;// 向后更新
    public static final int QEUPDATE_INCREMENT		 					= 0x0000004;// 增量更新
    public static final int QEUPDATE_REFRESH_INCREMENT 					= 0x0000040;// 增量更新(主动请求)
    public static final int QEUPDATE_REFRESH     		 	    		= 0x0000002;
    public static final int QEUPDATE_LOADCACHE     						= 0x0000001;
    public static final int QEUPDATE_REPLACELAST     					= 0x0000020;



    //-------------STRATEGY_REFRESHTYPE的几个种类的定义-----------------
    /** 加载缓存*/
    public static final int QENGINE_REFRESHTYPE_LOADCACHE				= 0x0000001;

    /** 同步刷新*/
    public static final int QENGINE_REFRESHTYPE_SYNC					= 0x0000004;

    /** (主动 前) */
    public static final int QENGINE_REFRESHTYPE_PREPAGE					= 0x0000008;

    /** (主动 后) */
    public static final int QENGINE_REFRESHTYPE_NEXTPAGE				= 0x0000010;

    /** 替换最后一条*/
    public static final int QENGINE_REFRESHTYPE_REPLACE_LAST			= 0x0000020;

    /** 只发一次, 指单次数据的获取*/
    public static final int QENGINE_REFRESHTYPE_ONCE					= 0x0000080;

    public static final String RPC_ONFAIL_CODE_TIPS       				= "-123456";
    public static final String RPC_ONFAIL_DESC_TIPS       				= "onFail";



    /**
     * The style values are enumerated numbers, not bits; SOURCE is 0, so it cannot be detected
     * with a bitwise & test.
     */
    public static final int QENGINE_DATA_SOURCE_STYLE                          =0;
    // 数据style FORMAT_STYLE ALL_STYLE
    public static final int QENGINE_DATA_FORMAT_STYLE                          =1;
    public static final int QENGINE_DATA_ALL_STYLE                          =2;
    // symbolList连接时候的“#”分隔符
    public static final String SPLIT_STR_BETWEEN_SYMBOLLIST = "#";

    // 同步接口的数据类型
    public static final String QENGINE_DATATYPE_SYNC_TICK = "tick";

    /**
     * Only qs, qd and bal map back to an RPC data type in convertSyncDataTypeToRpcDataType; tick
     * is produced only in the outgoing direction.
     */
    public static final String QENGINE_DATATYPE_SYNC_QS = "qs";
    public static final String QENGINE_DATATYPE_SYNC_QD = "qd";
    public static final String QENGINE_DATATYPE_SYNC_BAL = "bal";

    /**
     * Names always come out in the fixed order qd, bal, tick, whatever the order the bits were set
     * in. A mask with none of those three bits gives "".
     */
    public static String convertRpcDataTypeToSyncDataType(int datatype){
        StringBuilder dataTypeStr = new StringBuilder("");
        if((datatype & QEngineConstants.QENGINE_DATATYPE_QUOTATION) != 0){
            dataTypeStr.append(QENGINE_DATATYPE_SYNC_QD + ",");
        }
        if((datatype & QEngineConstants.QENGINE_DATATYPE_BIDASKLEVEL) != 0){
            dataTypeStr.append(QENGINE_DATATYPE_SYNC_BAL + ",");
        }
        if((datatype & QEngineConstants.QENGINE_DATATYPE_TICKS) != 0){
            dataTypeStr.append(QENGINE_DATATYPE_SYNC_TICK + ",");
        }

        String str = dataTypeStr.toString();
        // Every appended name ends with a comma, so one trailing character is cut. For QUOTATION |
        // TICKS = 0x104 the builder holds "qd,tick," and the method returns "qd,tick".
        if (!TextUtils.isEmpty(str)) {
            // 去掉末尾的逗号
            str = str.substring(0, str.length()-1);
        }

        return str;
    }

    /**
     * Both qs and qd give QUOTATION, bal gives BIDASKLEVEL, and any other value, including tick or
     * null, leaves the -1 sentinel.
     */
    public static int convertSyncDataTypeToRpcDataType(String dataType) {
        int datatype = -1;

        if(QENGINE_DATATYPE_SYNC_QS.equals(dataType) ||
           QENGINE_DATATYPE_SYNC_QD.equals(dataType)){
            datatype = QEngineConstants.QENGINE_DATATYPE_QUOTATION;
        }

        if(QENGINE_DATATYPE_SYNC_BAL.equals(dataType)){
            datatype = QEngineConstants.QENGINE_DATATYPE_BIDASKLEVEL;
        }

        return datatype;
    }

    /**
     * Null or empty input skips parsing and returns defaultValue. "1.5" returns 1.5f, while "abc"
     * makes parseFloat throw, which is logged before defaultValue is returned.
     */
    public static float changeStringToFloat(String changeString, float defaultValue){
        if(!TextUtils.isEmpty(changeString)){
            try {
                return Float.parseFloat(changeString);
            } catch (Exception e) {
                LoggerFactory.getTraceLogger().error("changeStringToFloat" , e.getMessage());
            }
        }
        return defaultValue;
    }

    /**
     * Null or empty input gives two empty strings, and input without a pipe is duplicated into
     * both slots, so "12" gives {"12","12"}. Input with a pipe is split on every pipe, as in "1|2"
     * giving {"1","2"}.
     */
    public static String[] getFormatNumberStringArray(String tempString){
        String[] tempStringArray = null;
        if(TextUtils.isEmpty(tempString)){
            tempStringArray = new String[2];
            tempStringArray[0]="";
            tempStringArray[1]="";
        }else{
            if(tempString.contains("|")){
                tempStringArray = tempString.split("\\|");
            }else{
                tempStringArray = new String[2];
                tempStringArray[0]=tempString;
                tempStringArray[1]=tempString;
            }
        }
        return tempStringArray;
    }

    /**
     * 将symbolList转换成字符串
     * @param symbolList
     * @return
     */
    public static String initialSymbolListToString(List<String> symbolList){
        String result = "";
        try{
            if(symbolList != null && symbolList.size() !=0){
                StringBuilder symbolStr = new StringBuilder();
                // The separator goes after every element but the last, so ["A","B","C"] becomes
                // "A#B#C". A null or empty list leaves result as "".
                for(int i=0; i< symbolList.size(); i++){
                    if(i==symbolList.size()-1){
                        symbolStr.append(symbolList.get(i));
                    }else{
                        symbolStr.append(symbolList.get(i)).append(SPLIT_STR_BETWEEN_SYMBOLLIST);
                    }
                }
                result = symbolStr.toString();
            }
        }catch(Exception ex){
            result = "";
        }
        return result;

    }
    /**
     * This is true when the ONCE bit 0x80 is set in the refresh type. singleStrategy must be
     * non-null, since it is dereferenced directly.
     */
    public static boolean isRefreshTypeIsOnce(QEngineSingleStrategy singleStrategy){
        boolean isRefreshTypeIsOnce = false;

        if((singleStrategy.getRefreshType() & QEngineConstants.QENGINE_REFRESHTYPE_ONCE)!=0){
            isRefreshTypeIsOnce = true;
        }
        return  isRefreshTypeIsOnce;
    }
    /**
     * This is true when either the REFRESH_INCREMENT bit 0x40 or the REFRESH bit 0x02 is set. A
     * refresh type of 0x42 or 0x02 both count.
     */
    public static boolean isRefreshTypeIsIncrement(QEngineSingleStrategy singleStrategy){
        boolean isRefreshTypeIsIncrement = false;
        if((singleStrategy.getRefreshType() & QEngineConstants.QEUPDATE_REFRESH_INCREMENT)!=0 || (singleStrategy.getRefreshType() & QEngineConstants.QEUPDATE_REFRESH)!=0){
            isRefreshTypeIsIncrement = true;
        }
        return  isRefreshTypeIsIncrement;
    }

    /**
     * The enduring type is tested against whatever mask the caller passes. It is true if the two
     * share any bit, so a dataSourceType of 0 always gives false.
     */
    public static boolean isRefreshTypeIsSync(QEngineSingleStrategy singleStrategy,int dataSourceType){
        boolean isRefreshTypeIsSync = false;
        if((singleStrategy.getEnduringType() & dataSourceType)!=0){
            isRefreshTypeIsSync = true;
        }
        return  isRefreshTypeIsSync;
    }


}
