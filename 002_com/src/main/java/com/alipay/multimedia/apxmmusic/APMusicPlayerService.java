/*
 * Joins the framework's ExternalService base with the APMediaPlayerService contract and adds no
 * members of its own.
 */
package com.alipay.multimedia.apxmmusic;

import com.alipay.mobile.framework.service.ext.ExternalService;
import com.alipay.multimedia.mediaplayer.service.APMediaPlayerService;

public abstract class APMusicPlayerService extends ExternalService implements APMediaPlayerService{
}
