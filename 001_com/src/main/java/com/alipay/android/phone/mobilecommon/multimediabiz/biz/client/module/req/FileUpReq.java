package com.alipay.android.phone.mobilecommon.multimediabiz.biz.client.module.req;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An upload of a local file.
 */
public class FileUpReq extends BaseUpReq {
    private final File file;

    public FileUpReq(File file, String ext) {
        this.file = file;
        setExt(ext);
    }

    @Override
    public long getLength() {
        return file.length();
    }

    @Override
    public InputStream openData() throws IOException {
        return new FileInputStream(file);
    }
}
