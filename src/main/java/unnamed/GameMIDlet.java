/*
 * Starts the game whenever the host calls startApp: it hands the MIDlet to
 * GameBase.readProperties, builds the screen on the first start, and shows it; pausing and
 * destroying do nothing.
 */
package unnamed;

import java.io.IOException;
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;
import javax.microedition.midlet.MIDletStateChangeException;

/**
 * The MIDlet the host starts: reads the JAD properties and shows the game's screen.
 */
public final class GameMIDlet extends MIDlet {
    protected void startApp() throws MIDletStateChangeException {
        GameBase.readProperties(this);
        // Resuming after a pause reuses the screen built before.
        if (GameBase.renderer == null) {
            try { GameBase.renderer = new GameScreen(this); } catch (IOException exception) { throw new MIDletStateChangeException(exception.toString()); }
        }
        Display.getDisplay(this).setCurrent(GameBase.renderer);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
