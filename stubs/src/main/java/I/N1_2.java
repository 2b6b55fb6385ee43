// Stand-in for androidx.compose.material3.OutlinedTextFieldKt under its R8 name (a = OutlinedTextField; the supporting text follows the field).
package I;

import standin.compose.Content;
import standin.compose.Emit;

public final class N1_2 {
    private N1_2() {
    }

    public static void a(String value, Object onValueChange, X.q modifier, boolean enabled, boolean readOnly,
            Object textStyle, Object label, Object placeholder, Object leadingIcon, Object trailingIcon, Object prefix,
            Object suffix, Object supportingText, boolean isError, Object visualTransformation, Object keyboardOptions,
            Object keyboardActions, boolean singleLine, int maxLines, int minLines, Object interactionSource,
            Object shape, Object colors, Object composer, int changed, int changed1, int changed2, int defaults) {
        L.p_2 c = (L.p_2) composer;
        Emit.open(composer, "textField", modifier, "value", value, "onValueChange", onValueChange, "enabled",
                !Emit.given(defaults, 3) || enabled, "readOnly", Emit.given(defaults, 4) && readOnly, "isError",
                isError, "singleLine", Emit.given(defaults, 17) && singleLine, "keyboardType",
                keyboardOptions instanceof shapes.Shape ? ((shapes.Shape) keyboardOptions).keyboardType : 0);
        // Leading and trailing icons, prefix and suffix are never composed, unlike Material 3.
        Content.call(label, composer, 0);
        Content.call(placeholder, composer, 0);
        c.endNode();
        // Supporting text becomes a sibling after the field node, not part of it.
        Content.call(supportingText, composer, 0);
        c.p(false);
    }
}
