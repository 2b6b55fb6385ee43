/*
 * Value object with a file's display details: name, kind label, size text, added text, source
 * operation, a facts list and an optional preview error. equals, hashCode and toString cover all
 * seven fields.
 */
package app.export;

import java.util.List;

import util.DataClassParts;
import kotlin.jvm.internal.Intrinsics;

public final class FileDetail {
    public final String addedText;
    /**
     * Declared as Object but set from a List, so equality follows List.equals, where order
     * matters.
     */
    public final Object facts;
    public final String fromOperation;
    public final String kindLabel;
    public final String name;
    public final String previewError;
    public final String sizeText;

    /**
     * Only name and sizeText are checked here. kindLabel, addedText and facts must also be
     * non-null, because equals and hashCode call methods on them directly. fromOperation and
     * previewError may be null.
     */
    public FileDetail(String name, String kindLabel, String sizeText, String addedText, String fromOperation, List facts, String previewError) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(sizeText, "sizeText");
        this.name = name;
        this.kindLabel = kindLabel;
        this.sizeText = sizeText;
        this.addedText = addedText;
        this.fromOperation = fromOperation;
        this.facts = facts;
        this.previewError = previewError;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FileDetail)) {
            return false;
        }
        FileDetail fileDetail = (FileDetail) obj;
        // areEqual is used for the fields that may be null; direct equals is used for those
        // assumed non-null.
        return Intrinsics.areEqual(this.name, fileDetail.name) && this.kindLabel.equals(fileDetail.kindLabel) && Intrinsics.areEqual(this.sizeText, fileDetail.sizeText) && this.addedText.equals(fileDetail.addedText) && Intrinsics.areEqual(this.fromOperation, fileDetail.fromOperation) && this.facts.equals(fileDetail.facts) && Intrinsics.areEqual(this.previewError, fileDetail.previewError);
    }

    @Override
    public final int hashCode() {
        // Starts from name's hash times 31, then folds in kindLabel, sizeText and addedText
        // through combineHash with factor 31.
        int hash = DataClassParts.combineHash(DataClassParts.combineHash(DataClassParts.combineHash(this.name.hashCode() * 31, 31, this.kindLabel), 31, this.sizeText), 31, this.addedText);
        String str = this.fromOperation;
        // fromOperation adds 0 when null. The result is multiplied by 31, facts is added, and the
        // sum is multiplied by 31 again before previewError is added.
        int hash2 = (this.facts.hashCode() + ((hash + (str == null ? 0 : str.hashCode())) * 31)) * 31;
        String error = this.previewError;
        return hash2 + (error != null ? error.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FileDetail(name=");
        sb.append(this.name);
        sb.append(", kindLabel=");
        sb.append(this.kindLabel);
        sb.append(", sizeText=");
        sb.append(this.sizeText);
        sb.append(", addedText=");
        sb.append(this.addedText);
        sb.append(", fromOperation=");
        sb.append(this.fromOperation);
        sb.append(", facts=");
        sb.append(this.facts);
        sb.append(", previewError=");
        // appendTail adds previewError and the closing parenthesis.
        return DataClassParts.appendTail(sb, this.previewError, ")");
    }
}
