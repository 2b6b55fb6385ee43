/*
 * JSON string value holding its unescaped text. asString returns that text, which JsonWriter runs
 * through quote to add quotes and escapes. Other accessors return null or EmptyList.b and
 * EmptyMaps.b, and lookups go to MediaUtils.
 */
package app.json;

import V1.EmptyList;
import V1.EmptyMaps;


import app.media2.MediaUtils;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class JsonString implements JsonValue {
    public final String value;

    public JsonString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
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
        return this.value;
    }

    @Override
    public final Double asDouble() {
        return null;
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
        return null;
    }

    /**
     * This returns the bare text, so a value holding say hi prints as say hi, not as a quoted JSON
     * literal. Use JsonWriter.encode to get JSON output.
     */
    @Override
    public final String toString() {
        return this.value;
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
