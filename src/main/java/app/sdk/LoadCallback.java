package app.sdk;

import app.listener.Downloader;

/**
 * Receives a Downloader's install result; null means nothing was installed.
 */
public interface LoadCallback extends Downloader.Callback {

    void onLoaded(Object result);
}
