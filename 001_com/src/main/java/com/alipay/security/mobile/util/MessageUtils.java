/*
 * Converts FinalChallengeParams to and from a text form using Java serialization followed by
 * Base64, so a string produced by toFinalChallenge can be read back by toFinalChallengeParams.
 * Both methods pass any failure, checked or not, straight to the caller through sneakyThrow.
 */
package com.alipay.security.mobile.util;

import android.util.Base64;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.fido.message.FinalChallengeParams;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class MessageUtils
{
  public MessageUtils()
  {
    // Never runs; only keeps a reference to ClassVerifier.
    if (Boolean.FALSE) {
      ClassVerifier.class.toString();
    }
  }

  public static String toFinalChallenge(FinalChallengeParams params)
  {
    try
    {
      ByteArrayOutputStream byteStream = null;
      ObjectOutputStream objectStream = null;
      try
      {
        byteStream = new ByteArrayOutputStream();
        objectStream = new ObjectOutputStream(byteStream);
        objectStream.writeObject(params);
        // Flushing pushes the object stream's buffered data into the byte stream; without it,
        // toByteArray could return incomplete bytes.
        objectStream.flush();
        byte[] bytes = byteStream.toByteArray();
        // Flag 8 is Base64.URL_SAFE, which uses '-' and '_' in place of '+' and '/'. The decoder
        // must pass the same flag to read the string back.
        int flags = 8;
        String result = Base64.encodeToString(bytes, flags);
        return result;
      }
      finally
      {
        if (objectStream != null)
          objectStream.close();
      }
    }
    catch (Throwable throwable)
    {
      // sneakyThrow always throws; the throw in front only lets the method end here without a
      // return value.
      throw sneakyThrow(throwable);
    }
  }

  public static FinalChallengeParams toFinalChallengeParams(String encoded)
  {
    try
    {
      ObjectInputStream objectStream = null;
      try
      {
        byte[] bytes = Base64.decode(encoded, 8);
        objectStream = new ObjectInputStream(new ByteArrayInputStream(bytes));
        // If the stream holds some other type, this cast throws ClassCastException, which is
        // rethrown unchanged.
        FinalChallengeParams params = (FinalChallengeParams)objectStream.readObject();
        return params;
      }
      finally
      {
        if (objectStream != null)
          objectStream.close();
      }
    }
    catch (Throwable throwable)
    {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable, checked ones included, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
