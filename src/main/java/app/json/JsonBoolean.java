/*
 * JSON true or false value. asBoolean is its only scalar accessor that returns non-null. Items and
 * fields come from EmptyList.b and EmptyMaps.b, and getElements, getString, getLong and get
 * delegate to MediaUtils with this value.
 */
package app.json;

import V1.EmptyList;
import V1.EmptyMaps;

import app.media2.MediaUtils;

import java.util.List;
import java.util.Map;

public final class JsonBoolean implements JsonValue {
    public final boolean value;

    public JsonBoolean(boolean value) {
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

    /**
     * JsonWriter checks asBoolean before the raw literal and string accessors, so a non-null
     * result here makes the value print as the bare word true or false.
     */
    @Override
    public final Boolean asBoolean() {
        return Boolean.valueOf(this.value);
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
