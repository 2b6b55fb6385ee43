/*
 * Supplies the content lambda for three composable slots, choosing by kind among a button label, a
 * dropdown's item list and a sticky date-group header. Each branch casts scopeArg and composerArg,
 * null-checks the scope, and redraws unless the change mask and composer.z() allow a skip. The
 * dropdown branch caches its click handlers in the composer and rebuilds one only when its inputs
 * change.
 */
package app.files.ui;

import app.files.DateGroup;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

/**
 * Kind 0 draws a button label, kind 1 a dropdown, and any other kind a date group's sticky header.
 * content and context change type with kind: a String label, ConversionSettings and the
 * expanded holder, or DateGroup and the group's List.
 */
public final class MenuButtonContent implements i2.f_2 {
    public final int kind;
    public final Object content;
    public final Object context;

    public MenuButtonContent(Object content, int kind, Object context) {
        this.kind = kind;
        this.content = content;
        this.context = context;
    }

    @Override
    public final Object d(Object scopeArg, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                s.V_2 $this$Button = (s.V_2) scopeArg;
                L.p_2 $composer = (L.p_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
                // Redrawing is skipped only when changed & 17 equals 16 and z() is true; for
                // example 16 or 48 can skip, while 17 or 0 always draws.
                if (($changed & 17) != 16 || !$composer.z()) {
                    // An empty string is not null and is passed through as is.
                    String text = (String) this.content;
                    // Without an explicit label (no validation error) the button shows "start".
                    I.H3_2.b(text == null ? "\u5f00\u59cb" : text, null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, $composer, 0, 0, 131070);
                } else {
                    $composer.N();
                }
                break;
            }
            case 1: {
                s.w_2 $this$DropdownMenu = (s.w_2) scopeArg;
                L.p_2 $composer = (L.p_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$DropdownMenu, "$this$DropdownMenu");
                if (($changed & 17) != 16 || !$composer.z()) {
                    T.a_2 leadingItem = ComposableKeys.leadingMenuItem;
                    // S opens a composer group that p(false) closes; inside it I() reads the
                    // cached handler, and a new SwitchTask is built and stored with b0 only when h
                    // reports conversionSettings changed or the slot still holds the empty marker
                    // L.l_2.a.
                    $composer.S(557398429);
                    ConversionSettings conversionSettings = (ConversionSettings) this.content;
                    boolean changed = $composer.h(conversionSettings);
                    Object onLeadingClick = $composer.I();
                    L.W_2 empty = L.l_2.a;
                    L.c0_2 expanded = (L.c0_2) this.context;
                    if (changed || onLeadingClick == empty) {
                        onLeadingClick = new SwitchTask(conversionSettings, 5, expanded);
                        $composer.b0(onLeadingClick);
                    }
                    i2.a_2 leadingAction = (i2.a_2) onLeadingClick;
                    $composer.p(false);
                    // The leading item is drawn first, ahead of one item per entry in fileItems.
                    I.q.b(leadingItem, leadingAction, null, null, null, false, null, null, null, $composer, 6);
                    for (String option : (List<String>) conversionSettings.fileItems) {
                        // Each option's text is wrapped in a LabelContent of kind 4, which renders
                        // the same way as kind 0.
                        T.a_2 optionLabel = T.f_2.b(815199104, new LabelContent(option, 4), $composer);
                        $composer.S(1740139240);
                        // The single | evaluates both h and f on every pass, so the handler is
                        // rebuilt when either conversionSettings or option changes.
                        boolean optionChanged = $composer.h(conversionSettings) | $composer.f(option);
                        Object onOptionClick = $composer.I();
                        if (optionChanged || onOptionClick == empty) {
                            // Each handler captures its own option string together with the
                            // settings and the expanded holder.
                            onOptionClick = new ClipboardCopyAction(conversionSettings, option, expanded, 1);
                            $composer.b0(onOptionClick);
                        }
                        i2.a_2 optionAction = (i2.a_2) onOptionClick;
                        $composer.p(false);
                        I.q.b(optionLabel, optionAction, null, null, null, false, null, null, null, $composer, 6);
                    }
                } else {
                    $composer.N();
                }
                break;
            }
            default: {
                t.c_2 $this$stickyHeader = (t.c_2) scopeArg;
                L.p_2 $composer = (L.p_2) composerArg;
                int $changed = ((Number) changedArg).intValue();
                Intrinsics.checkNotNullParameter($this$stickyHeader, "$this$stickyHeader");
                if (($changed & 17) != 16 || !$composer.z()) {
                    DateGroup group = (DateGroup) this.content;
                    // The header joins the group label, a separator and the list size; a group
                    // labelled X holding 3 entries yields "X · 3 个".
                    String text = group.label + " · " + ((List) this.context).size() + " 个";
                    // Text style and text color come from two composition locals read through k,
                    // and the background color is field p of the same local as the text color.
                    E0.K_2 textStyle = ((I.L3_2) $composer.k(I.M3_2.a)).m;
                    L.X0_2 colorLocal = I.i0_2.a;
                    long color = ((I.g0_2) $composer.k(colorLocal)).s;
                    I.H3_2.b(text,
                            androidx.compose.foundation.layout.a_2.k(androidx.compose.foundation.a_2.a(androidx.compose.foundation.layout.c_2.a,
                            ((I.g0_2) $composer.k(colorLocal)).p, e0.I_2.a), 0.0f, 6, 1), color, 0L, null, null, null, 0L, null, null,
                            0L, 0, false, 0, 0, null, textStyle, $composer, 0, 0, 65528);
                } else {
                    $composer.N();
                }
                break;
            }
        }
        return U1.o_2.a;
    }
}
