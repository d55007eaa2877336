package com.alipay.mobile.nebulaappproxy.api.download;

/**
 * Download service used in the lite5 process.
 */
public class H5ExternalDownloadIntentService$H5ExternalDownloadIntentService5 extends H5ExternalDownloadIntentService{
}
