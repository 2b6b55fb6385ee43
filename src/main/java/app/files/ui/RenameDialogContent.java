/*
 * Renders the batch-rename UI from shared state holders. Mode 0 emits an action button whose click
 * handler is a remembered RenameAction, built from the view model and the selected, prefix and
 * start-number states. Mode 1 emits the dialog body: a summary line, three text fields bound to
 * the prefix, start-number and suffix states through remembered ValueUpdater setters, and an
 * example line. Both modes read the same L.c0_2 holders, so edits made in the body are what the
 * RenameAction later sees. The constructor that was called fixes the mode and the type stored in
 * $suffix$delegate.
 */
package app.files.ui;

import I.H3_2;
import I.L3_2;
import I.M3_2;
import I.N1_2;

import androidx.compose.foundation.layout.FillElement;
import kotlin.jvm.internal.Intrinsics;

public final class RenameDialogContent implements i2.e_2 {
    // 0: action button, 1: dialog body
    public final int mode;
    /**
     * Read in both modes: its WorkbenchState supplies the selected count for the summary, and
     * RenameAction captures it.
     */
    public final L.c0_2 $selected$delegate;
    public final L.c0_2 $prefix$delegate;
    public final L.c0_2 $startNumber$delegate;
    // Holds the ActionTarget in mode 0 and the suffix state in mode 1
    public final Object $suffix$delegate;

    /**
     * Body constructor; pairs mode 1 with an L.c0_2 in $suffix$delegate.
     */
    public RenameDialogContent(L.c0_2 selected, L.c0_2 prefix, L.c0_2 startNumber, L.c0_2 suffix) {
        mode = 1;
        $selected$delegate = selected;
        $prefix$delegate = prefix;
        this.$startNumber$delegate = startNumber;
        this.$suffix$delegate = suffix;
    }

    /**
     * Button constructor; pairs mode 0 with the AppViewModel in $suffix$delegate and keeps no
     * suffix state.
     */
    public RenameDialogContent(AppViewModel target, L.c0_2 selected, L.c0_2 prefix, L.c0_2 startNumber) {
        mode = 0;
        this.$suffix$delegate = target;
        $selected$delegate = selected;
        $prefix$delegate = prefix;
        this.$startNumber$delegate = startNumber;
    }

    @Override
    public final Object e(Object composerArg, Object changedArg) {
        kotlin.Unit unit = U1.o_2.a;
        // Cast per mode below: to AppViewModel for 0 and to L.c0_2 otherwise. The constructors
        // guarantee this pairing, so any new constructor must keep it or the cast throws
        // ClassCastException.
        Object extra = this.$suffix$delegate;
        L.c0_2 startNumber = this.$startNumber$delegate;
        L.W_2 empty = L.l_2.a;
        L.c0_2 prefix = $prefix$delegate;
        L.c0_2 selected = $selected$delegate;
        switch (this.mode) {
            case 0:
                {
                    L.p_2 composer = (L.p_2) composerArg;
                    // When the low two bits of the changed flags equal 2 and composer.z() returns
                    // true, nothing is emitted and composer.N() runs instead.
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        // S(1604899859) is closed by the p(false) after the lookup. Each S call in
                        // this class has such a p(false), and the two must stay paired.
                        composer.S(1604899859);
                        AppViewModel target = (AppViewModel) extra;
                        // A new RenameAction is built and stored with b0 only when
                        // composer.h(target) is true or the slot read by I() holds the empty
                        // marker. Otherwise the stored instance is reused with the states it
                        // captured.
                        boolean targetChanged = composer.h(target);
                        Object remembered = composer.I();
                        if (targetChanged || remembered == empty) {
                            remembered = new RenameAction(target, selected, prefix, startNumber);
                            composer.b0(remembered);
                        }
                        i2.a_2 onClick = (i2.a_2) remembered;
                        composer.p(false);
                        I.T0_2.k(onClick, null, false, null, null, null, null, null, null,
                                MenuComposables.renameContent, composer, 805306368, 510);
                    }
                    return unit;
                }
            default:
                {
                    L.p_2 composer = (L.p_2) composerArg;
                    if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                        composer.N();
                    } else {
                        s.d_2 verticalArrangement = s.m_2.a;
                        s.j_2 spacing = new s.j_2(8);
                        X.n_2 modifier = X.n_2.a;
                        s.v_2 measurePolicy = s.t_2.a(spacing, composer, 6);
                        int keyHash = composer.P;
                        L.n0_2 localMap = composer.m();
                        X.q materialized = X.a_2.d(composer, modifier);
                        v0.k_2.h.getClass();
                        v0.i_2 nodeFactory = v0.j_2.b;
                        // V() opens the node that the p(true) after the example text closes. If
                        // composer.O is true the node is created from nodeFactory; otherwise e0()
                        // runs.
                        composer.V();
                        if (composer.O) {
                            composer.l(nodeFactory);
                        } else {
                            composer.e0();
                        }
                        L.d_2.R(composer, v0.j_2.f, measurePolicy);
                        L.d_2.R(composer, v0.j_2.e, localMap);
                        v0.h_2 setKeyHash = v0.j_2.g;
                        // keyHash is written only when composer.O is true or the stored value
                        // differs from it.
                        if (composer.O || !Intrinsics.areEqual(composer.I(), keyHash)) {
                            C.j_2.u(keyHash, composer, keyHash, setKeyHash);
                        }
                        L.d_2.R(composer, v0.j_2.d, materialized);
                        // The count comes from selectedItems().size() on each recomposition; for
                        // example, three selected items put 3 into the sentence.
                        String summary = "把选中的 " + ((WorkbenchState) selected.getValue()).selectedItems().size()
                                + " 个按「前缀 + 序号」改名，扩展名保持不变。";
                        L.X0_2 typographyLocal = M3_2.a;
                        H3_2.b(summary, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                ((L3_2) composer.k(typographyLocal)).k, composer, 0, 0, 65534);
                        String prefixValue = (String) prefix.getValue();
                        FillElement fillWidth = androidx.compose.foundation.layout.c_2.a;
                        composer.S(127750562);
                        Object prefixSetter = composer.I();
                        // No key is checked, so each setter is created once on the first pass and
                        // reused after that. ValueUpdater's second argument is 1, 2 or 3 for
                        // prefix, start number and suffix.
                        if (prefixSetter == empty) {
                            prefixSetter = new ValueUpdater((runtime.MutableState) prefix, 1);
                            composer.b0(prefixSetter);
                        }
                        i2.c_2 onPrefixChange = (i2.c_2) prefixSetter;
                        composer.p(false);
                        N1_2.a(prefixValue, onPrefixChange, fillWidth, false, false, null, MenuComposables.prefixContent,
                                null, null, null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                        String startNumberValue = (String) startNumber.getValue();
                        composer.S(127760829);
                        Object startNumberSetter = composer.I();
                        if (startNumberSetter == empty) {
                            startNumberSetter = new ValueUpdater((runtime.MutableState) startNumber, 2);
                            composer.b0(startNumberSetter);
                        }
                        i2.c_2 onStartNumberChange = (i2.c_2) startNumberSetter;
                        composer.p(false);
                        N1_2.a(startNumberValue, onStartNumberChange, fillWidth, false, false, null,
                                MenuComposables.startNumberContent, null, null, null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                        // In mode 1 the extra object is the suffix state, shown under the
                        // MenuComposables.padDigitsContent label.
                        L.c0_2 suffix = (L.c0_2) extra;
                        String suffixValue = (String) suffix.getValue();
                        composer.S(127772038);
                        Object suffixSetter = composer.I();
                        if (suffixSetter == empty) {
                            suffixSetter = new ValueUpdater((runtime.MutableState) suffix, 3);
                            composer.b0(suffixSetter);
                        }
                        i2.c_2 onSuffixChange = (i2.c_2) suffixSetter;
                        composer.p(false);
                        N1_2.a(suffixValue, onSuffixChange, fillWidth, false, false, null, MenuComposables.padDigitsContent,
                                null, null, null, null, null, null, false,
                                null, null, null, true, 0, 0, null, null, null, composer, 1573296, 12582912, 0, 8257464);
                        // Uses only the current prefix followed by the literal 001. For example,
                        // prefix IMG_ shows IMG_001 whatever the start-number or suffix fields
                        // hold.
                        String example = "例：" + (String) prefix.getValue() + "001";
                        E0.K_2 exampleStyle = ((L3_2) composer.k(typographyLocal)).l;
                        H3_2.b(example, null, ((I.g0_2) composer.k(I.i0_2.a)).s, 0L, null, null, null, 0L, null, null,
                                0L, 0, false, 0, 0, null, exampleStyle, composer, 0, 0, 65530);
                        composer.p(true);
                    }
                    return unit;
                }
        }
    }
}
