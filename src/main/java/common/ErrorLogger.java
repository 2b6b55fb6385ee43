package common;

import org.w3c.dom.Element;

import java.util.List;

public final class ErrorLogger {
    private ErrorLogger() {
    }

    /** The element as a one-item list (Kotlin's listOf): RunVisitor walks a single w:r this way. */
    public static List childElements(Element element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }
}
