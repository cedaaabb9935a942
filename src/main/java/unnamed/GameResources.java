package unnamed;

// The type of GameBase.resources; no line of the game uses a member of it yet.
public class GameResources {
}
