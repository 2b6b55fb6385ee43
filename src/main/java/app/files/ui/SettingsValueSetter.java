/*
 * Applies one callback value to a ConversionSettings in the same shape as SettingsStateSetter,
 * each case casting obj and writing one holder or setter, then returning the Unit value. The set
 * of targets differs. Case 10 maps an index to one of three fixed mode strings, and the default
 * branch stores an Integer into index, the same as case 21. Repeated behavior: 0, 5 and 22 call
 * setScale, 2 and 6 call setStrength, and 20 and 28 write caption.
 */
package app.files.ui;

import app.convert.ImageFormat;
import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Applies one edit to the ConversionSettings, chosen by caseId. The cast to each case's type throws on a
 * mismatched value. A caseId outside 0–28 runs the default branch.
 */
public final class SettingsValueSetter implements functions.ComposableContent {
    public final int caseId;
    public final ConversionSettings viewModel;

    public SettingsValueSetter(ConversionSettings viewModel, int caseId) {
        super();
        this.caseId = caseId;
        this.viewModel = viewModel;
    }

    @Override // i2.c_2
    public final Object f(Object obj) {
        switch (this.caseId) {
            case 0: {
                // Unboxing a null Float throws before setScale runs.
                float f = (Float) obj;
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.setScale(f);
                return U1.o_2.a;
            }

            case 1: {
                Float f2 = (Float) obj;
                f2.getClass();

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.duration.setValue(f2);
                return U1.o_2.a;
            }

            case 2: {
                float f = (Float) obj;
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.setStrength(f);
                return U1.o_2.a;
            }

            case 3: {

                // The Integer is unboxed for get. A null throws NullPointerException, and an index
                // outside the entries list throws IndexOutOfBoundsException.
                Object selectedFormat = ImageFormat.entries.get((Integer) obj);

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.setSizeOption((ImageFormat) selectedFormat);
                return U1.o_2.a;
            }

            case 4: {

                String progressMessage = (String) obj;
                Intrinsics.checkNotNullParameter(progressMessage, "it");

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.getClass();
                settingsBag.host.setValue(progressMessage);
                return U1.o_2.a;
            }

            // Identical to case 0.
            case 5: {
                float f = (Float) obj;
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.setScale(f);
                return U1.o_2.a;
            }

            // Identical to case 2.
            case 6: {
                float f = (Float) obj;
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.setStrength(f);
                return U1.o_2.a;
            }

            case 7: {
                Integer offset = (Integer) obj;
                // getClass() makes a null Integer throw before offsetY is written.
                offset.getClass();

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.offsetY.setValue(offset);
                return U1.o_2.a;
            }

            case 8: {
                String it2 = (String) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                ConversionSettings settingsBag = this.viewModel;
                // This case goes through setOutputName. Case 16 writes outputName.setValue
                // directly instead.
                settingsBag.setOutputName(it2);
                return U1.o_2.a;
            }

            case 9: {

                Integer intObj = (Integer) obj;
                intObj.getClass();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.blurRadius.setValue(intObj);
                return U1.o_2.a;
            }

            case 10: {
    
                // Index 0, 1 and 2 give "edit", "clear" and "clear-standard". For example, 1
                // stores "clear", while 3 or -1 throws from get.
                String modes[] = new String[] { "edit", "clear", "clear-standard" };
                List items = ArraysKt.asList(modes);
                String mode = (String) items.get((Integer) obj);

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.getClass();
                Intrinsics.checkNotNullParameter(mode, "<set-?>");
                settingsBag.editMode.setValue(mode);
                return U1.o_2.a;
            }

            case 11: {

                Float opacity = (Float) obj;
                opacity.getClass();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.opacity.setValue(opacity);
                return U1.o_2.a;
            }

            case 12: {

                Float floatObj = (Float) obj;
                floatObj.getClass();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.pointSize.setValue(floatObj);
                return U1.o_2.a;
            }

            case 13: {

                String progressMessage = (String) obj;
                Intrinsics.checkNotNullParameter(progressMessage, "it");

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.getClass();
                settingsBag.fontName.setValue(progressMessage);
                return U1.o_2.a;
            }

            case 14: {

                Float floatObj = (Float) obj;
                floatObj.getClass();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.stretch.setValue(floatObj);
                return U1.o_2.a;
            }

            case 15: {

                Float floatObj = (Float) obj;
                floatObj.getClass();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.spacing.setValue(floatObj);
                return U1.o_2.a;
            }

            case 16: {

                String progressMessage = (String) obj;
                Intrinsics.checkNotNullParameter(progressMessage, "it");

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.getClass();
                settingsBag.outputName.setValue(progressMessage);
                return U1.o_2.a;
            }

            case 17: {

                Float floatObj = (Float) obj;
                floatObj.getClass();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.strokeWidth.setValue(floatObj);
                return U1.o_2.a;
            }

            case 18: {

                Float floatObj = (Float) obj;
                floatObj.getClass();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.skew.setValue(floatObj);
                return U1.o_2.a;
            }

            case 19: {

                Float floatObj = (Float) obj;
                floatObj.getClass();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.angle.setValue(floatObj);
                return U1.o_2.a;
            }

            case 20: {

                String progressMessage = (String) obj;
                Intrinsics.checkNotNullParameter(progressMessage, "it");

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.getClass();
                settingsBag.caption.setValue(progressMessage);
                return U1.o_2.a;
            }

            case 21: {

                Integer intObj = (Integer) obj;
                // The discarded intValue() call only makes a null Integer throw before it is
                // stored.
                intObj.intValue();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.index.setValue(intObj);
                return U1.o_2.a;
            }

            case 22: {
                float f = (Float) obj;
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.setScale(f);
                return U1.o_2.a;
            }

            case 23: {

                String progressMessage = (String) obj;
                Intrinsics.checkNotNullParameter(progressMessage, "it");

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.getClass();
                settingsBag.inputPath.setValue(progressMessage);
                return U1.o_2.a;
            }

            case 24: {
                int grayscale = ((Integer) obj).intValue();
                ConversionSettings settingsBag = this.viewModel;
                // Only exactly 1 stores true. Any other int stores false.
                boolean value = grayscale == 1;
                settingsBag.grayscale.setValue(Boolean.valueOf(value));
                return U1.o_2.a;
            }

            case 25: {

                Float value = (Float) obj;
                // Called only for its null check; the boxed Float itself is what gets stored.
                value.floatValue();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.threshold.setValue(value);
                return U1.o_2.a;
            }

            case 26: {

                Float value = (Float) obj;
                value.floatValue();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.startOffset.setValue(value);
                return U1.o_2.a;
            }

            case 27: {

                Float value = (Float) obj;
                value.floatValue();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.brightness.setValue(value);
                return U1.o_2.a;
            }

            // Same as case 20; both write caption.
            case 28: {

                String progressMessage = (String) obj;
                Intrinsics.checkNotNullParameter(progressMessage, "it");

                ConversionSettings settingsBag = this.viewModel;
                settingsBag.getClass();
                settingsBag.caption.setValue(progressMessage);
                return U1.o_2.a;
            }

            // Behaves like case 21. An unknown caseId therefore writes index with no signal.
            default: {

                Integer index = (Integer) obj;
                index.intValue();
                
                ConversionSettings settingsBag = this.viewModel;
                settingsBag.index.setValue(index);
                return U1.o_2.a;
            }
        }
    }
}
