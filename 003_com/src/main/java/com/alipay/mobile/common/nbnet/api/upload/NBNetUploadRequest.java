package com.alipay.mobile.common.nbnet.api.upload;

import com.alipay.mobile.common.nbnet.api.NBNetActionController;

import java.io.File;

/**
 * One upload: the content is either a file or a block of data, with the file name extension the
 * caller wants it stored under (else the file's own).
 */
public class NBNetUploadRequest {

    private final File file;
    private final byte[] data;
    private String fileNameExt;
    private NBNetActionController actionController;

    public NBNetUploadRequest(File file, String fileNameExt) {
        this.file = file;
        this.data = null;
        this.fileNameExt = fileNameExt;
    }

    public NBNetUploadRequest(byte[] data, String fileNameExt) {
        this.file = null;
        this.data = data;
        this.fileNameExt = fileNameExt;
    }

    public boolean isFileContentType() {
        return file != null;
    }

    public boolean isDataContentType() {
        return data != null;
    }

    public File getFile() {
        return file;
    }

    public byte[] getData() {
        return data;
    }

    public String getFileNameExt() {
        return fileNameExt;
    }

    public NBNetActionController getNBNetActionController() {
        return actionController;
    }

    public void setNBNetActionController(NBNetActionController actionController) {
        this.actionController = actionController;
    }
}
