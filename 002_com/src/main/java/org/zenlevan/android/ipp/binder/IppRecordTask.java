/*
 * Runnable that IppService.onStartCommand runs on its own "ippRecord" thread. It stores the
 * caller's package name through IppRecord first, then records a footprint and writes a trace line.
 */
package org.zenlevan.android.ipp.binder;

import android.os.Bundle;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.mobile.common.logging.api.LoggerFactory;

import org.zenlevan.android.ipp.IppFacade;

final class IppRecordTask implements Runnable {
    final IppService service;
    final String action;
    final Bundle extras;
    final String from;
    final String pkgName;

    IppRecordTask(IppService service, String action, Bundle extras, String from, String pkgName) {
        this.service = service;
        this.action = action;
        this.extras = extras;
        this.from = from;
        this.pkgName = pkgName;
        if (Boolean.FALSE) {
            ClassVerifier.class.toString();
        }
    }

    @Override
  public final void run() {
        IppRecord.setIppBy(service, this.pkgName);
        // For the IppFacade.FROM_WEIBO source, the footprint carries the "clientId" extra instead
        // of the package name. Calling equals on the constant handles a null from, and extras
        // cannot be null because onStartCommand already read from it.
        if (IppFacade.FROM_WEIBO.equals(this.from)) {
            service.recordFootprint(this.from, this.extras.getString("clientId"));
        } else {
            service.recordFootprint(this.from, this.pkgName);
        }
        LoggerFactory.getTraceLogger().info(
                IppService.TAG,
                "onStart(). action=" + this.action + ", from=" + this.from + ", pkgName="
                        + this.pkgName);
    }
}
