package unnamed;

/**
 * A character or string-table index held as a byte.
 */
public final class TextCode {
    public byte value;
}
