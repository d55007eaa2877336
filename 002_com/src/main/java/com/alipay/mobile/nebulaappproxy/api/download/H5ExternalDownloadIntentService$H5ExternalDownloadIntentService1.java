package com.alipay.mobile.nebulaappproxy.api.download;

/**
 * Download service used in the lite1 process.
 */
public class H5ExternalDownloadIntentService$H5ExternalDownloadIntentService1 extends H5ExternalDownloadIntentService{
}
