/*
 * Empty DownloadCallbackBase subclass: start, progress and failure notifications, with their
 * facade, step and response headers, are accepted and ignored.
 */
package app.listener;

import java.util.List;
import java.util.Map;

import gameapi.client.facade.GameFacade;
import gameapi.client.facade.callback.base.DownloadCallbackBase;

public class DownloadCallbackImpl extends DownloadCallbackBase {

    @Override
    public void onStart(GameFacade facade) {

    }

    @Override
    public void onProgress(GameFacade facade, int progress, int step, Map<String, List<String>> headers) {

    }

    @Override
    public void onFailure(GameFacade facade, int errorCode, Map<String, List<String>> headers) {

    }
}
