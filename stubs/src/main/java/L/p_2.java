// Stand-in for Compose's ComposerImpl under its R8 name: the one composer class (members in app.compose.UiComposer).
package L;

public final class p_2 extends runtime.Composer {
}
