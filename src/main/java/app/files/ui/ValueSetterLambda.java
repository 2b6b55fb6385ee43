/*
 * Applies a single argument to one ConversionSettings field or setter, picked by the caseIndex
 * given at construction. Integers act as toggles where only 1 is true, as indices into an ALL list
 * or a fixed table, or as a count shifted down by one; Floats and Strings are stored as given.
 * Several indices share a target, for example label in cases 22, 25 and 26. Every case returns
 * U1.o_2.a.
 */
package app.files.ui;

import app.convert.ImageFormat;
import app.format.LineEnding;
import app.format.TextEncoding;
import toml.Delimiter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ValueSetterLambda implements functions.ComposableContent {
    /**
     * Values 0 to 27 select a named case; any other value, negative included, runs the default,
     * which sets includeHeader.
     */
    public final int caseIndex;
    public final ConversionSettings viewModel;

    public ValueSetterLambda( final ConversionSettings conversionSettings, final int n) {
        this.caseIndex = n;
        this.viewModel = conversionSettings;
    }

    @Override
    public final Object f( Object argument) {
        switch (this.caseIndex) {
            case 0: {
                // Cases 0, 14 and 19 share this behaviour; an out-of-range index into
                // LineEnding.ALL throws IndexOutOfBoundsException.
                final LineEnding lineEnding = (LineEnding) LineEnding.ALL.get(((Integer)argument).intValue());
                this.viewModel.setOutputOptions(lineEnding);
                return U1.o_2.a;
            }
            case 1: {
                final String text = (String)argument;
                // A null String throws here, before the field is touched; empty text is still
                // stored.
                Intrinsics.checkNotNullParameter((Object)text, "it");
                // getClass() is called only so that a null viewModel throws; the result is
                // discarded.
                this.viewModel.getClass();
                this.viewModel.description.setValue(
                        (Object)text);
                return U1.o_2.a;
            }
            case 2: {
                final String text2 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text2, "it");
                this.viewModel.getClass();
                // extra, like the other text fields here, keeps whatever String arrives, including
                // one with only spaces.
                this.viewModel.extra.setValue(
                        (Object)text2);
                return U1.o_2.a;
            }
            case 3: {
                final String text3 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text3, "it");
                this.viewModel.getClass();
                // Cases 3 and 12 both write keywords.
                this.viewModel.keywords.setValue(
                        (Object)text3);
                return U1.o_2.a;
            }
            case 4: {
                final String text4 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text4, "it");
                this.viewModel.getClass();
                this.viewModel.frameStep.setValue(
                        (Object)text4);
                return U1.o_2.a;
            }
            case 5: {
                // fps, startTime and rotation (cases 8 and 18) take the Float as given with no
                // bounds check here.
                this.viewModel.fps.setValue(
                        ((Float)argument).floatValue());
                return U1.o_2.a;
            }
            case 6: {
                final ImageFormat imageFormat = (ImageFormat) ImageFormat.ALL.get(((Integer)argument).intValue());
                final ConversionSettings viewModel = this.viewModel;
                viewModel.getClass();
                // Unlike the setter-based cases, the enum goes straight into imageCodec after this
                // null check.
                Intrinsics.checkNotNullParameter((Object)imageFormat, "<set-?>");
                viewModel.imageCodec.setValue(
                        (Object)imageFormat);
                return U1.o_2.a;
            }
            case 7: {
                // The argument is shifted down by one before storing, so 0 becomes -1 and 5
                // becomes 4.
                final int n = ((Integer)argument).intValue() - 1;
                this.viewModel.maxFrames.setValue(
                        (Object)n);
                return U1.o_2.a;
            }
            case 8: {
                this.viewModel.startTime.setValue(
                        ((Float)argument).floatValue());
                return U1.o_2.a;
            }
            case 9: {
                final String text5 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text5, "it");
                this.viewModel.getClass();
                // prefix and suffix (case 10) are separate fields, each set only from its own
                // case.
                this.viewModel.prefix.setValue(
                        (Object)text5);
                return U1.o_2.a;
            }
            case 10: {
                final String text6 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text6, "it");
                this.viewModel.getClass();
                this.viewModel.suffix.setValue(
                        (Object)text6);
                return U1.o_2.a;
            }
            case 11: {
                // Cases 11 and 24 both set autoRenameEnabled; any value other than 1, such as 0 or
                // 2, gives false.
                final boolean b = ((Integer)argument).intValue() == 1;
                this.viewModel.autoRenameEnabled.setValue(
                        (Object)b);
                return U1.o_2.a;
            }
            case 12: {
                final String text7 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text7, "it");
                this.viewModel.getClass();
                this.viewModel.keywords.setValue(
                        (Object)text7);
                return U1.o_2.a;
            }
            case 13: {
                // Cases 13 and 16 resolve a Delimiter by index and pass it to setImageOptions.
                final Delimiter delimiter = (Delimiter) Delimiter.ALL.get(((Integer)argument).intValue());
                this.viewModel.setImageOptions(delimiter);
                return U1.o_2.a;
            }
            case 14: {
                final LineEnding lineEnding2 = (LineEnding) LineEnding.ALL.get(((Integer)argument).intValue());
                this.viewModel.setOutputOptions(lineEnding2);
                return U1.o_2.a;
            }
            case 15: {
                // The index picks from 1, 2, 4 and 8, so 0 gives 1.0 and 3 gives 8.0, while 4 or
                // more throws; cases 21, 23 and 27 use the same table.
                final float floatValue = ((Number)ArraysKt.asList((Object[])new Float[]{1.0f, 2.0f, 4.0f, 8.0f}).get(((Integer)argument).intValue())).floatValue();
                this.viewModel.setRatio(floatValue);
                return U1.o_2.a;
            }
            case 16: {
                final Delimiter delimiter2 = (Delimiter) Delimiter.ALL.get(((Integer)argument).intValue());
                this.viewModel.setImageOptions(delimiter2);
                return U1.o_2.a;
            }
            case 17: {
                // The index selects from TextEncoding.ALL, and the result is written to encoding
                // directly after a null check.
                final TextEncoding textEncoding = (TextEncoding) TextEncoding.ALL.get(((Integer)argument).intValue());
                final ConversionSettings viewModel2 = this.viewModel;
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter((Object)textEncoding, "<set-?>");
                viewModel2.encoding.setValue(
                        (Object)textEncoding);
                return U1.o_2.a;
            }
            case 18: {
                this.viewModel.rotation.setValue(
                        ((Float)argument).floatValue());
                return U1.o_2.a;
            }
            case 19: {
                final LineEnding lineEnding3 = (LineEnding) LineEnding.ALL.get(((Integer)argument).intValue());
                this.viewModel.setOutputOptions(lineEnding3);
                return U1.o_2.a;
            }
            case 20: {
                final boolean b2 = ((Integer)argument).intValue() == 1;
                // removeSource follows the same toggle rule as the other boolean cases.
                this.viewModel.removeSource.setValue(
                        (Object)b2);
                return U1.o_2.a;
            }
            case 21: {
                // Same table as case 15: index 1 gives 2.0, which is passed to setRatio.
                final float floatValue2 = ((Number)ArraysKt.asList((Object[])new Float[]{1.0f, 2.0f, 4.0f, 8.0f}).get(((Integer)argument).intValue())).floatValue();
                this.viewModel.setRatio(floatValue2);
                return U1.o_2.a;
            }
            case 22: {
                final String text8 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text8, "it");
                this.viewModel.getClass();
                // Cases 22, 25 and 26 all store their text in label.
                this.viewModel.label.setValue(
                        (Object)text8);
                return U1.o_2.a;
            }
            case 23: {
                final float floatValue3 = ((Number)ArraysKt.asList((Object[])new Float[]{1.0f, 2.0f, 4.0f, 8.0f}).get(((Integer)argument).intValue())).floatValue();
                this.viewModel.setRatio(floatValue3);
                return U1.o_2.a;
            }
            case 24: {
                final boolean b3 = ((Integer)argument).intValue() == 1;
                this.viewModel.autoRenameEnabled.setValue(
                        (Object)b3);
                return U1.o_2.a;
            }
            case 25: {
                final String text9 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text9, "it");
                this.viewModel.getClass();
                this.viewModel.label.setValue(
                        (Object)text9);
                return U1.o_2.a;
            }
            case 26: {
                final String text10 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text10, "it");
                this.viewModel.getClass();
                this.viewModel.label.setValue(
                        (Object)text10);
                return U1.o_2.a;
            }
            case 27: {
                // Case 27 repeats the table lookup; a new Float array is built on each call, so no
                // table is kept between calls.
                final float floatValue4 = ((Number)ArraysKt.asList((Object[])new Float[]{1.0f, 2.0f, 4.0f, 8.0f}).get(((Integer)argument).intValue())).floatValue();
                this.viewModel.setRatio(floatValue4);
                return U1.o_2.a;
            }
            default: {
                final boolean b4 = ((Integer)argument).intValue() == 1;
                // The default case reads the argument as an Integer toggle, so a caller using an
                // index above 27 must pass an Integer, not a Float or String.
                this.viewModel.includeHeader.setValue(
                        (Object)b4);
                return U1.o_2.a;
            }
        }
    }
}
