// Stand-in for androidx.compose.ui.text.style.BaselineShift under a renamed name.
package app.text.style;

public final class BaselineShiftSpec {
    public final float value;

    public BaselineShiftSpec(float value) {
        this.value = value;
    }
}
