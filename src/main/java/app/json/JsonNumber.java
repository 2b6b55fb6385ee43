/*
 * JSON number kept as its source text rather than as a parsed value. asRawLiteral returns that
 * text unchanged, and JsonWriter writes it verbatim. asDouble parses the text again on each call.
 */
package app.json;

import V1.EmptyList;
import V1.EmptyMaps;


import app.media2.MediaUtils;

import java.util.List;
import java.util.Map;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;


public final class JsonNumber implements JsonValue {
    public final String raw;

    public JsonNumber(String raw) {
        // Only null is rejected. The text is not checked to be a valid number, so whatever is
        // stored is exactly what the writer emits.
        Intrinsics.checkNotNullParameter(raw, "raw");
        this.raw = raw;
    }

    @Override
    public final List getElements() {
        return MediaUtils.getAssetsList(this);
    }

    @Override
    public final List getItems() {
        return EmptyList.b;
    }

    @Override
    public final Map getFields() {
        return EmptyMaps.b;
    }

    @Override
    public final String asString() {
        return null;
    }

    @Override
    public final Double asDouble() {
        return StringsKt.toDoubleOrNull(this.raw);
    }

    @Override
    public final String getString(String key) {
        return MediaUtils.getStringValue(this, key);
    }

    @Override
    public final Boolean asBoolean() {
        return null;
    }

    @Override
    public final Long getLong(String key) {
        return MediaUtils.getLongValue(this, key);
    }

    @Override
    public final String asRawLiteral() {
        return this.raw;
    }

    @Override
    public final JsonValue get(String key) {
        return MediaUtils.getChildByName(this, key);
    }

    @Override
    public final boolean isNull() {
        return false;
    }
}
