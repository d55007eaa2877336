/*
 * Outcome codes stored in AgentAPI.Result, from SUCCESS through several failure kinds.
 */
package com.garletra.android.framework.agent.api;

public enum ResultType {
  SUCCESS,
  FAILURE,
  CANCELED,
  NO_MATCH,
  INCORRECT_ORIGIN,
  NOT_INSTALLED,
  NOT_COMPATIBLE,
  APP_NOT_FOUND,
  UPDATE,
  TRANSACTION_ERROR,
  TSI_ERROR
}
