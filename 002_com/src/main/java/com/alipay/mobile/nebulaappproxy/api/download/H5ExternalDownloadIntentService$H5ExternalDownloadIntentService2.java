package com.alipay.mobile.nebulaappproxy.api.download;

/**
 * Download service used in the lite2 process.
 */
public class H5ExternalDownloadIntentService$H5ExternalDownloadIntentService2 extends H5ExternalDownloadIntentService{
}
