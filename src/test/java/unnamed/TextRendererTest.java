/*
 * Checks the text renderer against a generated font whose glyph widths are known, by drawing onto
 * a 40 by 40 image and reading pixel rows back as strings. Class setup builds the font once and
 * starts the game if needed; each test gets a blank screen. Renderers use 8 by 10 cells and one
 * pixel of spacing, and every expected row and return is worked out from those widths.
 */
package unnamed;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class TextRendererTest {
    static BitmapFont font;
    Image screen;
    Graphics graphics;

    // Glyph g is 1 + g % 7 black columns wide in every style ('A' 6, 'B' 7, 'C' 1); glyph 0 is empty.
    @BeforeClass
    public static void drawFont() throws Exception {
        // Starting the game loads the string table that drawStringTakesTableIndexAndByte draws; it
        // is skipped when GameMIDletTest has already started it.
        if (GameBase.renderer == null) { GameMIDletTest.start(""); }
        // 672 by 60 pixels holds 84 glyphs of 8 columns by 6 styles of 10 rows; pixels left at 0
        // are fully transparent.
        int[] pixels = new int[672 * 60];
        // As 672 is a multiple of 8, i % 8 is the column inside the cell, so glyph 33 fills
        // columns 0 to 5 and has width 6.
        for (int i = 0; i < pixels.length; i++) { int glyph = i % 672 / 8; if (glyph > 0 && i % 8 <= glyph % 7) { pixels[i] = 0xFF000000; } }
        font = new BitmapFont(Image.createRGBImage(pixels, 672, 60, true), 8, 10);
    }

    @Before
    public void clearScreen() {
        this.screen = Image.createImage(40, 40);
        this.graphics = this.screen.getGraphics();
    }

    static TextRenderer renderer(int style) {
        TextRenderer text = new TextRenderer();
        text.init(font, 8, 10, style);
        // Every expected position below counts this one blank column after each glyph.
        text.spacing = 1;
        return text;
    }

    static byte[] bytes(String text) throws Exception {
        return (text + "\0").getBytes("ISO-8859-1");
    }

    // Row y of the screen, '#' where a glyph drew
    String ink(int y) {
        int[] row = new int[40];
        this.screen.getRGB(row, 0, 40, 0, y, 40, 1);
        StringBuffer line = new StringBuffer();
        for (int i = 0; i < 40; i++) { line.append((row[i] & 0xFFFFFF) == 0 ? '#' : '.'); }
        // Trailing blanks are dropped, so a row with no ink compares as an empty string.
        return line.toString().replaceAll("\\.+$", "");
    }

    @Test
    public void measureMapsCharactersToGlyphs() throws Exception {
        TextRenderer text = renderer(0);
        assertEquals(7 + 8, text.measure(bytes("AB")));
        // An empty glyph, as '|' maps to, takes half a cell.
        assertEquals(4 + 1, text.measure(bytes("|")));
        TextCode character = new TextCode();
        character.value = (byte) 'A';
        assertEquals(33, text.glyphIndex(character));
        character.value = (byte) 0xC0;
        assertEquals(64, text.glyphIndex(character));
        character.value = (byte) 'a';
        assertEquals(83, text.glyphIndex(character));
        character.value = (byte) '|';
        assertEquals(0, text.glyphIndex(character));
    }

    @Test
    public void drawStringAlignsAndStyles() throws Exception {
        TextRenderer text = renderer(0);
        assertEquals(10, text.drawString(this.graphics, 2, 0, bytes("AB")));
        assertEquals(15, text.width);
        // Align 1 starts the text at 20 - 15 / 2 = 13 and align 2 at 20 - 15 = 5, as rows 10 and
        // 20 show.
        text.align = 1;
        text.drawString(this.graphics, 20, 10, bytes("AB"));
        text.align = 2;
        text.drawString(this.graphics, 20, 20, bytes("AB"));
        assertEquals("..######.#######", ink(0));
        assertEquals(".............######.#######", ink(10));
        assertEquals(".....######.#######", ink(20));

        clearScreen();
        assertEquals(0, renderer(3).drawString(this.graphics, 0, 0, bytes("AB")));
        assertEquals(0, renderer(6).drawString(this.graphics, 0, 0, bytes("AB")));
        assertEquals("", ink(0));
        // Style 5 stacks the glyphs downwards: B starts where A's advance ends.
        assertEquals(2 - 10, renderer(5).drawString(this.graphics, 2, 0, bytes("AB")));
        assertEquals("..######", ink(0));
        assertEquals("..#######", ink(12));
    }

    @Test
    public void drawStringTakesTableIndexAndByte() throws Exception {
        TextRenderer text = renderer(0);
        text.drawString(this.graphics, 0, 0, 0);
        TextCode index = new TextCode();
        index.value = 0;
        text.drawString(this.graphics, 0, 10, index);
        // "THE GAME IS READY." from the string table
        assertTrue(ink(0).startsWith("####.######.###....."));
        assertEquals(ink(0), ink(10));
    }

    @Test
    public void drawNumberPadsWithZeros() throws Exception {
        TextRenderer text = renderer(0);
        // 305 padded to 5 digits is 00305; asking for 2 digits still keeps all three, and 0 with
        // no digits still draws one.
        text.drawNumber(this.graphics, 0, 0, 305, 5);
        assertEquals(text.measure(bytes("00305")), text.width);
        text.drawNumber(this.graphics, 0, 0, 305, 2);
        assertEquals(text.measure(bytes("305")), text.width);
        text.drawNumber(this.graphics, 0, 0, 0, 0);
        assertEquals(text.measure(bytes("0")), text.width);
    }

    @Test
    public void drawCenteredAndCenteredOffset() throws Exception {
        TextRenderer text = renderer(0);
        // Here x is the centre, 20 - 15 / 2 = 13; the returns 10 and 20 equal y plus the 10-pixel
        // cell height.
        assertEquals(10, text.drawCentered(this.graphics, 20, 0, bytes("AB")));
        // (40 - 15) / 2
        assertEquals(20, text.drawCenteredOffset(this.graphics, 40, 10, bytes("AB")));
        assertEquals(".............######.#######", ink(0));
        assertEquals("............######.#######", ink(10));
    }

    @Test
    public void drawFormattedWrapsBreaksAlignsAndStopsWhenFull() throws Exception {
        TextRenderer text = renderer(0);
        byte[] words = bytes("AB AB|A}B");
        // 'AB AB' is 35 wide, so it breaks at the space; '|' ends the second line, and '}' draws
        // no ink, so the last line is 'AB' at 20 - 15 = 5; 9 is the terminator's index.
        assertEquals(9, text.drawFormatted(this.graphics, 0, 0, 20, 40, words, 0));
        assertEquals("######.#######", ink(0));
        assertEquals("######.#######", ink(10));
        // The last alignment code scanned on a line aligns all of it.
        assertEquals(".....######.#######", ink(20));

        clearScreen();
        text.align = 0;
        // A full box returns where the next line starts; a null Graphics only finds it.
        assertEquals(3, text.drawFormatted(this.graphics, 0, 0, 20, 20, words, 0));
        assertEquals(3, text.drawFormatted(null, 0, 0, 20, 20, words, 0));
        assertEquals("######.#######", ink(0));
        assertEquals("", ink(10));
        // Resuming replays the alignment codes before the start.
        clearScreen();
        text.drawFormatted(this.graphics, 0, 0, 20, 40, bytes("}AB"), 1);
        assertEquals(".....######.#######", ink(0));
        // A word wider than the box, with no space to break at, is cut where the box ends.
        clearScreen();
        text.align = 0;
        // 'AB' is 15 wide and another 'A' would reach 22, so each line holds one 'AB' and the call
        // ends at 4, the terminator's index.
        assertEquals(4, text.drawFormatted(this.graphics, 0, 0, 20, 40, bytes("ABAB"), 0));
        assertEquals("######.#######", ink(10));
    }

    @Test
    public void drawParagraphWrapsByCharactersInsideTheClipBand() throws Exception {
        TextRenderer text = renderer(0);
        byte[] buf = new byte[6];
        TextRenderer.clipTop = 0;
        TextRenderer.clipBottom = 40;
        // Lines sit 11 pixels apart, at rows 0, 11 and 22, and 32 is where the last 10-pixel line
        // ends; maxWidth is the widest line, 15.
        assertEquals(32, text.drawParagraph(this.graphics, 0, 0, bytes("AB AB AB"), buf, 40, true));
        assertEquals(3, text.lineCount);
        assertEquals(15, text.maxWidth);
        assertEquals("######.#######", ink(0));
        assertEquals("######.#######", ink(22));

        // Lines outside the band are counted but not drawn.
        clearScreen();
        TextRenderer.clipTop = 11;
        TextRenderer.clipBottom = 22;
        // With the band set to 11 and 22, only the line at row 11 is drawn; the line at row 22
        // counts as outside.
        text.drawParagraph(this.graphics, 0, 0, bytes("AB AB AB"), buf, 40, true);
        assertEquals(3, text.lineCount);
        assertEquals("", ink(0));
        assertEquals("######.#######", ink(11));
        assertEquals("", ink(22));
        // A short text is one line, centered by drawCenteredOffset when draw is false.
        TextRenderer.clipTop = 0;
        // Here 40 is the width passed on, so 'AB' starts at (40 - 15) / 2 = 12.
        text.drawParagraph(this.graphics, 40, 0, bytes("AB"), buf, 40, false);
        assertEquals(1, text.lineCount);
        assertEquals("............######.#######", ink(0));
    }
}
