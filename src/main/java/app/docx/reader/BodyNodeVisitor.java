/*
 * Visits DOM nodes in one of three modes picked by the constructor's last argument, and each mode
 * reads the five fields differently. Mode 0 turns body children into blocks: paragraphs and tables
 * parsed through XmlQuery are appended to the output list, and content controls are walked
 * recursively by a fresh mode-0 visitor that shares the same maps, counter and list. Mode 1 turns
 * the children of a table cell into plain strings for the list. Any other mode reads sample rate,
 * channel count and PCM bit depth from a MediaFormat into the objects passed in as fields.
 */
package app.docx.reader;

import android.media.AudioFormat;
import android.media.MediaFormat;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import app.markup.Block;
import app.markup.DocPara;
import app.markup.ListBlock;
import app.markup.ParaBlock;
import app.export.DocumentExporter;
import app.text.JoinSeparator;
import kotlin.jvm.internal.Intrinsics;

public final class BodyNodeVisitor implements i2.c_2 {
    /**
     * Selects the branch of f: 0 and 1 handle XML nodes, and every other value handles a
     * MediaFormat.
     */
    public final int mode;
    /**
     * Typed only as Object so the audio mode can keep non-map values here; the XML modes cast
     * these fields to Map, Map, Map and TagCounter.
     */
    public final Object relationships;
    public final Object numbering;
    public final Object styles;
    public final Object counter;
    /**
     * An ArrayList of Block in mode 0 and of String in mode 1; the audio mode casts it to j2.q and
     * sets its b for float data.
     */
    public final Serializable output;

    public BodyNodeVisitor(Object relationships, Object numbering, Object styles, Object counter, Serializable output, int mode) {
        this.mode = mode;
        this.relationships = relationships;
        this.numbering = numbering;
        this.styles = styles;
        this.counter = counter;
        this.output = output;
    }

    @Override
    public final Object f(Object obj) {
        switch (mode) {
            case 0:
                Node child = (Node) obj;
                Intrinsics.checkNotNullParameter(child, "node");
                // Text, comment and other non-element nodes are nulled out and add nothing.
                if (!(child instanceof Element)) {
                    child = null;
                }
                if (child != null) {
                    Element element = (Element) child;
                    String localName = XmlQuery.localName(element);
                    // The switch on hashCode only narrows the candidates; each case still confirms
                    // the name with equals, so a different name with the same hash reaches break
                    // without adding anything.
                    switch (localName.hashCode()) {
                        case -906275931:
                            // Section properties are recognised but add nothing to the output.
                            localName.equals("sectPr");
                            break;
                        case 112:
                            if (localName.equals("p")) {
                                Block paragraph = XmlQuery.parseParagraph(element, (Map) relationships, (Map) numbering, (Map) styles, (TagCounter) counter);
                                // A null result from parseParagraph is skipped, so the list never
                                // receives null entries.
                                if (paragraph != null) {
                                    ((ArrayList) output).add(paragraph);
                                    break;
                                }
                            }
                            break;
                        case 113731:
                            if (localName.equals("sdt")) {
                                // Each child of every sdtContent is handed to a new mode-0 visitor
                                // that writes to the same list, so controls nested inside controls
                                // are handled by the same recursion.
                                Iterator<Element> it = XmlQuery.selectChildren(element, "sdtContent").iterator();
                                while (it.hasNext()) {
                                    XmlQuery.forEachChild(it.next(), new BodyNodeVisitor(relationships, numbering, styles, counter, output, 0));
                                }
                                break;
                            }
                            break;
                        case 114622:
                            if (localName.equals("tbl")) {
                                ListBlock parseTable = XmlQuery.parseTable(element, (Map) relationships, (Map) numbering, (Map) styles, (TagCounter) counter);
                                // A table is added as one ListBlock entry, and only when
                                // parseTable returns non-null.
                                if (parseTable != null) {
                                    ((ArrayList) output).add(parseTable);
                                    break;
                                }
                            }
                            break;
                    }
                }
                return U1.o_2.a;
            case 1:
                Node inner = (Node) obj;
                Intrinsics.checkNotNullParameter(inner, "inner");
                // Mode 1 flattens a cell's direct children: a paragraph gives one string built
                // from its runs, a nested table gives one string, and any other element gives
                // nothing.
                Element innerElement = inner instanceof Element ? (Element) inner : null;
                if (innerElement != null) {
                    String innerName = XmlQuery.localName(innerElement);
                    if (innerName.equals("p")) {
                        Block innerParagraph = XmlQuery.parseParagraph(innerElement, (Map) relationships, (Map) numbering, (Map) styles, (TagCounter) counter);
                        // Only ParaBlock results contribute; null and any other Block subtype are
                        // dropped, so a paragraph can be missing from the parts but never appears
                        // as null.
                        if (innerParagraph != null && (innerParagraph instanceof ParaBlock)) {
                            DocPara block = ((ParaBlock) innerParagraph).para;
                            JoinSeparator joinSeparator = new JoinSeparator(19);
                            ((ArrayList) output).add(V1.l_2.x0(block.runs, "", null, null, joinSeparator, 30));
                        }
                    } else if (innerName.equals("tbl")) {
                        ((TagCounter) counter).increment("nestedTable");
                        // The counter is bumped before parsing, so a nested table that parseTable
                        // rejects is still counted.
                        ListBlock nestedTable = XmlQuery.parseTable(innerElement, (Map) relationships, (Map) numbering, (Map) styles, (TagCounter) counter);
                        // An unparsable nested table still adds an empty string, so the parts keep
                        // one entry for every nested table.
                        String tableText = "";
                        if (nestedTable != null) {
                            JoinSeparator rowSeparator = new JoinSeparator(20);
                            Iterable items = (Iterable) nestedTable.items;
                            tableText = V1.l_2.x0(items, "\n", null, null, rowSeparator, 30);
                        }
                        ((ArrayList) output).add(tableText);
                    }
                }
                return U1.o_2.a;
            default:
                // Reads sample rate, channel count and bit depth of the decoded audio into the holders
                MediaFormat mediaFormat = (MediaFormat) obj;
                Intrinsics.checkNotNullParameter(mediaFormat, "format");
                // The fields are reused here: numbering is the exporter, relationships, styles and
                // counter take the sample rate, channel count and bit depth, and output takes the
                // flag set for 32-bit float data.
                DocumentExporter documentExporter = (DocumentExporter) numbering;
                documentExporter.getClass();
                // Each value keeps what the field already held when getIntegerOrNull returns null,
                // so the caller's defaults survive a format that lacks the key.
                Integer sampleRate = DocumentExporter.getIntegerOrNull(mediaFormat, "sample-rate");
                j2.s_2 sampleRateRef = (j2.s_2) relationships;
                sampleRateRef.b = sampleRate != null ? sampleRate.intValue() : sampleRateRef.b;
                Integer channelCount = DocumentExporter.getIntegerOrNull(mediaFormat, "channel-count");
                j2.s_2 channelCountRef = (j2.s_2) styles;
                channelCountRef.b = channelCount != null ? channelCount.intValue() : channelCountRef.b;
                Integer pcmEncoding = DocumentExporter.getIntegerOrNull(mediaFormat, "pcm-encoding");
                j2.s_2 bitDepthRef = (j2.s_2) counter;
                // bits stays null when the format has no pcm-encoding key, and the bit-depth field
                // is then left as the caller set it.
                Integer bits = null;
                // Only 8-, 16-, 24- and 32-bit integer PCM and float PCM are accepted; float gives 32 bits.
                if (pcmEncoding != null && pcmEncoding.intValue() == AudioFormat.ENCODING_PCM_8BIT) {
                    bits = 8;
                } else if (pcmEncoding != null && pcmEncoding.intValue() == AudioFormat.ENCODING_PCM_16BIT) {
                    bits = 16;
                } else if (pcmEncoding != null && pcmEncoding.intValue() == AudioFormat.ENCODING_PCM_24BIT_PACKED) {
                    bits = 24;
                } else if (pcmEncoding != null && pcmEncoding.intValue() == AudioFormat.ENCODING_PCM_32BIT) {
                    bits = 32;
                } else if (pcmEncoding != null && pcmEncoding.intValue() == AudioFormat.ENCODING_PCM_FLOAT) {
                    // Float data also sets the flag in output, which is the only way a caller can
                    // tell 32-bit float from 32-bit integer, since both store 32.
                    bits = 32;
                    ((j2.q) output).b = true;
                } else if (pcmEncoding != null) {
                    throw new IllegalStateException("这台机器解出来的是非整数位 PCM，写不出可靠的 WAV，改用 M4A");
                }
                if (bits != null) {
                    bitDepthRef.b = bits.intValue();
                }
                return U1.o_2.a;
        }
    }
}
