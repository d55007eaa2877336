/*
 * Serves comma-separated reading strings for characters from U+4E00 to U+9FA5, loading them from
 * text assets in rows of 4000 on first use. getInstance holds one shared instance strongly.
 * clearInstance downgrades it to a soft reference so the loaded rows can be reclaimed under memory
 * pressure, and the next getInstance either recovers that object or builds an empty one.
 * getZiStringArray finds the row and slot for a character, asks prepareZiRow for an already loaded
 * row and falls back to loadZiLines.
 */
package com.alipay.mobile.personalbase.search;

import com.alipay.mobile.framework.LauncherApplicationAgent;
import com.alipay.mobile.personalbase.log.SocialLogger;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.ref.SoftReference;

public class ZiResource {
   private static ZiResource instance = null;
   private static SoftReference softInstance;
   /**
    * Six rows indexed by (ch - U+4E00) / 4000; a null row has not been loaded yet.
    */
   private String[][] ziTable;

   private ZiResource() {
   }

   // Reads asset "unicode_zi_<row>.txt" line by line into the table row
   private String[] loadZiLines(int row) {
      BufferedInputStream stream = null;
      InputStreamReader streamReader = null;
      BufferedReader reader = null;

      try {
         stream = new BufferedInputStream(LauncherApplicationAgent.getInstance().getApplicationContext().getAssets().open(new StringBuilder("unicode_zi_").append(row).append(".txt").toString()));
         // ISO-8859-1 maps each byte to exactly one char, so the lines are read as single-byte
         // text.
         streamReader = new InputStreamReader(stream, "ISO-8859-1");
         reader = new BufferedReader(streamReader);
         // The row is allocated and stored in ziTable before any line is read, and line i fills
         // slot i; a file with more lines than the row size throws and falls into the catch below.
         String[] lines = this.prepareZiRow(row, true);
         int lineIndex = 0;

         while(true) {
            String line = reader.readLine();
            if(line == null) {
               break;
            }

            lines[lineIndex] = line;
            ++lineIndex;
         }

         try {
            reader.close();
            streamReader.close();
            stream.close();
         } catch (Exception closeError) {
            SocialLogger.error("pb", closeError);
         }
         return lines;
      } catch (Exception e) {
         SocialLogger.error("pb", e);

         try {
            if(reader != null) {
               reader.close();
            }

            if(streamReader != null) {
               streamReader.close();
            }

            if(stream != null) {
               stream.close();
            }
         } catch (Exception closeError) {
            SocialLogger.error("pb", closeError);
         }
         return null;
      } catch (Throwable t) {
         try {
            if(reader != null) {
               reader.close();
            }

            if(streamReader != null) {
               streamReader.close();
            }

            if(stream != null) {
               stream.close();
            }
         } catch (Exception closeError) {
            SocialLogger.error("pb", closeError);
         }
         throw t;
      }
   }

   // Returns the table row, allocating a fresh one when requested (last row holds 902 entries, the others 4000)
   private String[] prepareZiRow(int row, boolean allocate) {
      // The table is created lazily; with allocate false the method only reads, returning null for
      // an unloaded row.
      if(this.ziTable == null) {
         this.ziTable = new String[6][];
      }

      if(allocate) {
         if(5 == row) {
            this.ziTable[row] = new String[902];
         } else {
            this.ziTable[row] = new String[4000];
         }
      }

      return this.ziTable[row];
   }

   /**
    * Does nothing without a strong instance; otherwise it drops any older soft reference and keeps
    * the current instance only softly, so its rows survive until the collector reclaims them.
    */
   public static void clearInstance() {
      synchronized(ZiResource.class) {
         if(instance != null) {
            if(softInstance != null) {
               softInstance.clear();
            }

            softInstance = new SoftReference(instance);
            instance = null;
         }
      }
   }

   /**
    * Synchronized on the class so concurrent callers can't create separate instances.
    */
   public static ZiResource getInstance() {
      ZiResource result;
      synchronized(ZiResource.class) {
         if(instance == null) {
            if(softInstance != null) {
               instance = (ZiResource)softInstance.get();
            }

            if(instance == null) {
               instance = new ZiResource();
            }
         }

         result = instance;
      }

      return result;
   }

   /**
    * Returns null outside the range, for a slot whose line is the literal text null, or when the
    * row can't be loaded; otherwise it splits the line on commas. Example: U+4E00 + 4005 gives
    * offset 4005, row 1, slot 5. Synchronizing on the instance keeps one row from being loaded
    * twice at once.
    */
   public String[] getZiStringArray(char ch) {
      String[] result = null;
      synchronized(this) {
         String value;
         // The exclusive bound gives offsets 0 to 20901, so row 5 uses slots 0 to 901, matching
         // its 902-entry allocation.
         if(ch >= '\u4e00' && ch < '\u9fa6') {
            int offset = ch - 19968;
            int row = offset / 4000;
            String[] lines = this.prepareZiRow(row, false);
            if(lines == null) {
               lines = this.loadZiLines(row);
            }

            if(lines != null) {
               value = lines[offset % 4000];
               if("null".equals(value)) {
                  value = null;
               }
            } else {
               value = null;
            }
         } else {
            value = null;
         }

         if(value != null) {
            result = value.split(",");
         }
      }

      return result;
   }
}
