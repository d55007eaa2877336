/*
 * Classifies one camera frame with the native NN engine and writes the best label into the shared
 * processor. It skips work once recognition is stopped. It also reports the first frame's cost
 * once and reports up to ten engine error codes overall. After each attempt it raises recogFinish.
 */
package com.alipay.android.phone.falcon.arplatform;

import android.text.TextUtils;

import com.alipay.android.phone.falcon.util.log.LogUtil;
import com.alipay.android.phone.falcon.xmedia.XNNJNI;
import com.alipay.android.phone.falcon.xmedia.XNNResult;
import com.alipay.mobile.common.logging.api.LoggerFactory;
import com.alipay.mobile.common.logging.api.behavor.Behavor;

class FrameClassifyTask implements Runnable {
   final FalconNNProcessor processor;
   final int height;
   final int width;
   final int[] yuvData;

   FrameClassifyTask(FalconNNProcessor processor, int[] yuvData, int width, int height) {
      this.processor = processor;
      this.yuvData = yuvData;
      this.width = width;
      this.height = height;
   }

   public void run() {
      // Once stopRecognize is set, the task returns without touching count or raising recogFinish.
      if (!this.processor.stopRecognize.get()) {
         ++this.processor.count;
         // Cleared first, so a frame with no confident label leaves an empty name.
         this.processor.objectName = "";

         try {
            long startTime = System.currentTimeMillis();
            XNNResult result = XNNJNI.classifyImage(this.processor.engine, this.yuvData, this.width, this.height, null);
            long cost = System.currentTimeMillis() - startTime;
            // The static flag means the frame cost is reported for only one frame in the class's
            // lifetime.
            if (!FalconNNProcessor.hasSeedRecSpeed) {
               Behavor behavor = new Behavor();
               behavor.setBehaviourPro("Falcon");
               behavor.setSeedID("a20.b2245.c4982.d14697");
               behavor.addExtParam("NNFrameCost", Long.toString(cost));
               LoggerFactory.getBehavorLogger().event("exposure", behavor);
               FalconNNProcessor.hasSeedRecSpeed = true;
            }

            new StringBuilder("processFrame :").append(this.processor.count).append(",cost:").append(cost);
            if (result != null) {
               if (result.retCode >= 0) {
                  if (result.labelNums > 0) {
                     String[] names = null;
                     if (!TextUtils.isEmpty(result.objectName)) {
                        // names come as "#name1#name2...", so skip the leading separator
                        String labels = result.objectName.substring(1, result.objectName.length());
                        if (!TextUtils.isEmpty(labels)) {
                           names = labels.split("#");
                        }
                     }

                     // Takes the first label whose confidence is above 0.5. For example, with
                     // "#cat#dog", labelNums 2 and confArray {0.3, 0.8}, index 0 is skipped and
                     // "dog" is chosen.
                     for (int i = 0; i < result.labelNums; i++) {
                        if (names != null && names.length > 0 && result.confArray != null
                                && result.confArray[i] > 0.5D) {
                           this.processor.objectName = names[i];
                           break;
                        }
                     }
                  }

                  LogUtil.logInfo(FalconNNProcessor.TAG, "XNNEngine objectName:" + this.processor.objectName);
               } else if (FalconNNProcessor.seedCount < 10) {
                  this.processor.nnSeed(result.retCode);
                  ++FalconNNProcessor.seedCount;
                  LogUtil.logError(FalconNNProcessor.TAG, "runCode:" + result.retCode);
               }
            }
            // When an exception is thrown above, this decrement is skipped and count stays raised.
            --this.processor.count;
         } catch (Throwable e) {
            LogUtil.logError(FalconNNProcessor.TAG, e);
         }

         // Set after success and after an exception alike, so whatever waits on it sees every
         // attempt end.
         this.processor.recogFinish.set(true);
      }
   }
}
