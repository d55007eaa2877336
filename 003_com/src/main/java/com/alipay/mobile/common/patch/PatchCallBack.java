package com.alipay.mobile.common.patch;

/**
 * What FilePatcherService.doPatch hands the result of a patch merge to, once the merged package is
 * written.
 */
public interface PatchCallBack {
}
