package com.alipay.secuprod.biz.service.gw.community.result.user;

import java.io.Serializable;

/**
 * A community user as the gateway returns it: the author of a comment, reply or news item, and the
 * element type of SecuUserVoListResult.secuUserVos.
 */
public class SecuUserVo implements Serializable {
}
