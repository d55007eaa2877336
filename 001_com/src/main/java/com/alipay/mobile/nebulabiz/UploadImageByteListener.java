/*
 * Listener that receives loaded image bytes and hands them to H5UploadPlugin.uploadFile. With the
 * bytes it passes the file name, type, extra params, headers, biz type and chat id captured when
 * the upload was requested.
 */
package com.alipay.mobile.nebulabiz;

import com.alibaba.fastjson.JSONObject;
import com.alipay.mobile.h5container.api.H5BridgeContext;
import com.alipay.mobile.h5container.api.H5ImageByteListener;

final class UploadImageByteListener implements H5ImageByteListener {
    final String fileName;
    final String fileType;
    final JSONObject extraParams;
    final JSONObject headers;
    final H5BridgeContext bridgeContext;
    final String bizType;
    final String chatId;
    final H5UploadPlugin plugin;

    UploadImageByteListener(H5UploadPlugin owner, String fileName, String fileType, JSONObject extraParams, JSONObject headers, H5BridgeContext bridgeContext, String bizType, String chatId) {
        plugin = owner;
        this.fileName = fileName;
        this.fileType = fileType;
        this.extraParams = extraParams;
        this.headers = headers;
        this.bridgeContext = bridgeContext;
        this.bizType = bizType;
        this.chatId = chatId;
    }

    @Override
    public void onImageByte(byte[] imageByte) {
        // The first uploadFile argument is passed as null here, and the file data comes from
        // imageByte.
        plugin.uploadFile(null, fileName, fileType, extraParams, headers, bridgeContext, imageByte, bizType, chatId);
    }
}
