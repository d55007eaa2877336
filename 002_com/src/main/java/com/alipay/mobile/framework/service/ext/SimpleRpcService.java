package com.alipay.mobile.framework.service.ext;

import com.alipay.mobile.framework.service.annotation.OperationType;

import java.util.Map;

/**
 * Text requests use the String overload, which converts to byte[] internally; binary payloads use
 * the byte[] overload.
 */
public interface SimpleRpcService {

    public static final String OPERATION_TYPE = "alipay.client.executerpc";
    public static final String OPERATION_TYPE_BYTES = "alipay.client.executerpc.bytes";

	/**
	 * 适用于传送文本内容，内部自动转化String为byte[]
	 * @param type   操作type
	 * @param request   操作type所定义的数据内容
	 * @param meta   操作type所定义的元数据
	 */
    @OperationType(OPERATION_TYPE)
    public String executeRPC(String type, String request, Map meta);

    /**
     * 适用于传送二进制内容
     * meta中的参数最终会以http参数的形式加入到rpc请求中。meta中不能有这几个key：DataTypeService.TAGKey和DataTypeService.VERSIONKey。
     * @param type   操作type
     * @param request 入参
     * @param meta	rpc的描述信息
     */
    @OperationType(OPERATION_TYPE_BYTES)
    public byte[] executeRPC(String type, byte[] request, Map meta);
}
