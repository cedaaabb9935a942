package unnamed;

// The type of GameBase.settings; no line of the game uses a member of it yet.
public class GameSettings {
}
