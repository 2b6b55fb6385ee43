/*
 * Holds four static T.a_2 wrappers built once in the class initializer: two around
 * ButtonLabelLambda values and two around PageOptionAction values, each paired with its own int
 * constant and a false flag.
 */
package app.files.ui;

public abstract class MenuTextStyles {
    public static final T.a_2 downloadToDeviceContent;
    public static final T.a_2 libraryOnlyNoteContent;
    public static final T.a_2 githubTokenHelpContent;
    public static final T.a_2 saveAndRecheckContent;

    static {
        // Fields are final and assigned only here, so none is null after loading.
        ButtonLabelLambda downloadToDevice = ButtonLabelLambda.DOWNLOAD_TO_DEVICE;
        downloadToDeviceContent = new T.a_2(-183124845, downloadToDevice, false);
        PageOptionAction libraryOnlyNote = PageOptionAction.libraryOnlyNote;
        libraryOnlyNoteContent = new T.a_2(-1074084629, libraryOnlyNote, false);
        PageOptionAction githubTokenHelp = PageOptionAction.githubTokenHelp;
        githubTokenHelpContent = new T.a_2(-1111564424, githubTokenHelp, false);
        ButtonLabelLambda saveAndRecheck = ButtonLabelLambda.SAVE_AND_RECHECK;
        saveAndRecheckContent = new T.a_2(-544370393, saveAndRecheck, false);
    }
}
