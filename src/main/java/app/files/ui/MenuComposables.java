/*
 * Builds, once when the class is first initialized, the static T.a_2 wrappers that other
 * composables pass as menu item and button text. Each of the 23 fields wraps one static value from
 * PageOptionAction or ButtonLabelLambda, paired with its own int constant and a false flag;
 * MenuContent, for example, uses saveToPhoneContent, exportFolderContent, batchRenameAltContent
 * and checkUpdateContent as its four dropdown items.
 */
package app.files.ui;

/* Shared composable lambdas of the file screens. */
public abstract class MenuComposables {
    /**
     * All fields are final and set only in the static block below, each to a newly built T.a_2, so
     * none is null once the class is loaded.
     */
    public static final T.a_2 moreMenuContent;
    public static final T.a_2 saveToPhoneContent;
    public static final T.a_2 exportFolderContent;
    public static final T.a_2 batchRenameAltContent;
    public static final T.a_2 checkUpdateContent;
    public static final T.a_2 addFileButtonContent;
    public static final T.a_2 byDateContent;
    public static final T.a_2 byBatchContent;
    public static final T.a_2 addFileTonalContent;
    public static final T.a_2 albumContent;
    public static final T.a_2 pdfContent;
    /**
     * cancelContent and cancelDialogContent wrap two distinct values, CANCEL and CANCEL_DIALOG, so
     * they are separate objects.
     */
    public static final T.a_2 cancelContent;
    public static final T.a_2 deleteWarningContent;
    public static final T.a_2 renameContent;
    public static final T.a_2 cancelDialogContent;
    public static final T.a_2 batchRenameContent;
    public static final T.a_2 prefixContent;
    public static final T.a_2 startNumberContent;
    public static final T.a_2 padDigitsContent;
    public static final T.a_2 addFileHintContent;
    public static final T.a_2 pickFromAlbumContent;
    public static final T.a_2 addPdfContent;
    public static final T.a_2 deleteActionContent;

    static {
        // Each assignment reads a static value into a local, then wraps it with an int constant
        // that no other field in this class shares.
        PageOptionAction moreMenu = PageOptionAction.moreMenu;
        // The false third argument is the same for every field in this class.
        moreMenuContent = new T.a_2(1114984165, moreMenu, false);
        PageOptionAction saveToPhone = PageOptionAction.saveToPhone;
        saveToPhoneContent = new T.a_2(1988090149, saveToPhone, false);
        PageOptionAction exportFolder = PageOptionAction.exportFolder;
        exportFolderContent = new T.a_2(547720284, exportFolder, false);
        PageOptionAction batchRenameAlt = PageOptionAction.batchRenameAlt;
        batchRenameAltContent = new T.a_2(223711901, batchRenameAlt, false);
        PageOptionAction checkUpdate = PageOptionAction.checkUpdate;
        checkUpdateContent = new T.a_2(-100296482, checkUpdate, false);
        // ButtonLabelLambda entries are interleaved with PageOptionAction ones here rather than
        // grouped by source class.
        ButtonLabelLambda addFileButton = ButtonLabelLambda.ADD_FILE_BUTTON;
        addFileButtonContent = new T.a_2(-1085309120, addFileButton, false);
        PageOptionAction byDate = PageOptionAction.byDate;
        byDateContent = new T.a_2(1463999829, byDate, false);
        PageOptionAction byBatch = PageOptionAction.byBatch;
        byBatchContent = new T.a_2(-33201012, byBatch, false);
        ButtonLabelLambda addFileTonal = ButtonLabelLambda.ADD_FILE_TONAL;
        addFileTonalContent = new T.a_2(1324323209, addFileTonal, false);
        ButtonLabelLambda album = ButtonLabelLambda.ALBUM;
        albumContent = new T.a_2(-1103074325, album, false);
        ButtonLabelLambda pdf = ButtonLabelLambda.PDF;
        pdfContent = new T.a_2(-2129889886, pdf, false);
        ButtonLabelLambda cancel = ButtonLabelLambda.CANCEL;
        cancelContent = new T.a_2(-259686661, cancel, false);
        PageOptionAction deleteWarning = PageOptionAction.deleteWarning;
        deleteWarningContent = new T.a_2(-1873991807, deleteWarning, false);
        ButtonLabelLambda rename = ButtonLabelLambda.RENAME;
        renameContent = new T.a_2(1642750306, rename, false);
        ButtonLabelLambda cancelDialog = ButtonLabelLambda.CANCEL_DIALOG;
        cancelDialogContent = new T.a_2(826703076, cancelDialog, false);
        // batchRename, prefix, startNumber and padDigits all wrap PageOptionAction values.
        PageOptionAction batchRename = PageOptionAction.batchRename;
        batchRenameContent = new T.a_2(370675241, batchRename, false);
        PageOptionAction prefix = PageOptionAction.prefix;
        prefixContent = new T.a_2(1545813626, prefix, false);
        PageOptionAction startNumber = PageOptionAction.startNumber;
        startNumberContent = new T.a_2(-878281295, startNumber, false);
        PageOptionAction padDigits = PageOptionAction.padDigits;
        padDigitsContent = new T.a_2(-1943248526, padDigits, false);
        // Of the final four fields, three wrap ButtonLabelLambda values and deleteActionContent
        // wraps a PageOptionAction one.
        ButtonLabelLambda addFileHint = ButtonLabelLambda.ADD_FILE_HINT;
        addFileHintContent = new T.a_2(123027685, addFileHint, false);
        ButtonLabelLambda pickFromAlbum = ButtonLabelLambda.PICK_FROM_ALBUM;
        pickFromAlbumContent = new T.a_2(-1729508157, pickFromAlbum, false);
        ButtonLabelLambda addPdf = ButtonLabelLambda.ADD_PDF;
        addPdfContent = new T.a_2(1037299768, addPdf, false);
        PageOptionAction deleteAction = PageOptionAction.deleteAction;
        deleteActionContent = new T.a_2(1801365736, deleteAction, false);
    }
}
