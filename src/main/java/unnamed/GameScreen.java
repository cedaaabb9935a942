package unnamed;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

/**
 * The game's screen: draws the string table's first entry, and vibrates on a key press.
 */
public final class GameScreen extends Canvas {
    public TextRenderer text = new TextRenderer();
    public VibrationController vibration = new VibrationController();
    private Timer loop = new Timer();

    public GameScreen(MIDlet midlet) throws IOException {
        StringEntry.load("/strings.txt");
        this.text.init(new BitmapFont(Image.createImage("/font.png"), 8, 10), 8, 10, 0);
        this.vibration.init(Display.getDisplay(midlet), 1);
        // The game loop runs the vibration's pulses, one tick every 500 ms.
        this.loop.schedule(new TimerTask() { public void run() { GameScreen.this.vibration.tick(); } }, 500, 500);
    }

    protected void paint(Graphics graphics) {
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0, 0, this.getWidth(), this.getHeight());
        this.text.drawFormatted(graphics, 0, 0, this.getWidth(), this.getHeight(), StringEntry.table[0].text, 0);
    }

    protected void keyPressed(int keyCode) {
        this.vibration.start(3);
    }
}
