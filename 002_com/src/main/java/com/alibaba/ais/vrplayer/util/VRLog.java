/*
 * Formats log messages and stack-trace text under a tag; the enabled flag gates the formatting and
 * throwOnError makes error() throw. log formats only when arguments are given, while logAlways
 * formats even with none. Any Throwable from formatting is caught, so a bad format string never
 * reaches the caller. info and warn delegate to log, and error delegates to logStackTrace.
 */
package com.alibaba.ais.vrplayer.util;

import android.util.Log;

public final class VRLog {
   public static boolean enabled = true;
   /**
    * When true, logStackTrace rethrows the given Throwable wrapped in a RuntimeException.
    */
   public static boolean throwOnError = false;

   public static void logStackTrace(String tag, Throwable e) {
      StringBuilder builder =
         (new StringBuilder())
            .append(tag)
            .append("\nstack:")
            .append(Log.getStackTraceString(e));
      if (throwOnError) {
         throw new RuntimeException(e);
      }
   }

   public static void log(String tag, Object... args) {
      try {
         // With no args the tag is left as it is, so a literal '%' in it cannot cause an error.
         if (enabled && args.length != 0) {
            tag = String.format(tag, args);
         }
      } catch (Throwable e) {
         (new StringBuilder()).append("log.error.e=").append(e.toString()).append(e.getMessage());
      }
   }

   public static void logAlways(String tag, Object... args) {
      try {
         if (enabled) {
            // This formats even with no args, so a tag such as "%d" throws inside String.format,
            // and the catch below absorbs it.
            tag = String.format(tag, args);
         }
      } catch (Throwable e) {
         (new StringBuilder()).append("log.error.e=").append(e.toString()).append(e.getMessage());
      }
   }

   public static void info(String tag, Object... args) {
      log(tag, args);
   }

   public static void warn(String tag, Object... args) {
      log(tag, args);
   }

   public static void error(String tag, Throwable e) {
      logStackTrace(tag, e);
   }
}
