// Stand-in for androidx.compose.foundation.layout.PaddingKt (the same class as its R8 name a_2).
package androidx.compose.foundation.layout;

public final class PaddingKt extends a_2 {
}
