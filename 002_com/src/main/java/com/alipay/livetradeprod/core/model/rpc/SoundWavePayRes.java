package com.alipay.livetradeprod.core.model.rpc;

import com.alipay.livetradeprod.core.model.base.SoundWaveBaseRes;

import java.io.Serializable;

/**
 * Answer to a sound-wave fast pay: the common result fields only.
 */
public class SoundWavePayRes extends SoundWaveBaseRes implements Serializable {
}
