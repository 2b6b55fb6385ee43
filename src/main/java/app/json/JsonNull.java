/*
 * JSON null value, normally used through INSTANCE. It reports isNull as true and returns null from
 * every scalar accessor. Items and fields come from EmptyList.b and EmptyMaps.b, and key lookups
 * go to MediaUtils.
 */
package app.json;

import V1.EmptyList;
import V1.EmptyMaps;

import app.media2.MediaUtils;

import java.util.List;
import java.util.Map;

public final class JsonNull implements JsonValue {

    @Override
    public final List getElements() {
        return MediaUtils.getAssetsList(this);
    }

    /**
     * The class keeps no state, so this shared instance behaves the same as any other JsonNull.
     */
    public static final JsonNull INSTANCE = new JsonNull();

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

    /**
     * JsonWriter tests isNull first, so it writes the literal null before consulting any other
     * accessor.
     */
    @Override
    public final boolean isNull() {
        return true;
    }
}
