/*
 * Wraps a raw, untyped list of delete queries so several message deletions travel in one
 * serializable object.
 */
package com.alipay.publiccore.client.querier;

import com.alipay.publiccore.common.service.facade.model.ToString;

import java.io.Serializable;
import java.util.List;

public class BatchMessageDeleteQuery extends ToString
  implements Serializable
{
  public List deleteQueries;
}
