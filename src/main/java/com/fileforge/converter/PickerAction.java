package com.fileforge.converter;

/** The screen's add and export actions: 0 files, 1 PDFs, 2 export to a folder, 3 save to the phone. */
public final class PickerAction implements functions.Action0 {
    public final MainActivity activity;
    public final int kind;

    public PickerAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                this.activity.filePicker.r(new String[]{"*/*"});
                break;
            case 1:
                this.activity.pdfPicker.r(new String[]{"application/pdf"});
                break;
            case 2:
                this.activity.folderPicker.r(null);
                break;
            default:
                this.activity.getViewModel().saveToPhone();
        }
        return U1.o_2.a;
    }
}
