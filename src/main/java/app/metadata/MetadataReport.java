package app.metadata;

import java.util.ArrayList;
import java.util.List;

/** What an image file holds: its format (null when not JPEG, PNG or WebP), readable fields and blocks. */
public final class MetadataReport {
    public final String format;
    public final List fields;
    public final List segments;

    public MetadataReport(String format, List fields, List segments) {
        this.format = format;
        this.fields = fields;
        this.segments = segments;
    }

    public ArrayList removableSegments() {
        ArrayList removable = new ArrayList();
        for (Object segment : segments) {
            if (((MetadataSegment) segment).removable) {
                removable.add(segment);
            }
        }
        return removable;
    }
}
