// Stand-in for androidx.compose.foundation.layout.FillElement (the fillMaxWidth/fillMaxSize modifiers).
package androidx.compose.foundation.layout;

public interface FillElement extends X.q {
}
