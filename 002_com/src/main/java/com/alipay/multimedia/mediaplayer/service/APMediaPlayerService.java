package com.alipay.multimedia.mediaplayer.service;

/**
 * The media-player service contract that a music player service takes on.
 */
public interface APMediaPlayerService {
}
