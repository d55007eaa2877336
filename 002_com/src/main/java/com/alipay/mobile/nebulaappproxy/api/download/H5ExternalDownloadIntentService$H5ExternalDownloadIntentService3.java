package com.alipay.mobile.nebulaappproxy.api.download;

/**
 * Download service used in the lite3 process.
 */
public class H5ExternalDownloadIntentService$H5ExternalDownloadIntentService3 extends H5ExternalDownloadIntentService{
}
