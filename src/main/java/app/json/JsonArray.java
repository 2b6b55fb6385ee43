/*
 * JSON array value backed by a list of child values. getItems returns that list itself, not a
 * copy. Every scalar accessor returns null and isNull returns false. getElements, getString,
 * getLong and get are handed to MediaUtils.
 */
package app.json;

import V1.EmptyMaps;


import app.media2.MediaUtils;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class JsonArray implements JsonValue {
    public final List values;

    public JsonArray(List values) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
    }

    @Override
    public final List getElements() {
        return MediaUtils.getAssetsList(this);
    }

    @Override
    public final List getItems() {
        return this.values;
    }

    /**
     * JsonWriter prints a value as an array only when getFields() is empty and the value is not a
     * JsonObject, so this map must stay empty for arrays to print in brackets.
     */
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

    @Override
    public final JsonValue get(String key) {
        return MediaUtils.getChildByName(this, key);
    }

    @Override
    public final boolean isNull() {
        return false;
    }
}
