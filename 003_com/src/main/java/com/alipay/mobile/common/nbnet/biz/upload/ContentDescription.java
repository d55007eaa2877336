/*
 * Derives the metadata of an upload body from its request: MD5 digest, byte length, file extension
 * and a random identifier. The body is either a file or a byte array, as the request's
 * content-type checks report. The digest, extension and identifier are computed on first use and
 * cached in fields, so later calls return the same value.
 */
package com.alipay.mobile.common.nbnet.biz.upload;

import android.text.TextUtils;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.nbnet.api.upload.NBNetUploadRequest;
import com.alipay.mobile.common.nbnet.biz.log.NBNetLogCat;
import com.alipay.mobile.common.nbnet.biz.util.IOUtils;
import com.alipay.mobile.common.nbnet.biz.util.MD5Utils;

import java.io.File;
import java.util.UUID;

/**
 * Describe the body's content description
 * 
 */
public class ContentDescription {

    NBNetUploadRequest request;
    
    private String md5;
    /** content type */
    String contentType;
    
    private String fileName;
    private String uuid;

    public ContentDescription(NBNetUploadRequest request) {
        this.request = request;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    /** get md5 */
    public final String getMd5() {
        // Fast path without locking once the digest is known.
        if (!TextUtils.isEmpty(md5)) {
            return md5;
        }

        synchronized (this) {
            // Rechecked under the lock so that two threads racing past the first check hash the
            // content only once.
            if (TextUtils.isEmpty(md5)) {
                // When the request is neither file nor data, md5 stays empty and the next call
                // tries again, returning that empty value each time.
                if (request.isFileContentType()) {
                    md5 = MD5Utils.md5Hex(request.getFile());
                } else if (request.isDataContentType()) {
                    md5 = MD5Utils.md5Hex(request.getData());
                }
            }
        }

        return md5;
    }

    /** get length */
    public final long getLength() {
        // File length is read on every call, so it follows changes to the file; -1 marks a request
        // that is neither file nor data.
        if (request.isFileContentType()) {
            return request.getFile().length();
        } else if (request.isDataContentType()) {
            return request.getData().length;
        }
        return -1;
    }
    

    /** get file name extension */
    public final String getFileName() {
        if (!TextUtils.isEmpty(fileName)) {
            return fileName;
        }
        
        // A caller-supplied extension takes precedence over the one derived from the file name.
        String bizFileName = request.getFileNameExt();
        if (!TextUtils.isEmpty(bizFileName)) {
            NBNetLogCat.debug("ContentDescription", "biz custom file ext: " + bizFileName);
            fileName = bizFileName;
        } else if (request.isFileContentType()) {
            File file = request.isFileContentType() ? request.getFile() : null;
            // For byte-array content with no custom extension nothing is set, and null is
            // returned.
            fileName = IOUtils.getFileExtension(file.getName());
        }
        return fileName;
    }

    /** get uuid */
    public final String getUuid() {
        if (!TextUtils.isEmpty(uuid)) {
            return uuid;
        }
        // Dashes are removed, so the 36-character UUID text becomes 32 hex characters; the value
        // is then kept for the object's lifetime.
        return uuid = UUID.randomUUID().toString().replaceAll("-", "");
    }
}
