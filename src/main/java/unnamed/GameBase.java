/*
 * Holds program-wide static state that other classes reach without an instance: references to the
 * state, screen, resources and settings objects, six timers, a counter, a 14-slot int array and
 * constant tables. readProperties fills the credit, up-sell and demo fields from the MIDlet's
 * application properties, and a field keeps its default when its property is absent.
 */
package unnamed;

import javax.microedition.midlet.MIDlet;

public class GameBase {
    public static GameState state;
    public static GameScreen renderer;
    public static GameResources resources;
    public static GameSettings settings;
    public static long timerA;
    public static long timerB;
    public static long timerC;
    public static long timerD;
    public static long timerE;
    public static long timerF;
    public static int counter;
    public static int[] slots = new int[14];
    public static final int[][] levels = new int[][]{{35, 25, 70, 60, 0}, {35, 30, 65, 60, 0}, {45, 55, 60, 40, 1}, {55, 50, 55, 40, 1}, {70, 75, 35, 70, 2}, {75, 75, 30, 80, 2}, {90, 90, 90, 90, 2}};
    public static final int[] pairs = new int[]{0, 92, 1, 93, 2, 94, 3, 95, 4, 96, 5, 97, 6, 98, 7, 99, 8, 100};
    public static String[] codes = new String[]{"SRGA", "SRST"};
    public static String demoUrl;
    public static String upSellUrl;
    public static int upSell = 0;
    public static int demoMode = 0;
    public static boolean devCreditDisabled = false;

    // Reads JAD properties; invalid or out-of-range modes fall back to 0, and a missing URL disables its mode
    public static final void readProperties(MIDlet midlet) {
        String value;
        // Matching ignores case, so "TRUE" also disables the credit, and any other value sets
        // false.
        if ((value = midlet.getAppProperty("DevCreditDisable")) != null) { devCreditDisabled = value.toLowerCase().equals("true"); }
        String upSellValue;
        if ((upSellValue = midlet.getAppProperty("ms-upSell")) != null) {
            try { upSell = Integer.parseInt(upSellValue); } catch (NumberFormatException e) { upSell = 0; }
            if (upSell > 2) { upSell = 0; }
        }
        // The URL lookup runs after the mode is parsed, so a missing URL overrides a parsed value:
        // ms-upSell "2" with no ms-upSellUrl leaves upSell at 0. The demo pair below uses the same
        // order.
        upSellUrl = midlet.getAppProperty("ms-upSellUrl"); if (upSellUrl == null) { upSell = 0; }
        String demoValue;
        if ((demoValue = midlet.getAppProperty("ms-demoMode")) != null) {
            try { demoMode = Integer.parseInt(demoValue); } catch (NumberFormatException e) { demoMode = 0; }
            if (demoMode > 2) { demoMode = 0; }
        }
        demoUrl = midlet.getAppProperty("ms-demoUrl"); if (demoUrl == null) { demoMode = 0; }
    }
}
