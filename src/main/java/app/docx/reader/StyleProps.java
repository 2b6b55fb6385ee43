package app.docx.reader;

/** Text formatting a style sets; null where the style leaves it to its parent. */
public final class StyleProps {
    public final Boolean bold;
    public final Boolean italic;
    public final Boolean strike;
    public final Boolean underline;
    public final Boolean monospace;

    public StyleProps(Boolean bold, Boolean italic, Boolean strike, Boolean underline, Boolean monospace) {
        this.bold = bold;
        this.italic = italic;
        this.strike = strike;
        this.underline = underline;
        this.monospace = monospace;
    }

    /** These settings over base: each value set here wins, the unset ones come from base. */
    public StyleProps over(StyleProps base) {
        return new StyleProps(bold != null ? bold : base.bold, italic != null ? italic : base.italic,
                strike != null ? strike : base.strike, underline != null ? underline : base.underline,
                monospace != null ? monospace : base.monospace);
    }
}
