/*
 * Constant lookup tables; extending GameBase makes its static fields reachable through this class
 * as well.
 */
package unnamed;

public final class GameTables extends GameBase {
    public static final int[] weights = new int[]{0, 2, 1};
    public static final int[] thresholds = new int[]{0, 18, 96};
    /**
     * Three groups of 3, 5 and 7 rows, each row being three leading values followed by triples;
     * each group's first row starts with the matching thresholds entry.
     */
    public static final int[][][] table = new int[][][]{{{0, 108, 123, 0, 0, 2, 1, 0, 2}, {0, 109, 124, 3, 3, 3}, {18, 110, 125, 1, 1, 2, 3, 1, 2}}, {{18, 111, 123, 4, 0, 2, 0, 0, 2, 3, 0, 2}, {48, 112, 125, 2, 1, 2, 4, 1, 2, 6, 1, 2}, {18, 113, 123, 5, 0, 2, 7, 0, 2, 3, 0, 2}, {18, 114, 124, 6, 3, 3, 2, 3, 3}, {96, 115, 125, 0, 1, 2, 5, 1, 2, 7, 1, 2}}, {{96, 116, 123, 8, 0, 2, 4, 0, 2, 2, 0, 2}, {134, 117, 125, 6, 1, 2, 1, 1, 2, 3, 1, 2}, {96, 118, 126, 6, 0, 2, 8, 0, 2, 1, 3, 3}, {96, 119, 124, 4, 3, 3, 0, 3, 3, 7, 3, 3}, {188, 120, 124, 8, 3, 5}, {214, 121, 125, 2, 1, 3, 5, 1, 3, 8, 1, 3}, {350, 122, 126, 2, 0, 3, 7, 0, 4, 5, 3, 5}}};

}
