package com.alipay.loggw.model;

import java.io.Serializable;
import java.util.List;

/**
 * The logs sent in one upload.
 */
public class RequestParam implements Serializable {
    public List<LogData> logs;
}
