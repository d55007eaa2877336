package com.alipay.mobile.nebulaappproxy.api.download;

/**
 * Download service used in the lite4 process.
 */
public class H5ExternalDownloadIntentService$H5ExternalDownloadIntentService4 extends H5ExternalDownloadIntentService{
}
