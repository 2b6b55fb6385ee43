// Stand-in for kotlin.Function under its R8 name.
package U1;

public interface c_2 extends kotlin.Function {
}
