package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

/**
 * An entry of the string table: a zero-terminated byte string.
 */
public final class StringEntry {
    public byte[] text;
    public static StringEntry[] table;

    // Fills the table from ISO-8859-1 text, one entry a line; a final line needs no line break
    public static final void load(String name) throws IOException {
        InputStream in = StringEntry.class.getResourceAsStream(name);
        Vector entries = new Vector();
        ByteArrayOutputStream line = new ByteArrayOutputStream();
        int b1;
        do {
            if ((b1 = in.read()) == 10 || (b1 == -1 && line.size() > 0)) {
                line.write(0); StringEntry entry = new StringEntry(); entry.text = line.toByteArray(); entries.addElement(entry); line.reset();
            } else if (b1 != 13 && b1 != -1) { line.write(b1); }
        } while (b1 != -1);
        in.close();
        table = new StringEntry[entries.size()];
        entries.copyInto(table);
    }
}
