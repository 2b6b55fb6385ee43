/*
 * Common JSON value interface. The implementations return null, EmptyList.b, EmptyMaps.b or false
 * from any accessor that does not fit their kind.
 */
package app.json;

import java.util.List;
import java.util.Map;

public interface JsonValue {
    String asString();

    Double asDouble();

    Boolean asBoolean();

    String asRawLiteral();

    List getItems();

    List getElements();

    Map getFields();

    JsonValue get(String name);

    Long getLong(String name);

    String getString(String name);

    boolean isNull();
}
