package unnamed;

import javax.microedition.lcdui.Display;

public final class VibrationController {
    /**
     * display is static, so init on any instance replaces it for all.
     */
    private static Display display;
    private int pulses;
    private boolean vibrating;
    private int mode;
    private boolean paused;

    public final void init(Display d, int newMode) {
        display = d;
        this.mode = newMode;
    }

    // Mode 1 counts 500 ms pulses; mode 0 takes the length in ms of one vibration
    public final void start(int count) {
        this.pulses = count;
    }

    public final void reset() {
        this.paused = false;
    }

    private void stopVibration() {
        try {
            // A failing vibrate call leaves pulses and vibrating unchanged.
            display.vibrate(0); this.pulses = 0; this.vibrating = false;
        } catch (Exception exception) { }
    }

    // Mode 1 pulses 500 ms per tick until the count runs out; mode 0 vibrates once for the stored duration
    public final int tick() {
        if (!this.paused) {
            if (this.mode == 1) {
                if (this.pulses > 0) {
                    this.pulses--;
                    // When the count reaches zero while vibrating, the motor stops instead of
                    // starting another pulse.
                    if (this.vibrating && this.pulses == 0) { this.stopVibration(); } else { this.vibrate(500); }
                }
            } else if (this.mode == 0) {
                if (this.pulses > 0) { this.vibrate(this.pulses); this.pulses = 0; }
            }
        }
        // Always returns 0.
        return 0;
    }

    private void vibrate(int ms) {
        try {
            display.vibrate(ms); this.vibrating = ms > 0;
        } catch (Exception exception) { }
    }
}
