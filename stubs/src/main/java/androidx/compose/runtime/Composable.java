// Stand-in for Compose's @Composable: a plain marker, as no Compose compiler plugin runs.
package androidx.compose.runtime;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target({ElementType.METHOD, ElementType.TYPE_USE})
public @interface Composable {
}
