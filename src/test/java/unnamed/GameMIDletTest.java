package unnamed;

import static org.junit.Assert.*;

import java.io.File;
import java.io.FileWriter;
import java.util.Vector;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDevice;

public class GameMIDletTest {
    // Records what the game asks of the vibration motor; the emulator's own device has none.
    public static class Motor extends J2SEDevice {
        static Vector calls = new Vector();
        public boolean vibrate(int duration) { calls.addElement(new Integer(duration)); return true; }
    }

    // Starts the real MIDlet in the emulator, as its users do, with a JAD holding these keys
    static void start(String keys) throws Exception {
        File jad = File.createTempFile("game", ".jad");
        FileWriter writer = new FileWriter(jad);
        writer.write("MIDlet-Name: Game\nMIDlet-Vendor: Unnamed\nMIDlet-Version: 1.0\nMIDlet-1: Game, , unnamed.GameMIDlet\n" + keys);
        writer.close();
        Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", "--device", Motor.class.getName(), "unnamed.GameMIDlet", "--propertiesjad", jad.getPath()});
    }

    @BeforeClass
    public static void startGame() throws Exception {
        start("DevCreditDisable: TRUE\nms-upSell: 2\nms-upSellUrl: http://localhost/buy\nms-demoMode: 1\n");
    }

    @Test
    public void startReadsTheJadAndShowsTheScreen() throws Exception {
        assertTrue(GameBase.devCreditDisabled);
        assertEquals(2, GameBase.upSell);
        assertEquals("http://localhost/buy", GameBase.upSellUrl);
        // ms-demoMode without ms-demoUrl is turned off
        assertEquals(0, GameBase.demoMode);
        assertSame(GameBase.renderer, Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent());
        assertEquals("THE GAME IS READY.|PRESS A KEY TO VIBRATE.\0", new String(StringEntry.table[0].text, "ISO-8859-1"));
        // font.png is blank: every glyph takes half of its 8 pixel cell
        assertEquals(8, GameBase.renderer.text.measure(new byte[] {65, 66, 0}));

        // A mode above 2, or not a number, falls back to 0
        start("ms-upSell: 3\nms-upSellUrl: http://localhost/buy\nms-demoMode: one\nms-demoUrl: http://localhost/demo\n");
        assertEquals(0, GameBase.upSell);
        assertEquals(0, GameBase.demoMode);
        assertEquals("http://localhost/demo", GameBase.demoUrl);
    }

    @Test
    public void keyPressPulsesTheMotorThroughTheGameLoop() throws Exception {
        Motor.calls.clear();
        GameBase.renderer.keyPressed(Canvas.KEY_NUM5);
        Thread.sleep(2000);
        // Two 500 ms pulses, then the third tick stops the motor; later ticks do nothing.
        assertEquals("[500, 500, 0]", Motor.calls.toString());

        VibrationController once = new VibrationController();
        once.init(Display.getDisplay(MIDletBridge.getCurrentMIDlet()), 0);
        Motor.calls.clear();
        once.tick();
        once.start(700);
        once.tick();
        once.tick();
        assertEquals("[700]", Motor.calls.toString());
    }
}
