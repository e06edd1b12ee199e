// Stand-in for the game API client's facade; DownloadCallbackImpl only names it as the
// parameter type of its download events.
package gameapi.client.facade;

public class GameFacade {
}
