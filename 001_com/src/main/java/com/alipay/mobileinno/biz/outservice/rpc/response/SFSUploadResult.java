package com.alipay.mobileinno.biz.outservice.rpc.response;

import java.io.Serializable;

/**
 * Answer to an upload: the stored file's path (empty on failure), the id it is bound to and the
 * result status.
 */
public class SFSUploadResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public String path;
    public String bindId;
    public int resultStatus;
}
