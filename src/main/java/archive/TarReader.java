package archive;

/** Reads tar archives (ustar, GNU and old v7 headers). */
public final class TarReader {
    private TarReader() {
    }

    /** A tar archive starts with a 512-byte header whose octal checksum field matches its bytes. */
    public static boolean isTar(byte[] header) {
        if (header.length < 512) {
            return false;
        }
        long stored = 0;
        boolean digits = false;
        for (int i = 148; i < 156; i++) {
            int c = header[i] & 0xff;
            if (c >= '0' && c <= '7') {
                stored = stored * 8 + (c - '0');
                digits = true;
            } else if (digits || (c != ' ' && c != 0)) {
                break;
            }
        }
        long sum = 0;
        for (int i = 0; i < 512; i++) {
            sum += i >= 148 && i < 156 ? ' ' : header[i] & 0xff;
        }
        return digits && stored == sum;
    }
}
