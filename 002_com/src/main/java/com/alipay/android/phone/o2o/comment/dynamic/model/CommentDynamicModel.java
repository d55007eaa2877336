package com.alipay.android.phone.o2o.comment.dynamic.model;

import com.lorrezo.android.block.DynamicModel;

/**
 * One block of the dynamic comment pages: its template, its bizData from the server and the data
 * shared by all blocks of the page.
 */
public class CommentDynamicModel extends DynamicModel {
}
