/*
 * Runnable that asks an AdvertisementService for the space info of a list of codes and routes the
 * answer to SpaceInfoCallback, which hands successful results to the fragment's
 * handleAdvertisements.
 */
package com.alipay.mobile.onsitepay9.payer.fragments;

import com.alipay.android.hackbyte.ClassVerifier;
import com.alipay.android.phone.businesscommon.advertisement.AdvertisementService;

import java.util.List;

final class BatchSpaceInfoTask
    implements Runnable
{

    final BarcodePayFragment fragment;
    final AdvertisementService service;
    final List spaceCodes;

    BatchSpaceInfoTask(BarcodePayFragment barcodepayfragment, AdvertisementService advertisementservice, List list)
    {
        fragment = barcodepayfragment;
        service = advertisementservice;
        spaceCodes = list;
        if (Boolean.FALSE)
        {
            ClassVerifier.class.toString();
        }
    }

    @Override
    public final void run()
    {
        // The callback keeps a reference to this task, which is how it later reaches both the
        // fragment and this same service.
        service.batchGetSpaceInfoByCode(spaceCodes, null, true, new SpaceInfoCallback(this));
    }
}
