/*
 * Downloads one binary resource over HTTPS and hands the bytes to the service under the given
 * resource key. The path is built from the edge name, the version written as major.0.0 and the
 * file name plus .bin. For example, version 3 gives the segment "3.0.0".
 */
package com.alipay.edge.impl;

import com.alipay.edge.utils.EdgeStorageUtils;
import com.alipay.mobile.common.logging.api.LoggerFactory;

final class ResourceDownloadTask
        implements Runnable {
    final EdgeRiskServiceImpl service;
    final String edgeName;
    final int version;
    final String fileName;
    final String resourceKey;

    ResourceDownloadTask(EdgeRiskServiceImpl service, String edgeName, int version, String fileName, String resourceKey) {
        this.service = service;
        this.edgeName = edgeName;
        this.version = version;
        this.fileName = fileName;
        this.resourceKey = resourceKey;
    }

    public final void run() {
        String URL = "https://" + this.service.getDLHttpDomain() + "/g/em/" + this.edgeName + "/" + this.version + ".0.0/" + this.fileName + ".bin";

        LoggerFactory.getTraceLogger().info("t0dbg", "start init initEdgeNN from http. = " + URL);
        byte[] modelFrameBytes = EdgeStorageUtils.download(URL);

        // Whatever download returns is passed straight to updateDLResource, with no check made
        // here.
        this.service.updateDLResource(modelFrameBytes, this.resourceKey);
    }
}
