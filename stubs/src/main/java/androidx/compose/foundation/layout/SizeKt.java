// Stand-in for androidx.compose.foundation.layout.SizeKt (the same class as its R8 name c_2).
package androidx.compose.foundation.layout;

public final class SizeKt extends c_2 {
}
