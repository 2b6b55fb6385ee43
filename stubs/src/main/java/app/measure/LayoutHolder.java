// Stand-in for androidx.compose.foundation.text.LegacyTextFieldState (its layout and coordinates) under a renamed name.
package app.measure;

public interface LayoutHolder {
    app.layout.LayoutCoordinates getCoordinates();

    LayoutNodeWrapper getLayout();
}
