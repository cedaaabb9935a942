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
        int ch;
        do {
            if ((ch = in.read()) == 10 || (ch == -1 && line.size() > 0)) {
                line.write(0); StringEntry entry = new StringEntry(); entry.text = line.toByteArray(); entries.addElement(entry); line.reset();
            } else if (ch != 13 && ch != -1) { line.write(ch); }
        } while (ch != -1);
        in.close();
        table = new StringEntry[entries.size()];
        entries.copyInto(table);
    }
}
