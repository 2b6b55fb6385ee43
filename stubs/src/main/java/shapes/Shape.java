// Stand-in for androidx.compose.foundation.text.KeyboardOptions (R8 $default constructor) under a renamed name.
package shapes;

public final class Shape {
    public final int keyboardType;

    public Shape(int keyboardType, int defaults) {
        this.keyboardType = keyboardType;
    }
}
