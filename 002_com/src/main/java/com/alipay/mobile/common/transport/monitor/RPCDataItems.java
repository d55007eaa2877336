/*
 * Defines the key strings under which RPC log items are written, plus a few fixed values for some
 * of those keys. Interface fields are implicitly public static final compile-time constants, so
 * referencing classes inline their values, and changing a value needs those classes rebuilt.
 */
package com.alipay.mobile.common.transport.monitor;

/**
 * 对需要输出到RPC日志的项目做出约定，统一管理RPC输出的KEY
 */
public interface RPCDataItems {

    /**
     * 输出的保留字段，标记安全SDK没有接入的场景
     */
    String IGN_ERR = "IGN_ERR";
    /** 
     * 输出的保留字段，标记安全SDK没有返回appkey的场景
     */
    String FLEXIBLE = "SOFT";
    /**
     * Every key value in this interface is distinct. A new key should not reuse an existing
     * string, or two items would share one name in the output.
     */
    String RPC_ALL_TIME="RPC_ALL_TIME";
    String ALL_TIME="ALL_TIME";
    String QUEUE_OUT_TIME="QUEUE_OUT_TIME";

    /**
     * Differs from RPC_ALL_TIME only by the OLD_ prefix, so both can be recorded side by side.
     */
    String OLD_RPC_ALL_TIME="OLD_RPC_ALL_TIME";
    /**
     * 是否将mainqueue中的rpctask转移到swithmain中
     */
    String SWITCH_TAG_LOG = "TAG";
    /**
     * 扩展packet是否重新生成的标记
     */
    String USE_SELF_ENCODE = "SLEN";    
    /**
     * 触发安全SDK降级处理
     */    
    String ATLS_DOWN = "ATLS_DOWN";
    /** 标记请求阻塞队列等待时间 */
    String WAIT_TIME = "WAIT_TIME";
    /**标记请求发送阻塞等待时间*/
    String STALLED_TIME = "STALLED_TIME";
    /**网络传输层交互时间，代表tcp请求耗时+服务器回包耗时*/
    String NT_IO_TIME = "NT_IO_TIME";
    /**
     * AMNET_ALL_TIME is documented as ALL_TIME without CTJ, which ties this key to that split.
     */
    String CTJ_OUT_TIME = "CTJ_OUT_TIME";
    /**初次发起传输层请求，到最终处理完请求返回，的总耗时*/
    String JTC_TIME = "JTC_TIME";
    /**被取消的请求，例如：长连登录*/
    String CANCEL = "CANCEL";
    /**本次rpc总的交互耗时*/
    String AIR_TIME = "AIR_TIME";
    /**应用到应用线程切换耗时*/
    String AW_TIME = "AW_TIME";
    String TCP_TIME = "TCP_TIME";
    /**传输层socket创建耗时*/
    String SA_TIME = "SA_TIME";
    /**传输层SSL创建耗时*/
    String SSL_TIME = "SSL_TIME";
    /**传输层请求发送耗时*/
    String SENT_TIME = "SENT_TIME";
    /**传输层请求回复读取耗时*/
    String READ_TIME = "READ_TIME";
    /**
     * IPC_TIME1 and IPC_TIME2 differ only in the trailing digit, so both can be logged together.
     */
    String IPC_TIME1 = "IPC_TIME1";
    String IPC_TIME2 = "IPC_TIME2";
    /**公有云业务名称BIZ*/
    String BIZ_ID = "bizId";
    /**公有云SPI感知结果*/
    String TARGET_SPI = "spi";
    /**
     * NSSL_TIME and NTCP_TIME repeat SSL_TIME and TCP_TIME with an N prefix, so both sets of keys
     * stay separate.
     */
    String NSSL_TIME = "NSSL_TIME";
    String NTCP_TIME = "NTCP_TIME";
    String UTC_TIME = "UTC_TIME";
    String ONSHORT = "ONSHORT";
    /**
     * The written key, BW, is shorter than the constant name, and BAND_WIDTH_WESTWOOD writes BWW.
     * Search logs by the value, not the name.
     */
    String BAND_WIDTH = "BW";
    /**rpc的线程级别*/
    String PRIO = "PRIO";
    /**rpc的queue长度*/
    String QOE_CUR = "QOE_CUR";
    /*** wifi场景gw的ip地址*/
    String PROXY = "PROXY";
    /**rpc的bw2值*/
    String BAND_WIDTH_WESTWOOD = "BWW";
    /**rpc的qos条数*/
    String QOS = "QOS";
    /**是否是主空间。0：否；1：是*/
    String MULTI_MAIN = "MULTIMAIN";
    /**网络是否可用。0：否；1：是*/
    String NET_AVAILABLE = "NET_AVA";
    /**http头部附加信息*/
    String DJG_INNER_BIZ = "DJG_BIZ";
    /**rpc调用时最大重试次数*/
    String RETRY = "RETRY";
    /**DNS解析方式*/
    String DT = "DT";
    /**DT的取值：localdns；localCacheDns；iprank；httpdns*/
    String VALUE_DT_LOCALDNS = "localdns";

    /**
     * Like VALUE_DT_LOCALDNS, this and the two below are values of the DT key, not keys.
     */
    String VALUE_DT_LOCAL_CACHE_DNS = "localCacheDns";
    
    String VALUE_DT_IPRANK = "iprank";
    
    String VALUE_DT_HTTPDNS = "httpdns";
    /**网络类型*/
    String NETTYPE = "NETTYPE";
    /** 子网络类型*/
    String SUB_TYPE = "SUB_TYPE";
    /** 运营商信息*/
    String OPETYPE = "OPETYPE";
    /** 信号强度*/
    String SIGNAL_STATE = "SIGNAL";
    /** 网速*/
    String SPEED = "SPEED";
    /**基站信息*/
    String CELLINFO = "CELL";
    /**经纬度信息*/
    String LBSINFO = "LBS";
    /**gzip相关配置*/ 
    String DWN_GZIP = "DWN_GZIP";
    String MTAG = "MTAG";
    /**请求从NSSL发出，这里记录通道ID*/
    String CID = "CID";
    /**ssl服务器ip*/
    String CIP = "CIP";
    String HRC = "HRC";
    /**原始的gzip字段*/
    String ORIGHC = "ORIGHC";
    /**请求原始body长度*/
    String REQUSET_BODY_RAW_SIZE = "REQ_RAW_SIZE";
    /**
     * Unlike most keys, this value is lowercase with a hyphen, and string matching is case
     * sensitive.
     */
    String H5_LDCID_LEVEL = "ldcid-level";
    /**隧道方式，是MASSLink好，还是HTTP好*/
    String NETTUNNEL = "NETTUNNEL";
    /** 
     *  请求使用的协议，如HTTP与HTTPS
     */
    String PROTOCOL = "PROTOCOL";
    /**
     * These keys are written exactly as their constant names.
     */
    String TTX = "TTX";
    String TTS = "TTS";
    String TRX = "TRX";
    /**
     * DNS timing keys, grouped beside the DT key that records the resolution method.
     */
    String DNS_RTT = "DNS_RTT";
    String DNS_TIME = "DNS_TIME";
    String DNS_STORE_TIME = "DNS_STORE_TIME";
    String TMTX = "TMTX";
    String RPCID = "RPCID";
    String TMRX = "TMRX";
    /**
     * 请求重试的次数
     */
    String RETRYCOUNT = "RETRYCOUNT";
    /**
     * 请求大小，包含omg头
     */
    String REQ_SIZE = "REQ_SIZE";
    /**
     * 响应包大小，包含omg头
     */
    String RES_SIZE = "RES_SIZE";
    /**
     * 上传文件的类型
     */
    String UP_MEDIA_TYPE = "UP_MT";
    /**
     * 客户机的IP地址
     */
    String CLIENT_IP = "CLIENT_IP";
    /**
     * 没有CTJ的ALL_TIME
     */
    String AMNET_ALL_TIME = "AMNET_ALL_TIME";

    /**
     * These AMNET_ keys sit beside AMNET_ALL_TIME. Each value equals its constant name, spelling
     * included.
     */
    String AMNET_ST = "AMNET_ST";
    String AMNET_QUENE = "AMNET_QUENE";
    String AMNET_HUNG_TIME ="AMNET_HUNG_TIME";

    String AMNET_STALLED_TIME = "AMNET_STALLED_TIME";

    String AMNET_ENCODE_TIME = "AMNET_ENCODE_TIME";

    /**
     * A separate key from DOWN_TRAFFIC and ATLS_DOWN, though the strings overlap.
     */
    String DOWN = "DOWN";
    /** 网络流量统计 */
    String DOWN_TRAFFIC = "DOWN_TRAFFIC";
    /** 目标服务器 */
    String TARGET_HOST = "TARGET_HOST";
    /** 目标服务器(短) */
    String TARGET_HOST_SHORT = "TARGET_HOST_SHORT";
    /** urlTruncated flag: '0' if not truncated, '1' if truncated */
    String URL_TRUNCATED = "urltruncated";
    /** 0: ok, 1: error */
    String ERROR = "ERROR";
    /** 结果为0: ok, 1: error */
    String RESULT = "RESULT";
    /** 是否被降级为图片 */
    String IMGDOWNGRADE = "IMG_DOWN";
    /** 设置返回的Cookie */
    String RESET_COOKIE = "R_COOKIE";
    /** 重定向地址, 如果为空表示不存在跳转 */
    String REDIRECT_URL = "REDIRECT";
    /** 请求方法 */
    String REQUEST_METHOD = "METHOD";
    /** 上行压缩类型 */
    String UP_ZIP_TYPE = "U_CT";
    /** 下行压缩类型 */
    String DOWN_ZIP_TYPE = "D_CT";
    /** 运营商和接入点  */
    String NetInfo = "NetInfo";
    /**
     * Key written as CPS.
     */
    String CPS = "CPS";

    /**
     * Key written as GROUND.
     */
    String GROUND = "GROUND";

    /**
     * The VALUE_ prefix marks a value rather than a key, as with the VALUE_DT_ constants. Its name
     * pairs it with SUB_TYPE.
     */
    String VALUE_SUB_TYPE_MINI_APP = "mini_app";

    /** CDN返回的EagleId */
    String CDN_EAGLEID = "EagleId";
    /** CDN返回的Via */
    String CDN_VIA = "VIA";
}
