/*
 * Mutable holder for one AR resource download request. It names the resource by cloud id and md5
 * and carries a callback, a timeout, and the unzip, md5 and extraction-directory options. Builder
 * fills a single instance field by field, and build returns that same instance rather than a copy.
 * Any setter called after build therefore changes a request that has already been returned.
 */
package com.alipay.mobile.scan.arplatform.util;

public class ARResDownloadReq {
    public String cloudId;
    public String md5;
    public ARResourceCenter.ARResourceCallback callback;

    /**
     * <p>下载请求超时时间。</p>
     * <p>默认值-1</p>
     */
    public int timeout = -1;

    /**
     * 是否在下载资源完成之后进行解压，默认true
     */
    public boolean unzipOnDownload = true;

    /**
     * 是否生成md5
     */
    public boolean generateMd5 = false;
    /**
     * 指定解压目录
     */
    public String extractDir = null;
    @Override
    public String toString() {
        // Lists every field for logging; fields that were never set print as null.
        return "ARResDownloadReq{" +
                "cloudId='" + cloudId + '\'' +
                ", md5='" + md5 + '\'' +
                ", callback=" + callback +
                ", timeout=" + timeout +
                ", unzipOnDownload=" + unzipOnDownload +
                ", generateMd5=" + generateMd5 +
                ", extractDir='" + extractDir + '\'' +
                '}';
    }

    public static class Builder {
        /**
         * Created once per Builder, so each later build on the same Builder returns this same
         * object.
         */
        private ARResDownloadReq req = new ARResDownloadReq();

        public Builder cloudId(String cloudId) {
            req.cloudId = cloudId;
            return this;
        }

        public Builder md5(String md5) {
            req.md5 = md5;
            return this;
        }

        public Builder callback(ARResourceCenter.ARResourceCallback callback) {
            req.callback = callback;
            return this;
        }

        public Builder timeout(int timeout) {
            req.timeout = timeout;
            return this;
        }

        public Builder unzipOnDownload(boolean unzipOnDownload) {
            req.unzipOnDownload = unzipOnDownload;
            return this;
        }

        public Builder generateMd5(boolean generateMd5) {
            req.generateMd5 = generateMd5;
            return this;
        }

        public Builder extractDir(String extractDir) {
            req.extractDir = extractDir;
            return this;
        }

        public ARResDownloadReq build() {
            return req;
        }
    }
}
