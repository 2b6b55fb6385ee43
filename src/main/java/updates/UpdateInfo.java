package updates;

/**
 * One downloadable file of a release. version is the release's version text, enabled is false
 * while the server has not finished receiving the file, and sha256 is the published digest or
 * null.
 */
public final class UpdateInfo {
    public final String name;
    public final String url;
    public final long size;
    public final String version;
    public final boolean enabled;
    public final String sha256;

    public UpdateInfo(String name, String url, long size, String version, boolean enabled, String sha256) {
        this.name = name;
        this.url = url;
        this.size = size;
        this.version = version;
        this.enabled = enabled;
        this.sha256 = sha256;
    }

    @Override
    public String toString() {
        return "UpdateInfo(name=" + name + ", url=" + url + ", size=" + size + ", version=" + version + ")";
    }
}
