package updates;

import java.util.List;

/**
 * The latest release as the release server describes it. entries are its files, latestVersion
 * the tag read by parseVersion (null when the tag holds no version number).
 */
public final class ReleaseInfo {
    public final String tag;
    public final String name;
    public final String body;
    public final String publishedAt;
    public final List<UpdateInfo> entries;
    public final Long latestVersion;

    public ReleaseInfo(String tag, String name, String body, String publishedAt, List<UpdateInfo> entries) {
        this.tag = tag;
        this.name = name;
        this.body = body;
        this.publishedAt = publishedAt;
        this.entries = entries;
        this.latestVersion = parseVersion(tag);
    }

    /**
     * "v1.4.2" and "1.4.2-beta" both give 1004002000: up to four dot-separated numbers below 1000,
     * read after an optional leading "v" and up to the first part that is not a number. Null when
     * the text starts with no number.
     */
    public static Long parseVersion(String text) {
        String rest = text.trim();
        if (rest.startsWith("v") || rest.startsWith("V")) {
            rest = rest.substring(1);
        }
        long code = 0;
        int parts = 0;
        for (String part : rest.split("\\.", -1)) {
            int digits = 0;
            while (digits < part.length() && digits < 3 && Character.isDigit(part.charAt(digits))) {
                digits++;
            }
            if (digits == 0 || parts == 4) {
                break;
            }
            code = code * 1000 + Integer.parseInt(part.substring(0, digits));
            parts++;
            if (digits < part.length()) {
                break;
            }
        }
        if (parts == 0) {
            return null;
        }
        for (; parts < 4; parts++) {
            code *= 1000;
        }
        return code;
    }

    @Override
    public String toString() {
        return "ReleaseInfo(tag=" + tag + ", name=" + name + ", entries=" + entries + ")";
    }
}
