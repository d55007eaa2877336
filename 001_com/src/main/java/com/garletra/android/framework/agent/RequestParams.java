package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.Handler;

import java.io.IOException;
import java.io.InputStream;

public class RequestParams {
  public RequestParams() {}

  private String mOrigin = null;
  private String mTlsData = null;
  private boolean mCheckPolicyOnly = false;
  private Handler mConnectedHandler = null;


  // Returns the raw resource "mfacsdk", a newline and the raw resource "injectedfido"
  public static String getFidoJS(Context context) {
    String result = null;

    String sdk = readRawFile(context, "mfacsdk");
    if (sdk != null) {
      result = sdk + "\n";
    }
    String fido = readRawFile(context, "injectedfido");
    if (fido != null) {
      result = (result == null) ? fido : result + fido;
    }

    return result;
  }

  private static String readRawFile(Context context, String fileName) {
    InputStream is = null;
    String content = null;

    try {
      // A name with no raw resource gives id 0, and opening it throws, so the catch returns null.
      int id = context.getResources().getIdentifier(fileName, "raw", context.getPackageName());
      is = context.getResources().openRawResource(id);

      byte[] buffer = new byte[is.available()];
      is.read(buffer);

      // Decodes with the platform default charset.
      content = new String(buffer);

    } catch (Exception e) {
      // a missing or unreadable resource yields null
    } finally {
      if (is != null) {
        try {
          is.close();
        } catch (IOException e) {
          // Failure to close discards content, so the caller gets null.
          content = null;
        }
      }
    }

    return content;
  }

  public boolean getCheckPolicyOnly() {
    return mCheckPolicyOnly;
  }

  public Handler getConnectedHandler() {
    return mConnectedHandler;
  }

  public String getOrigin() {
    return mOrigin;
  }

  public String getTlsData() {
    return mTlsData;
  }

  /**
   * Keeps text up to and including the last '/', so "a/b/c" gives "a/b/"; text without '/', or a
   * URL with no path after its host, is returned unchanged.
   */
  public String removeLastSlash(String str) {
      int idx = str.lastIndexOf('/');
      if (idx != -1 && idx > str.indexOf("//") + 1) {
          return str.substring(0, idx+1);
      }
      return str;
  }

  public void setCheckPolicyOnly(boolean checkPolicyOnly) {
    this.mCheckPolicyOnly = checkPolicyOnly;
  }

  public void setConnectedHandler(Handler connectedHandler) {
    this.mConnectedHandler = connectedHandler;
  }

  /**
   * The origin must not be null; truncateURL calls indexOf on it.
   */
  public void setOrigin(String origin) {
    this.mOrigin = truncateURL(origin);
  }

  public void setTlsData(String tlsData) {
    this.mTlsData = tlsData;
  }

  /**
   * "a/b/c?x=1/y" drops the query first, giving "a/b/", not "a/b/c?x=1/".
   */
  public String truncateURL(String url) {
      // Strip from the first occurrence of '?'
      int idx = url.indexOf('?');
      if (idx != -1) {
          url = url.substring(0, idx);
      }
      // Strip everything after the last '/'
      url = removeLastSlash(url);
      return url;
  }
}
