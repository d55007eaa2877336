package com.ali.user.mobile.rpc.vo.mobilegw;

import java.io.Serializable;

/**
 * Base of the account gateway's requests; each request adds its own fields.
 */
public class GwCommonReq extends ToString implements Serializable {
}
