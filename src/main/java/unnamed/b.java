package unnamed;

/**
 * A character or string-table index held as a byte.
 */
public final class b {
    public byte Code;
}
