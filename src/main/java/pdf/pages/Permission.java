package pdf.pages;

/** What an encrypted PDF still allows without the owner password. */
public enum Permission {
    Print("打印"),
    Copy("复制"),
    Modify("修改"),
    FillForms("填表");

    public final String label;

    Permission(String label) {
        this.label = label;
    }
}
