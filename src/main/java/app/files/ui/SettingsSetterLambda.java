/*
 * Maps one argument to a change in a ConversionSettings instance, with caseIndex, fixed at
 * construction, choosing which setting is touched. The argument's type depends on the case: an
 * Integer read as a toggle or as a list index, a Float for numeric values, or a String for text.
 * Several cases lead to the same setter, so different indices can share one behaviour. Every case
 * returns U1.o_2.a, and an argument of the wrong type fails with ClassCastException.
 */
package app.files.ui;

import audio.AudioFormat;
import app.convert.PaperSize;
import app.format.LineEnding;
import toml.Delimiter;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsSetterLambda implements functions.ComposableContent {
    /**
     * Any value not matched by cases 0 to 28, negatives included, falls to the default branch.
     */
    public final int caseIndex;
    public final ConversionSettings viewModel;

    public SettingsSetterLambda( final ConversionSettings conversionSettings, final int n) {
        this.caseIndex = n;
        this.viewModel = conversionSettings;
    }

    @Override
    public final Object f( Object argument) {
        switch (this.caseIndex) {
            case 0: {
                // Toggle cases compare with 1, so 0, 2 or -1 all give false.
                final boolean b = ((Integer)argument).intValue() == 1;
                this.viewModel.debug.setValue(
                        (Object)b);
                return U1.o_2.a;
            }
            case 1: {
                // Cases 1, 3, 8, 9 and 15 all pass their Float to setRatio unchanged.
                final float floatValue = ((Float)argument).floatValue();
                this.viewModel.setRatio(floatValue);
                return U1.o_2.a;
            }
            case 2: {
                // The float is boxed back to Float for setValue; cases 18, 20 and 21 work the same
                // way.
                this.viewModel.timeoutMs.setValue(
                        ((Float)argument).floatValue());
                return U1.o_2.a;
            }
            case 3: {
                final float floatValue2 = ((Float)argument).floatValue();
                this.viewModel.setRatio(floatValue2);
                return U1.o_2.a;
            }
            case 4: {
                // The argument indexes Delimiter.ALL; an index outside its size throws
                // IndexOutOfBoundsException rather than being clamped. Cases 11, 25 and the
                // default do the same.
                final Delimiter delimiter = (Delimiter) Delimiter.ALL.get(((Integer)argument).intValue());
                this.viewModel.setImageOptions(delimiter);
                return U1.o_2.a;
            }
            case 5: {
                // Cases 5, 12 and 27 all resolve a LineEnding by index and go through
                // setOutputOptions.
                final LineEnding lineEnding = (LineEnding) LineEnding.ALL.get(((Integer)argument).intValue());
                this.viewModel.setOutputOptions(lineEnding);
                return U1.o_2.a;
            }
            case 6: {
                // Cases 6 and 13 both write removeSource with the same toggle rule.
                final boolean b2 = ((Integer)argument).intValue() == 1;
                this.viewModel.removeSource.setValue(
                        (Object)b2);
                return U1.o_2.a;
            }
            case 7: {
                final String text = (String)argument;
                // A null String throws here before any field is changed.
                Intrinsics.checkNotNullParameter((Object)text, "it");
                // getClass() is called only so that a null viewModel throws; its result is
                // discarded.
                this.viewModel.getClass();
                this.viewModel.cropRegion.setValue(
                        (Object)text);
                return U1.o_2.a;
            }
            case 8: {
                final float floatValue3 = ((Float)argument).floatValue();
                this.viewModel.setRatio(floatValue3);
                return U1.o_2.a;
            }
            case 9: {
                final float floatValue4 = ((Float)argument).floatValue();
                this.viewModel.setRatio(floatValue4);
                return U1.o_2.a;
            }
            case 10: {
                // Here the field is written directly after a null check, not through a setter
                // method.
                final AudioFormat audioFormat = (AudioFormat) AudioFormat.ALL.get(((Integer)argument).intValue());
                final ConversionSettings viewModel = this.viewModel;
                viewModel.getClass();
                Intrinsics.checkNotNullParameter((Object)audioFormat, "<set-?>");
                viewModel.audioFormat.setValue(
                        (Object)audioFormat);
                return U1.o_2.a;
            }
            case 11: {
                final Delimiter delimiter2 = (Delimiter) Delimiter.ALL.get(((Integer)argument).intValue());
                this.viewModel.setImageOptions(delimiter2);
                return U1.o_2.a;
            }
            case 12: {
                final LineEnding lineEnding2 = (LineEnding) LineEnding.ALL.get(((Integer)argument).intValue());
                this.viewModel.setOutputOptions(lineEnding2);
                return U1.o_2.a;
            }
            case 13: {
                final boolean b3 = ((Integer)argument).intValue() == 1;
                this.viewModel.removeSource.setValue(
                        (Object)b3);
                return U1.o_2.a;
            }
            case 14: {
                final boolean b4 = ((Integer)argument).intValue() == 1;
                this.viewModel.autoRenameEnabled.setValue(
                        (Object)b4);
                return U1.o_2.a;
            }
            case 15: {
                final float floatValue5 = ((Float)argument).floatValue();
                this.viewModel.setRatio(floatValue5);
                return U1.o_2.a;
            }
            case 16: {
                // This case indexes a fixed three-item list, so 0 gives A4, 1 gives A5, 2 gives
                // Letter and 3 throws; case 26 indexes PaperSize.ALL instead.
                final PaperSize paperSize = (PaperSize) ArraysKt.asList((Object[])new PaperSize[]{PaperSize.A4, PaperSize.A5, PaperSize.Letter}).get(((Integer)argument).intValue());
                final ConversionSettings viewModel2 = this.viewModel;
                viewModel2.getClass();
                Intrinsics.checkNotNullParameter((Object)paperSize, "<set-?>");
                viewModel2.pageSize.setValue(
                        (Object)paperSize);
                return U1.o_2.a;
            }
            case 17: {
                final String text2 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text2, "it");
                this.viewModel.getClass();
                this.viewModel.aspectRatio.setValue(
                        (Object)text2);
                return U1.o_2.a;
            }
            case 18: {
                // labelSize, lineSpacing and margin (cases 20 and 21) take the raw Float with no
                // range check here.
                this.viewModel.labelSize.setValue(
                        ((Float)argument).floatValue());
                return U1.o_2.a;
            }
            case 19: {
                final boolean b5 = ((Integer)argument).intValue() == 1;
                this.viewModel.audioConvertEnabled.setValue(
                        (Object)b5);
                return U1.o_2.a;
            }
            case 20: {
                this.viewModel.lineSpacing.setValue(
                        ((Float)argument).floatValue());
                return U1.o_2.a;
            }
            case 21: {
                this.viewModel.margin.setValue(
                        ((Float)argument).floatValue());
                return U1.o_2.a;
            }
            case 22: {
                // Cases 22 and 23 set two separate flags, antialias and smooth, from the same
                // toggle rule.
                final boolean b6 = ((Integer)argument).intValue() == 1;
                this.viewModel.antialias.setValue(
                        (Object)b6);
                return U1.o_2.a;
            }
            case 23: {
                final boolean b7 = ((Integer)argument).intValue() == 1;
                this.viewModel.smooth.setValue(
                        (Object)b7);
                return U1.o_2.a;
            }
            case 24: {
                final String text3 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text3, "it");
                this.viewModel.getClass();
                // As in cases 7 and 17, the String is stored as given; an empty string is
                // accepted, since only null is rejected.
                this.viewModel.iconSizes.setValue(
                        (Object)text3);
                return U1.o_2.a;
            }
            case 25: {
                final Delimiter delimiter3 = (Delimiter) Delimiter.ALL.get(((Integer)argument).intValue());
                this.viewModel.setImageOptions(delimiter3);
                return U1.o_2.a;
            }
            case 26: {
                final PaperSize paperSize2 = (PaperSize) PaperSize.ALL.get(((Integer)argument).intValue());
                final ConversionSettings viewModel3 = this.viewModel;
                viewModel3.getClass();
                Intrinsics.checkNotNullParameter((Object)paperSize2, "<set-?>");
                viewModel3.pageSize.setValue(
                        (Object)paperSize2);
                return U1.o_2.a;
            }
            case 27: {
                final LineEnding lineEnding3 = (LineEnding) LineEnding.ALL.get(((Integer)argument).intValue());
                this.viewModel.setOutputOptions(lineEnding3);
                return U1.o_2.a;
            }
            case 28: {
                final String text4 = (String)argument;
                Intrinsics.checkNotNullParameter((Object)text4, "it");
                // Unlike the other text cases, the name goes through setOutputName rather than
                // straight into a field.
                this.viewModel.setOutputName(text4);
                return U1.o_2.a;
            }
            default: {
                // The default branch covers every caseIndex from 29 up and any negative one, and
                // behaves like cases 4, 11 and 25.
                final Delimiter delimiter4 = (Delimiter) Delimiter.ALL.get(((Integer)argument).intValue());
                this.viewModel.setImageOptions(delimiter4);
                return U1.o_2.a;
            }
        }
    }
}
