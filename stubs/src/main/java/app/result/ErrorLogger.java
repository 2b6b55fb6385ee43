// Stand-in for kotlin.ResultKt.createFailure and the buildList helpers (createListBuilder, build, listOf) under a renamed name.
package app.result;

import app.builders.EntryList;

public final class ErrorLogger {
    public static Object createFailure(Throwable t) {
        return kotlin.ResultKt.createFailure(t);
    }

    public static EntryList createListBuilder() {
        return new EntryList();
    }

    public static EntryList buildList(EntryList builder) {
        return builder.build();
    }

    public static EntryList listOfOne(Object element) {
        EntryList list = new EntryList();
        list.add(element);
        return list.build();
    }
}
