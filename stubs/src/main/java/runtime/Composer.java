// Stand-in for Compose's Composer under a renamed name (a supertype of L.p_2; the members live in app.compose.UiComposer).
package runtime;

public abstract class Composer extends UiComposer {
}
