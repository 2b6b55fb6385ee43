// Stand-in for androidx.compose.ui.focus.FocusPropertiesModifierNode under its R8 name.
package c0;

public interface m_2 {
}
