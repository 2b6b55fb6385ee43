// Stand-in for kotlin.jvm.functions.Function0 (a property getter reference) under a renamed name.
package reflect;

public interface Getter extends functions.Function0 {
}
