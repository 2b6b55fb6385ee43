/*
 * Block wrapping a single DocPara as a paragraph.
 */
package app.markup;

public final class ParaBlock implements Block {
    public final DocPara para;

    public ParaBlock(DocPara docPara) {
        this.para = docPara;
    }
}
