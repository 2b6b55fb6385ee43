// Stand-in for androidx.compose.ui.text.platform.AndroidTextPaint under its R8 name.
package M0;

import android.text.TextPaint;

public abstract class e_2 extends TextPaint {
}
