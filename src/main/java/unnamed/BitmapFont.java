package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.Sprite;

/**
 * A bitmap font: glyph g in style s is the cell in column g, row s of the sheet.
 */
public final class BitmapFont {
    private Image sheet;
    private int cellWidth;
    private int cellHeight;
    private int[] widths;

    public BitmapFont(Image sheet, int cellWidth, int cellHeight) {
        this.sheet = sheet;
        this.cellWidth = cellWidth;
        this.cellHeight = cellHeight;
        this.widths = new int[sheet.getWidth() / cellWidth];
        int[] pixels = new int[cellWidth * cellHeight];
        for (int glyph = 0; glyph < this.widths.length; glyph++) {
            sheet.getRGB(pixels, 0, cellWidth, glyph * cellWidth, 0, cellWidth, cellHeight);
            // A glyph ends at its rightmost column holding a non-transparent pixel in style 0.
            for (int i = 0; i < pixels.length; i++) { int column = i % cellWidth + 1; if (pixels[i] >>> 24 != 0 && column > this.widths[glyph]) { this.widths[glyph] = column; } }
        }
    }

    // A glyph's width in pixels; 0 for an empty cell
    public final int glyphWidth(int glyph) {
        return this.widths[glyph];
    }

    public final void drawGlyph(Graphics graphics, int x, int y, int glyph, int style) {
        graphics.drawRegion(this.sheet, glyph * this.cellWidth, style * this.cellHeight, this.cellWidth, this.cellHeight, Sprite.TRANS_NONE, x, y, Graphics.TOP | Graphics.LEFT);
    }
}
