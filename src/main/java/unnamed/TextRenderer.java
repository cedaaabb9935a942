/*
 * Draws zero-terminated byte strings with a bitmap font, one glyph per byte, where '|' is never
 * drawn. Single strings go through drawString, which applies the align field; drawNumber builds
 * digits into the shared lineBuffer; drawFormatted word-wraps by pixel width inside a box and
 * returns where the next page starts; drawParagraph wraps by character count and draws only lines
 * inside the static clipTop/clipBottom band. The width, maxWidth and lineCount fields report
 * results of the last call. init must run first so a font is set.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class TextRenderer {
    public int width;
    public int maxWidth;
    public int lineCount;
    public static int clipTop;
    public static int clipBottom;
    private BitmapFont font;
    private int cellWidth;
    public int lineHeight;
    private int style;
    public int align;
    public int spacing = 0;
    private boolean proportional = true;
    /**
     * Shared scratch line for drawNumber and drawFormatted; it holds at most 127 characters plus
     * the terminating 0.
     */
    private byte[] lineBuffer = new byte[128];
    // Extended characters mapped to glyphs following the basic ASCII range
    public static int[] specialChars = new int[]{192, 193, 194, 196, 200, 201, 204, 205, 209, 211, 214, 217, 218, 219, 220, 161, 176, 186, 191};

    /**
     * Only the low four bits of flags become the style, so 0x15 gives style 5, the vertical
     * layout; styles 3 and 6 make drawString draw nothing.
     */
    public final void init(BitmapFont font, int charWidth, int lineH, int flags) {
        this.font = font;
        this.style = flags & 15;
        this.cellWidth = charWidth;
        this.lineHeight = lineH;
        this.width = 0;
    }

    // Maps a character byte to its glyph index; control bytes and '|' map to 0
    private static int glyphIndex(byte ch) {
        int index = 0; int code;
        if ((code = ch & 255) >= 32 && code != 124) {
            if (code < 96) { index = code - 32; } else { int slot; for (slot = 0; slot < specialChars.length && code != specialChars[slot]; slot++) { }
                index = 64 + slot; }
        }
        return index;
    }

    public final int glyphIndex(TextCode code) {
        return glyphIndex(code.value);
    }

    /**
     * Stops at the first 0 byte, so text must be terminated. With proportional spacing a
     * zero-width glyph counts as half a cell: cellWidth 8 and spacing 1 add 5.
     */
    public final int measure(byte[] text) {
        int total = 0;
        for (int index = 0; text[index] != 0; index++) {
            int glyph = glyphIndex(text[index]);
            int advance; if ((advance = this.font.glyphWidth(glyph)) == 0 && this.proportional) { total += (this.cellWidth >> 1) + this.spacing; } else { total += advance + this.spacing; }
        }
        return total;
    }

    private int charWidth(byte ch) {
        return this.font.glyphWidth(glyphIndex(ch));
    }

    /**
     * Returns the advance the caller adds to its pen position, using the same half-cell rule as
     * measure.
     */
    public final int drawChar(Graphics graphics, int x, int y, byte ch) {
        int glyph = glyphIndex(ch); this.font.drawGlyph(graphics, x, y, glyph, this.style);
        if (this.proportional) { int advance; if ((advance = this.font.glyphWidth(glyph)) == 0) { advance = this.cellWidth >> 1; } return advance + this.spacing; }
        return this.cellWidth;
    }

    public final int drawNumber(Graphics graphics, int x, int y, int value, int minDigits) {
        return this.drawNumber(graphics, x, y, value, minDigits, '0');
    }

    /**
     * The first loop counts digits by growing divisor past value: 305 stops at divisor 1000,
     * giving 3 digits. Each digit then divides divisor by 10 first, so 305 yields 3, 0, 5; with
     * minDigits 5 two '0' pads come first, giving "00305". For value 0 no digit is counted, digits
     * is forced to 1 and divisor stays 1, printing "0".
     */
    private int drawNumber(Graphics graphics, int x, int y, int value, int minDigits, char pad) {
        int digits = 0; int divisor;
        for (divisor = 1; divisor <= value; divisor *= 10) { digits++; }
        if (digits == 0) { digits = 1; }
        int padCount = 0;
        if (digits < minDigits) { padCount = minDigits - digits; }
        for (int p = 0; p < padCount; p++) { this.lineBuffer[p] = (byte) pad; }
        for (int p = padCount; p < digits + padCount; p++) {
            if ((divisor /= 10) == 0) { divisor = 1; }
            int digit = value / divisor % 10;
            this.lineBuffer[p] = (byte) (digit + 48);
        }
        this.lineBuffer[digits + padCount] = 0;

        return this.drawString(graphics, x, y, this.lineBuffer);
    }

    public final int drawString(Graphics graphics, int x, int y, TextCode code) {
        return this.drawString(graphics, x, y, code.value);
    }

    public final int drawString(Graphics graphics, int x, int y, int index) {
        return this.drawString(graphics, x, y, StringEntry.table[index].text);
    }

    /**
     * Align 1 starts half the measured width left of x, centering on it; align 2 ends the text at
     * x. width restarts at 0 and sums the advances drawn. The result is the next line's y, or in
     * the vertical style the next column's x to the left.
     */
    public final int drawString(Graphics graphics, int x, int y, byte[] text) {
        this.width = 0;
        int index = 0;
        int shift = 0;
        switch (this.align) {
            case 1: {
                shift = -(this.measure(text) >> 1);
                break;
            }
            case 2: {
                shift = -this.measure(text);
                break;
            }
            default: {
            }
        }
        switch (this.style) {
            case 3:
            case 6: {
                return 0;
            }
            case 5: {
                // Vertical layout: characters stacked downwards
                for (; text[index] != 0; ++index) {
                    if (text[index] != 124) { y += this.drawChar(graphics, x + shift, y, text[index]); }
                }
                return x - this.lineHeight;
            }
        }
        while (text[index] != 0) {
            if (text[index] != 124) { this.width += this.drawChar(graphics, x + this.width + shift, y, text[index]); }
            ++index;
        }
        return y + this.lineHeight;
    }

    public final int drawCentered(Graphics graphics, int x, int y, byte[] text) {
        // drawString adds its own align shift on top of this one, and it resets width to the drawn
        // advance.
        this.width = this.measure(text); this.drawString(graphics, x - (this.width >> 1), y, text); return y + this.lineHeight;
    }

    public final int drawCenteredOffset(Graphics graphics, int x, int y, byte[] text) {
        this.width = this.measure(text);
        // Shift binds looser than minus, so the start is (x - width) / 2: x 100 with width 40
        // draws from 30.
        this.drawString(graphics, x - this.width >> 1, y, text);
        return y + this.lineHeight;
    }

    // '|' is a line break, '{', '~' and '}' select left, center and right alignment
    private static boolean isControl(byte ch) {
        if (ch != 124 && ch != 123 && ch != 125 && ch != 126) { return false; }
        return true;
    }

    /**
     * Returns the index to resume from: end when all text fits, else the start of the first line
     * that did not fit. With graphics null it only computes that index, which supports pagination.
     */
    public final int drawFormatted(Graphics graphics, int x, int y, int areaWidth, int areaHeight, byte[] text, int start) {
        int end = start; int pos = start; int lineY = y;
        this.maxWidth = 0;
        this.lineCount = 0;
        // Replays alignment markers before start so a resumed page keeps the alignment set on
        // earlier pages.
        for (int k = 0; k < start; k++) { byte ch; if ((ch = text[k]) == 123) { this.align = 0; } else if (ch == 125) { this.align = 2; } else if (ch == 126) { this.align = 1; } }
        // end becomes the index of the terminating 0.
        int terminator = start; while (text[terminator++] != 0) { end++; }
        while (pos < end) {
            int lineLength = 0; int lineWidth = 0; int scanPos = pos; int lineStart = pos;
            while (true) { scan: {
                    // Width is checked before adding the next glyph. When the limit is hit,
                    // lineLength keeps the last space seen, and the crossing word moves to the
                    // next line. With no space seen, the word is cut before the crossing glyph.
                    if (lineWidth < areaWidth) {
                        if (scanPos < end) { byte ch = text[scanPos]; int isFormat = 0;
                            if (ch == 123) { this.align = 0; isFormat = 1; } else if (ch == 125) { this.align = 2; isFormat = 1; } else if (ch == 126) { this.align = 1; isFormat = 1; } else {
                                if (ch == 124) { lineLength = scanPos - pos; break scan; }
                                if (ch == 32) { lineLength = scanPos - pos; }
                            }
                            if (isFormat == 0) { int w; if ((w = this.charWidth(ch)) == 0 && this.proportional) { lineWidth += (this.cellWidth >> 1) + this.spacing; } else { lineWidth += w + this.spacing; } }
                            scanPos++; continue;
                        }
                        lineLength = scanPos - pos;
                    } else if (lineLength == 0) { lineLength = Math.max(1, scanPos - pos - 1); }
                }
            // Control bytes are dropped here, so markers inside a line change alignment without
            // being drawn.
            int copied = 0; for (int j = pos; j < pos + lineLength; j++) { if (j < end && !isControl(text[j])) { this.lineBuffer[copied] = text[j]; copied++; } }

            this.lineBuffer[copied] = 0;
            // Consumes one space or control byte at the break so the next line does not start with
            // it.
            if ((pos += lineLength) < end && (text[pos] == 32 || isControl(text[pos]))) { pos++; }

            // A line must end strictly above the box bottom: with y 0, areaHeight 40 and
            // lineHeight 12, lines go at 0, 12 and 24, and the fourth, ending at 48, stops the
            // page.
            if (lineY + this.lineHeight < y + areaHeight) {
                int lineX;
                // Align 1 anchors at the middle of the box and align 2 at its right edge;
                // drawString then shifts by the line's width.
                if (this.align == 0) { lineX = x; } else if (this.align == 1) { lineX = x + (areaWidth >> 1); } else { lineX = x + areaWidth; }
                if (graphics != null) { this.drawString(graphics, lineX, lineY, this.lineBuffer); }
                lineY += this.lineHeight; break;
            }
            // Area full: return the start of the line that did not fit
            return lineStart;
        }
        }
        return pos;
    }
    /**
     * Wraps by character count, maxChars = wrapWidth / cellWidth, not by pixel width: 100 / 8
     * gives 12. buf must hold maxChars + 1 bytes. draw true draws from x; false uses
     * drawCenteredOffset. Lines are spaced lineHeight + 1 apart. lineCount counts every line while
     * maxWidth covers only those drawn, and the result is the bottom of the last line.
     */
    public final int drawParagraph(Graphics graphics, int x, int y, byte[] text, byte[] buf, int wrapWidth, boolean draw) {
        int pos = 0; int lineY = y;
        this.lineCount = 0; this.maxWidth = 0; int maxChars = wrapWidth / this.cellWidth; int idx = 0; int len = 0;
        while (text[idx++] != 0) { len++; }

        if (len <= maxChars) {
            if (y >= clipTop && y + this.lineHeight < clipBottom) {
                if (draw) { this.drawString(graphics, x, y, text); } else { this.drawCenteredOffset(graphics, x, y, text); }
                this.width = this.measure(text);
                this.maxWidth = this.width; this.lineCount = 1;
            }
        } else {
            while (pos < len) {
                // Break at the last space that fits within maxChars
                int breakAt = pos + maxChars; int k;
                // Positions past the text count as spaces, so the last line breaks at len. With no
                // space the cut falls at pos + maxChars. Example, maxChars 10 on "hello world
                // again": breaks at 5 ("hello"), then 11 ("world"), then 21, copying "again".
                for (k = pos; k < pos + maxChars; k++) { byte ch; if (k >= len) { ch = 32; } else { ch = text[k]; } if (ch == 32) { breakAt = k; } }
                int n = 0; for (int m = pos; m < breakAt; m++) { if (m < len) { buf[n] = text[m]; n++; } }

                buf[n] = 0; pos = breakAt;
                if (breakAt < len && text[breakAt] == 32) { pos++; }
                // A line is drawn only when it lies wholly between clipTop and clipBottom, yet it
                // is still counted, which keeps later lines in place when scrolling.
                if ((lineY = y + (this.lineHeight + 1) * this.lineCount) >= clipTop && lineY + this.lineHeight < clipBottom) {
                    if (draw) { this.drawString(graphics, x, lineY, buf); } else { this.drawCenteredOffset(graphics, x, lineY, buf); }
                    this.width = this.measure(buf);
                    if (this.width > this.maxWidth) { this.maxWidth = this.width; }
                }
                this.lineCount++;
            }
        }
        return lineY + this.lineHeight;
    }
}
