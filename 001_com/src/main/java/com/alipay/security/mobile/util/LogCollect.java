/*
 * Gathers fingerprint-service diagnostics into three static in-memory lists: async-call records,
 * performance records and error records. logAsyncCall and logPf each append one record. parseLog
 * unpacks a result Bundle into the trace log and into the performance and error lists.
 * getCallsLog, getErr and getPerf drain a list by handing it over and installing an empty one.
 * Every method that touches the lists synchronizes on LogCollect.class, so appends and drains
 * never interleave. Each list is cleared, with a trace message, once it grows past 1024 entries,
 * which bounds memory when nothing drains it.
 */
package com.alipay.security.mobile.util;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.security.mobile.api.AuthenticatorApi;

import java.util.LinkedList;
import java.util.List;

public class LogCollect
{
  private static final String TAG = "ifaa_fingerprint_service";
  /**
   * These three fields are replaced when drained, so they must only be read or reassigned while
   * holding the LogCollect.class lock.
   */
  private static List<AuthenticatorApi.FpServiceErrItem> errs = new LinkedList();
  private static List<AuthenticatorApi.FpServicePerformaceItem> pfs = new LinkedList();
  private static List<AuthenticatorApi.FpAsyncCallItem> asyncCall = new LinkedList<AuthenticatorApi.FpAsyncCallItem>();

  public LogCollect()
  {
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  /**
   * Returns the accumulated list itself and replaces the field with a fresh one, so the caller
   * owns the result and later appends go to the new list. When nothing is queued it returns a new
   * empty list rather than the live one. getErr and getPerf use the same swap.
   */
  public static List<AuthenticatorApi.FpAsyncCallItem> getCallsLog()
  {
    List<AuthenticatorApi.FpAsyncCallItem> calls;
    synchronized(LogCollect.class)
    {
      if (asyncCall.size() > 0) {
        calls = asyncCall;
        asyncCall = new LinkedList();
      }
      else {
        calls = new LinkedList<AuthenticatorApi.FpAsyncCallItem>();
      }
    }
    return calls;
  }

  public static List<AuthenticatorApi.FpServiceErrItem> getErr()
  {
    List<AuthenticatorApi.FpServiceErrItem> errors;
    synchronized(LogCollect.class)
    {
      if (errs.size() > 0) {
        errors = errs;
        errs = new LinkedList();
      }
      else {
        errors = new LinkedList<AuthenticatorApi.FpServiceErrItem>();
      }
    }
    return errors;
  }

  public static List<AuthenticatorApi.FpServicePerformaceItem> getPerf()
  {
    List<AuthenticatorApi.FpServicePerformaceItem> performances;
    synchronized(LogCollect.class)
    {
      if (pfs.size() > 0) {
        performances = pfs;
        pfs = new LinkedList();
      }
      else {
        performances = new LinkedList<AuthenticatorApi.FpServicePerformaceItem>();
      }
    }
    return performances;
  }

  public static void logAsyncCall(String operation, String info)
  {
    synchronized(LogCollect.class)
    {
      if ((operation != null) && (info != null)) {
        // The size is checked before adding: a list at 1025 entries is emptied and then receives
        // the new item, so it never holds more than 1025 items.
        if (asyncCall.size() > 1024) {
          LoggerFactory.getTraceLogger().info("ifaa_fingerprint_service", "error info too many, count exceed 1024");
          asyncCall.clear();
        }
        asyncCall.add(new AuthenticatorApi.FpAsyncCallItem(operation, info));
      }
    }
  }

  public static void logPf(String operation, String performanceLog)
  {
    synchronized(LogCollect.class)
    {
      if ((operation != null) && (performanceLog != null)) {
        if (pfs.size() > 1024) {
          LoggerFactory.getTraceLogger().info("ifaa_fingerprint_service", "error info too many, count exceed 1024");
          pfs.clear();
        }
        pfs.add(new AuthenticatorApi.FpServicePerformaceItem(operation, performanceLog));
      }
    }
  }

  public static void parseLog(Bundle bundle)
  {
    synchronized(LogCollect.class)
    {
      if (bundle != null) {
        // Missing keys come back null. The full log is only written to the trace log and is never
        // stored.
        String fullLog = bundle.getString("KEY_FULL_LOG");
        String operation = bundle.getString("KEY_OPERATION");
        if (fullLog != null)
          LoggerFactory.getTraceLogger().info("ifaa_fingerprint_service", fullLog);
        String performanceLog = bundle.getString("KEY_PERFORMANCE_LOG");
        if (performanceLog != null) {
          LoggerFactory.getTraceLogger().info("ifaa_fingerprint_service", performanceLog);
          if (pfs.size() > 1024) {
            LoggerFactory.getTraceLogger().info("ifaa_fingerprint_service", "error info too many, count exceed 1024");
            pfs.clear();
          }
          // Unlike logPf, a null operation is still recorded here, since only the performance log
          // is checked for null.
          pfs.add(new AuthenticatorApi.FpServicePerformaceItem(operation, performanceLog));
        }
        String errorCode = bundle.getString("KEY_ERROR_CODE");
        // An error is recorded only when it has a non-empty code. Absent fields print as the text
        // null, so operation "pay" with code "E1" and nothing else gives pay|E1|null|null.
        if ((errorCode != null) && (!errorCode.isEmpty())) {
          String errorLog = bundle.getString("KEY_ERROR_LOG");
          String vendorErrorCode = bundle.getString("KEY_VENDOR_ERROR_CODE");
          StringBuilder builder = new StringBuilder();
          String message = builder.append(operation).append("|").append(errorCode).append("|").append(errorLog).append("|").append(vendorErrorCode).toString();
          LoggerFactory.getTraceLogger().info("ifaa_fingerprint_service", message);
          if (errs.size() > 1024) {
            LoggerFactory.getTraceLogger().info("ifaa_fingerprint_service", "error info too many, count exceed 1024");
            errs.clear();
          }
          errs.add(new AuthenticatorApi.FpServiceErrItem(operation, errorCode, errorLog, vendorErrorCode));
        }
      }
    }
  }
}
