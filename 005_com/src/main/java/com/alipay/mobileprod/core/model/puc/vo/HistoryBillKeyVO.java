package com.alipay.mobileprod.core.model.puc.vo;

import java.io.Serializable;

/**
 * 历史账单户号: one bill key the user paid before, as the history query returns it.
 */
public class HistoryBillKeyVO implements Serializable {
}
