/*
 * Maps an integer index to one of thirty fixed pieces of composable content. Each shared constant
 * wraps a distinct index from 0 to 29, and e switches on that index. Most branches pass a fixed
 * string to H3_2.b. Cases 0 and 4 instead build a vector image once, cache it in a static field
 * outside this class, and pass it to I0_2.a. The composer and the changed flags arrive as untyped
 * Objects and are cast inside each branch, and every branch returns the same o_2.a value.
 */
package app.files.ui;

import I.H3_2;
import I.I0_2;
import L.p_2;
import U1.o_2;
import i2.e_2;

import java.util.ArrayList;

/**
 * Implements the two-argument e_2 interface, and the only state is index. Because of that, the
 * constants below can be shared by every caller and reused across calls.
 */
public final class OptionTextLambda implements e_2 {
    /**
     * The thirty constants use each index from 0 to 29 exactly once. Indices 0 through 28 each
     * have their own case. DEFAULT_AUTHOR_HINT (29) has no case and is served by the default
     * branch.
     */
    public static final OptionTextLambda KEYWORD_HINT = new OptionTextLambda(10);
    public static final OptionTextLambda METADATA_AUTHOR_HINT = new OptionTextLambda(25);
    public static final OptionTextLambda PAGE_RANGE_HINT = new OptionTextLambda(22);
    public static final OptionTextLambda TAB_TITLE_HINT = new OptionTextLambda(27);
    public static final OptionTextLambda SIZE_HINT = new OptionTextLambda(20);
    public static final OptionTextLambda DEFAULT_AUTHOR_HINT = new OptionTextLambda(29);
    public static final OptionTextLambda OPEN_PASSWORD_SKIP_HINT = new OptionTextLambda(15);
    public static final OptionTextLambda WATERMARK_IMAGE_HINT = new OptionTextLambda(3);
    public static final OptionTextLambda CONVERT_TOOL_HINT = new OptionTextLambda(13);
    public static final OptionTextLambda BOOK_NAME_HINT = new OptionTextLambda(23);
    public static final OptionTextLambda WATERMARK_TEXT_HINT = new OptionTextLambda(1);
    public static final OptionTextLambda OUTPUT_COPY_HINT = new OptionTextLambda(19);
    public static final OptionTextLambda BOOK_NAME_FILE_HINT = new OptionTextLambda(28);
    public static final OptionTextLambda NONE_TEXT_HINT = new OptionTextLambda(5);
    public static final OptionTextLambda AUTHOR_LABEL_HINT = new OptionTextLambda(24);
    public static final OptionTextLambda BACK_ACTION_HINT = new OptionTextLambda(0);
    public static final OptionTextLambda LOGO_OVERLAY_HINT = new OptionTextLambda(2);
    public static final OptionTextLambda ICON_SIZES_HINT = new OptionTextLambda(21);
    public static final OptionTextLambda OPEN_PASSWORD_LABEL = new OptionTextLambda(18);
    public static final OptionTextLambda AUTHOR_HINT = new OptionTextLambda(8);
    public static final OptionTextLambda OPEN_PASSWORD_HINT = new OptionTextLambda(14);
    public static final OptionTextLambda OWNER_PASSWORD_FILL_HINT = new OptionTextLambda(17);
    public static final OptionTextLambda SPLIT_RANGE_HINT = new OptionTextLambda(11);
    public static final OptionTextLambda PAGE_TITLE_HINT = new OptionTextLambda(26);
    public static final OptionTextLambda THEME_HINT = new OptionTextLambda(9);
    public static final OptionTextLambda DROPDOWN_ICON_HINT = new OptionTextLambda(4);
    public static final OptionTextLambda SOFTWARE_HINT = new OptionTextLambda(12);
    public static final OptionTextLambda OWNER_PASSWORD_HINT = new OptionTextLambda(16);
    public static final OptionTextLambda WATERMARK_TEXT_PLAIN_HINT = new OptionTextLambda(6);
    public static final OptionTextLambda TITLE_HINT = new OptionTextLambda(7);
    /**
     * Chooses the branch in e. Any value other than 0 to 28 reaches the default branch, including
     * ones passed to the public constructor.
     */
    public final int index;

    /**
     * No range check is made, so new OptionTextLambda(99) is accepted and behaves like
     * DEFAULT_AUTHOR_HINT.
     */
    public OptionTextLambda(int index) {
        this.index = index;
    }

    // Every case skips its content when nothing changed and the composer is skipping.
    @Override
    public final Object e(Object composerArg, Object changedArg) {
        // Captured once before the switch so that every branch returns this same object.
        kotlin.Unit unit = o_2.a;
        // Each case repeats the same cast-and-test prologue, so a change to that pattern has to be
        // made in all thirty branches.
        switch (index) {
            case 0: {
                // Throws ClassCastException if the caller passes something other than a p_2.
                p_2 composer = (p_2) composerArg;
                // Only the low two bits of changedArg are tested. For example, 2 & 3 = 2 and 6 & 3
                // = 2, so those values may take the N branch, while 0, 1 and 3 always emit.
                // Because && short-circuits, composer.z() is consulted only when the bits equal 2.
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // A null value in this static field means the image has not been built yet.
                    // After the first build, every later call reads the stored object.
                    k0.e_2 icon = n0.c_2.a_3;
                    if (icon == null) {
                        // Build and cache the back arrow vector on first use
                        k0.d_2 builder = new k0.d_2("AutoMirrored.Outlined.ArrowBack", true);
                        int fillType = k0.z_2.a;
                        // The fill is created once per build and shared by the single path added
                        // to the builder.
                        e0.O_2 fill = new e0.O_2(e0.t_2.b);
                        D1.G path = new D1.G(2);
                        // The path calls run in sequence on the same object, so their order
                        // determines the outline handed to the builder.
                        path.i(20.0F, 11.0F);
                        path.e(7.83F);
                        path.h(5.59F, -5.59F);
                        path.g(12.0F, 4.0F);
                        path.h(-8.0F, 8.0F);
                        path.h(8.0F, 8.0F);
                        path.h(1.41F, -1.41F);
                        path.g(7.83F, 13.0F);
                        path.e(20.0F);
                        path.m(-2.0F);
                        path.a();
                        // Adds the accumulated path.a list together with the fill to the builder
                        // before it is finalised.
                        k0.d_2.a(builder, path.a, fill);
                        // The chained assignment stores the result in the static field and in the
                        // local variable together. The next call then skips the whole build block.
                        icon = n0.c_2.a_3 = builder.b();
                    }
                    // The icon and a fixed string are passed with trailing arguments 48 and 12.
                    // Case 4 passes the same trailing values for its own icon.
                    I0_2.a(icon, "\u8fd4\u56de\u64cd\u4f5c\u5217\u8868", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            // Reached through WATERMARK_TEXT_HINT. The string passed here is identical to the one
            // in case 6 (WATERMARK_TEXT_PLAIN_HINT), so two constants render the same text.
            case 1: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Only the first argument and the composer vary between text branches. Most
                    // branches pass 6, 0, 131070 after the composer, but cases 15 and 21 pass 0 in
                    // place of the 6.
                    H3_2.b("\u6c34\u5370\u6587\u5b57", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through LOGO_OVERLAY_HINT, and emits a single fixed string.
            case 2: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u9009\u4e86 Logo \u56fe\u5c31\u76d6\u56fe\uff0c\u6ca1\u9009\u5c31\u76d6\u6587\u5b57",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through WATERMARK_IMAGE_HINT, and emits a single fixed string.
            case 3: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u7528\u56fe\u7247\u5f53\u6c34\u5370\uff08\u53ef\u9009\uff09", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through DROPDOWN_ICON_HINT. Like case 0, it builds an image lazily, but it
            // keeps it in a separate static field and assembles the nodes by hand instead of
            // through a path object.
            case 4: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // This cache is independent of the one in case 0, so each image is built the
                    // first time its own branch runs.
                    k0.e_2 icon = l2.a_2.i;
                    if (icon == null) {
                        // Build and cache the drop-down arrow vector on first use
                        k0.d_2 builder = new k0.d_2("Outlined.ArrowDropDown", false);
                        int fillType = k0.z_2.a;
                        e0.O_2 fill = new e0.O_2(e0.t_2.b);
                        // Only five nodes are added, so the capacity of 32 is just an initial size
                        // and does not limit the list.
                        ArrayList nodes = new ArrayList<>(32);
                        nodes.add(new k0.l_2(7.0F, 10.0F));
                        nodes.add(new k0.p_2(5.0F, 5.0F));
                        nodes.add(new k0.p_2(5.0F, -5.0F));
                        nodes.add(new k0.j_2(7.0F));
                        // The closing node is a shared instance, k0.h_2.b, rather than a newly
                        // allocated one like the four before it.
                        nodes.add(k0.h_2.b);
                        k0.d_2.a(builder, nodes, fill);
                        icon = builder.b();
                        // Stored in a separate statement after building, with the same effect as
                        // the chained assignment in case 0.
                        l2.a_2.i = icon;
                    }
                    I0_2.a(icon, "\u9009 Logo \u56fe", null, 0L, composer, 48, 12);
                }
                return unit;
            }
            // Reached through NONE_TEXT_HINT, and emits a single fixed string.
            case 5: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u65e0\uff08\u7528\u4e0a\u9762\u7684\u6587\u5b57\uff09", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through WATERMARK_TEXT_PLAIN_HINT, and passes exactly the same string as
            // case 1.
            case 6: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u6c34\u5370\u6587\u5b57", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through TITLE_HINT. Cases 7 to 10 pass strings that share the same
            // parenthesised suffix and differ only in the leading word.
            case 7: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u6807\u9898\uff08\u7559\u7a7a\uff1d\u4e0d\u6539\u8fd9\u4e00\u9879\uff09", null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through AUTHOR_HINT, one of the group of shared-suffix strings.
            case 8: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u4f5c\u8005\uff08\u7559\u7a7a\uff1d\u4e0d\u6539\u8fd9\u4e00\u9879\uff09", null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through THEME_HINT, one of the group of shared-suffix strings.
            case 9: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u4e3b\u9898\uff08\u7559\u7a7a\uff1d\u4e0d\u6539\u8fd9\u4e00\u9879\uff09", null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through KEYWORD_HINT, the last of the group that begins at case 7.
            case 10: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u5173\u952e\u8bcd\uff08\u7559\u7a7a\uff1d\u4e0d\u6539\u8fd9\u4e00\u9879\uff09", null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            131070);
                }
                return unit;
            }
            // Reached through SPLIT_RANGE_HINT, and emits a single fixed string.
            case 11: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u8981\u622a\u7684\u6bb5\uff0c\u53ef\u591a\u6bb5\u7528\u9017\u53f7\u9694\u5f00", null,
                            0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0,
                            131070);
                }
                return unit;
            }
            // Reached through SOFTWARE_HINT. Its string ends with the same parenthesised suffix as
            // cases 7 to 10 and 13.
            case 12: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u5236\u4f5c\u8f6f\u4ef6\uff08\u7559\u7a7a\uff1d\u4e0d\u6539\u8fd9\u4e00\u9879\uff09",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through CONVERT_TOOL_HINT, which also carries the shared suffix.
            case 13: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u8f6c\u6362\u5de5\u5177\uff08\u7559\u7a7a\uff1d\u4e0d\u6539\u8fd9\u4e00\u9879\uff09",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through OPEN_PASSWORD_HINT, and emits a single fixed string.
            case 14: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u6253\u5f00\u5bc6\u7801\uff08\u7559\u7a7a\uff1d\u4e0d\u8bbe\u6253\u5f00\u5bc6\u7801\uff09",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through OPEN_PASSWORD_SKIP_HINT.
            case 15: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // Unlike most text branches, this call passes 0 rather than 6 as the first
                    // integer after the composer. Case 21 does the same.
                    H3_2.b("\u522b\u4eba\u6253\u5f00\u8fd9\u4efd\u6587\u4ef6\u65f6\u8981\u8f93\u5b83\u3002\u5c11\u4e8e 4 \u4f4d\u4f1a\u88ab\u62e6\uff0c\u90a3\u7b49\u4e8e\u6ca1\u8bbe\u3002",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            0, 0, 131070);
                }
                return unit;
            }
            // Reached through OWNER_PASSWORD_HINT, and emits a single fixed string.
            case 16: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u6240\u6709\u8005\u5bc6\u7801\uff08\u53ef\u7559\u7a7a\uff09", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through OWNER_PASSWORD_FILL_HINT. Its single string argument is one of the
            // longest in the switch.
            case 17: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u7559\u7a7a\u5c31\u6309\u6253\u5f00\u5bc6\u7801\u586b\u540c\u4e00\u4e2a\u3002\u5e93\u5728\u6240\u6709\u8005\u5bc6\u7801\u7559\u7a7a\u65f6\u4f1a\u81ea\u5df1\u9020\u4e00\u4e2a\u968f\u673a\u503c\uff0c\u90a3\u6837\u4ee5\u540e\u8fde\u81ea\u5df1\u90fd\u89e3\u4e0d\u5f00\u3002",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through OPEN_PASSWORD_LABEL, the only constant whose name ends in LABEL
            // rather than HINT. It renders the same way as the others.
            case 18: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u6253\u5f00\u5bc6\u7801", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through OUTPUT_COPY_HINT, and emits a single fixed string.
            case 19: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u4ea7\u51fa\u4e0d\u5e26\u4fdd\u62a4\u7684\u526f\u672c\uff0c\u539f\u6587\u4ef6\u4e0d\u52a8\u3002\u8981\u586b\u7684\u662f\u6253\u5f00\u5bc6\u7801\uff0c\u6240\u6709\u8005\u5bc6\u7801\u4e0d\u80fd\u7528\u6765\u6253\u5f00\u3002",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through SIZE_HINT, and emits a single fixed string.
            case 20: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u5c3a\u5bf8\uff08\u9017\u53f7\u5206\u9694\uff09", null, 0L, 0L, null, null, null, 0L,
                            null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through ICON_SIZES_HINT.
            case 21: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    // This string contains the literal digits 16,32,48,256 and 256. The call
                    // passes 0 rather than 6 after the composer, like case 15.
                    H3_2.b("\u9ed8\u8ba4 16,32,48,256\u3002\u6bcf\u4e2a\u5c3a\u5bf8\u90fd\u4ece\u539f\u56fe\u7f29\u51fa\u4e00\u5e27\u6b63\u65b9\u5f62\uff0c\u6700\u957f 256",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            0, 0, 131070);
                }
                return unit;
            }
            // Reached through PAGE_RANGE_HINT. The string includes literal samples 5-12,30-41,
            // 1:05-2:30 and 5-.
            case 22: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u4f8b\uff1a5-12,30-41 \u6216 1:05-2:30 \u2014\u2014 \u6b62\u7559\u7a7a\u5230\u7247\u5c3e\uff0c\u5982 5-",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through BOOK_NAME_HINT, and passes the same string as case 28.
            case 23: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u4e66\u540d\uff08\u7559\u7a7a\u7528\u6587\u4ef6\u540d\uff09", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through AUTHOR_LABEL_HINT, and passes the same string as the default branch.
            case 24: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u4f5c\u8005\uff08\u7559\u7a7a\u5c31\u4e0d\u5199\uff09", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through METADATA_AUTHOR_HINT, and emits a single fixed string.
            case 25: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u7559\u7a7a\u65f6\u5143\u6570\u636e\u91cc\u6ca1\u6709\u4f5c\u8005\u8fd9\u4e00\u9879\uff0c\u4e0d\u4f1a\u7f16\u4e00\u4e2a\u540d\u5b57\u8fdb\u53bb\u3002",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through PAGE_TITLE_HINT, and emits a single fixed string.
            case 26: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u9875\u9762\u6807\u9898\uff08\u7559\u7a7a\u7528\u6587\u4ef6\u540d\uff09", null, 0L, 0L,
                            null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Reached through TAB_TITLE_HINT, and emits a single fixed string.
            case 27: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u6d4f\u89c8\u5668\u6807\u7b7e\u9875\u4e0a\u663e\u793a\u7684\u90a3\u4e2a\u6807\u9898\u3002",
                            null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            6, 0, 131070);
                }
                return unit;
            }
            // Reached through BOOK_NAME_FILE_HINT. It is identical in output to case 23.
            case 28: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u4e66\u540d\uff08\u7559\u7a7a\u7528\u6587\u4ef6\u540d\uff09", null, 0L, 0L, null, null,
                            null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
            // Handles DEFAULT_AUTHOR_HINT (29) and every other index outside 0 to 28. It emits the
            // same string as case 24.
            default: {
                p_2 composer = (p_2) composerArg;
                if ((((Number) changedArg).intValue() & 3) == 2 && composer.z()) {
                    composer.N();
                } else {
                    H3_2.b("\u4f5c\u8005\uff08\u7559\u7a7a\u5c31\u4e0d\u5199\uff09", null, 0L, 0L, null, null, null,
                            0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 6, 0, 131070);
                }
                return unit;
            }
        }
    }
}
