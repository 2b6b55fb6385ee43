// Stand-in for androidx.compose.ui.platform.ViewConfiguration (touch slop) under a renamed name.
package app.ui;

public interface HitSlop {
    float getSlop();
}
