/*
 * JSON object value backed by a LinkedHashMap from key to child value. getFields returns that map
 * itself, so callers see and can change the live fields. Scalar accessors return null, items come
 * from EmptyList.b, and lookups go through MediaUtils.
 */
package app.json;

import V1.EmptyList;

import app.media2.MediaUtils;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class JsonObject implements JsonValue {
    public final LinkedHashMap fields;

    /**
     * No null check is made on fields, unlike the JsonArray, JsonNumber and JsonString
     * constructors.
     */
    public JsonObject(LinkedHashMap fields) {
        this.fields = fields;
    }

    @Override
    public final List getElements() {
        return MediaUtils.getAssetsList(this);
    }

    /**
     * When unsorted, JsonWriter walks this map in its insertion order. When sorted, it copies the
     * map into a TreeMap first.
     */
    @Override
    public final Map getFields() {
        return this.fields;
    }

    @Override
    public final List getItems() {
        return EmptyList.b;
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
