package archive;

/** The kind of a tar entry, from its type flag, with the name shown when it cannot be unpacked. */
public enum ValueReader {
    File("普通文件"),
    Directory("目录"),
    Link("硬链接"),
    Symlink("符号链接"),
    CharDevice("字符设备"),
    BlockDevice("块设备"),
    Fifo("命名管道"),
    GnuSparse("稀疏文件"),
    Volume("卷标"),
    Other("未知类型");

    public final String label;

    ValueReader(String label) {
        this.label = label;
    }

    /** The kind a tar type flag stands for ('0', NUL and '7' are plain files). */
    public static ValueReader of(char flag) {
        switch (flag) {
            case '0':
            case '\0':
            case '7':
                return File;
            case '1':
                return Link;
            case '2':
                return Symlink;
            case '3':
                return CharDevice;
            case '4':
                return BlockDevice;
            case '5':
                return Directory;
            case '6':
                return Fifo;
            case 'S':
                return GnuSparse;
            case 'V':
                return Volume;
            default:
                return Other;
        }
    }
}
