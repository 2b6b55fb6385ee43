// Stand-in for Compose's Composer under its real name (a supertype of L.p_2; the members live in app.compose.UiComposer).
package androidx.compose.runtime;

public abstract class Composer extends app.compose.UiComposer {
}
