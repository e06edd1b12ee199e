// Stand-in for the game API client's download callback base: declares the start, progress and
// failure events that DownloadCallbackImpl overrides. Nothing here calls them.
package gameapi.client.facade.callback.base;

import java.util.List;
import java.util.Map;

import gameapi.client.facade.GameFacade;

public abstract class DownloadCallbackBase {

    public abstract void onStart(GameFacade facade);

    public abstract void onProgress(GameFacade facade, int progress, int step, Map<String, List<String>> headers);

    public abstract void onFailure(GameFacade facade, int errorCode, Map<String, List<String>> headers);
}
