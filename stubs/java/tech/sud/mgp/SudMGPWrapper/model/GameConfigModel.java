// Stand-in for tech.sud.mgp.SudMGPWrapper.model.GameConfigModel of the mini-game SDK (not served by
// Maven Central): the game's screen settings that the room sets, namely which parts of the game's
// own interface are hidden. The field names are the keys of those settings.
package tech.sud.mgp.SudMGPWrapper.model;

public class GameConfigModel {

    public GameUi ui = new GameUi();

    public static class GameUi {
        public GameUiItem ping = new GameUiItem();
        public GameUiItem version = new GameUiItem();
        public GameUiItem game_players = new GameUiItem();
        public GameUiItem lobby_players = new GameUiItem();
        public GameUiItem game_mvp = new GameUiItem();
        public GameUiItem join_btn = new GameUiItem();
        public GameUiItem ready_btn = new GameUiItem();
    }

    /** One part of the game's interface. */
    public static class GameUiItem {
        public boolean hide;
    }
}
