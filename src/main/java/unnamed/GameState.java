package unnamed;

// The type of GameBase.state; no line of the game uses a member of it yet.
public class GameState {
}
