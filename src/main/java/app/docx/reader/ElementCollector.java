/*
 * Callback used while walking a document. Kind 0 gathers the text of p and h elements into a
 * caller-owned list. Every other kind parses a chapter's element with ChapterParser and appends
 * the resulting blocks to that list. The list is never cleared here, so one instance accumulates
 * results across a whole traversal.
 */
package app.docx.reader;

import book.Chapter;

import document.ChapterBlocks;
import document.ChapterParser;

import java.util.ArrayList;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ElementCollector implements i2.c_2 {
    public final ArrayList items;
    public final int kind;

    public ElementCollector(int kind, ArrayList items) {
        this.kind = kind;
        this.items = items;
    }

    @Override // i2.c_2
    public final Object f(Object obj) {
        // Kind 0 ignores non-element nodes and any element other than p or h, and returns the Unit
        // value whatever it finds.
        switch (this.kind) {
            case 0: {
                Node node = (Node) obj;
                Intrinsics.checkNotNullParameter(node, "node");
                Element element = node instanceof Element ? (Element) node : null;
                if (element != null && (XmlQuery.localName(element).equals("p") || XmlQuery.localName(element).equals("h"))) {
                    this.items.add(XmlQuery.textOf(element));
                }
                return U1.o_2.a;
            }
            case 1: {
                Chapter chapter = (Chapter) obj;
                Intrinsics.checkNotNullParameter(chapter, "chapter");
                // Kind 1 passes false to ChapterParser.parse and the default branch passes true;
                // both append the parsed blocks to items and return parse.result to the caller.
                ChapterBlocks parse = ChapterParser.parse(chapter.element, false);
                CollectionsKt.addAll(this.items, parse.blocks);
                return parse.result;
            }
            default: {
                Chapter chapter = (Chapter) obj;
                Intrinsics.checkNotNullParameter(chapter, "chapter");
                ChapterBlocks parse = ChapterParser.parse(chapter.element, true);
                CollectionsKt.addAll(this.items, parse.blocks);
                return parse.result;
            }
        }
    }
}
