/*
 * Holds one export result: the output display name, the File written and an optional note. equals,
 * hashCode and toString all use the three fields.
 */
package app.export;

import java.io.File;

import util.DataClassParts;
import kotlin.jvm.internal.Intrinsics;

public final class EngineOutput {
    public final File file;
    public final String name;
    public final String note;

    /**
     * name and file must be non-null; note may be null.
     */
    public EngineOutput(String name, File file, String note) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(file, "file");
        this.name = name;
        this.file = file;
        this.note = note;
    }

    public final File getFile() {
        return this.file;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNote() {
        return this.note;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EngineOutput)) {
            return false;
        }
        EngineOutput engineOutput = (EngineOutput) obj;
        return Intrinsics.areEqual(this.name, engineOutput.name) && Intrinsics.areEqual(this.file, engineOutput.file) && Intrinsics.areEqual(this.note, engineOutput.note);
    }

    @Override
    public final int hashCode() {
        // Folds name, then file, with factor 31, then adds the note's hash, or 0 when the note is
        // null.
        int hash = ((this.file.hashCode() + (this.name.hashCode() * 31)) * 31) + (this.note == null ? 0 : this.note.hashCode());
        return hash;
    }

    @Override
    public final String toString() {
        // appendTail adds the note and the closing parenthesis.
        return DataClassParts.appendTail(new StringBuilder("EngineOutput(name=").append(this.name).append(", file=").append(this.file).append(", note="), this.note, ")");
    }
}
