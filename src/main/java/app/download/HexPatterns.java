package app.download;

import r2.Regex;

/** Patterns for hex digests as they appear in release notes. */
public final class HexPatterns {
    public static final Regex SHA256 = new Regex("\\b[0-9a-fA-F]{64}\\b", 0);

    private HexPatterns() {
    }
}
