package app.files.content;

/**
 * Hosts a screen's content. The colours and type it would provide are the composition locals'
 * defaults already, so hosting the content is composing it.
 */
public final class ContentHost {
    private ContentHost() {
    }

    public static void show(T.a_2 content, L.p_2 composer, int changed) {
        content.e(composer, changed & 0xe);
    }
}
