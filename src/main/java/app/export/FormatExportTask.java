/*
 * Runs the fourteen single-file conversions that ExportModule routes through FORMAT_TASKS: YAML,
 * JSON, TOML and INI into one another or into a spreadsheet, and DOCX or ODT into Markdown, HTML,
 * plain text or DOCX. The branch is the option class's position in FORMAT_TASKS, stored in
 * takeFormat. f builds a fresh task for the given continuation and starts it through l. l reads
 * the input, converts it with the module's configExporter or officeExporter, and returns a
 * one-element list describing the result. The branches' own rejections of input are
 * IllegalArgumentExceptions with a message meant for the user.
 */
package app.export;

import app.zip.ZipResult;
import app.docx.reader.ParseResult;
import app.office.Sheet;
import app.office.DocxWriter;
import app.download.WorkItem;
import app.format.TextDecoder;
import app.icons.TransformPlanner;
import app.json.JsonObject;
import app.json.JsonValue;
import app.markup.DocSection;
import app.markup.MarkupBuilder;
import app.markup.MarkupParser;
import app.markup.MarkupResult;
import app.media.TaggedHolder;
import app.media2.MediaUtils;
import toml.FormatConverter;
import toml.JsonTableConverter;
import toml.PartNameList;
import toml.TomlCodec;
import toml.TomlValueException;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import kotlin.collections.CollectionsKt;
import kotlin.ResultKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * takeFormat is fixed at construction, and both f and l switch on it.
 */
public final class FormatExportTask extends a2.i_2 implements i2.c_2 {
   public final WorkItem $input;
   public final int takeFormat;
   public final ExportModule this$0;

   public FormatExportTask(ExportModule module, WorkItem input, Y1.d_2 completion, int format) {
      super(1, completion);
      this.takeFormat = format;
      this.this$0 = module;
      this.$input = input;
   }

   @Override
   public final Object f(Object completion) {
      Y1.d_2 continuation = (Y1.d_2) completion;
      // Every case builds the same kind of task with the same module and input, differing only in
      // the number. Any value outside 0–12 becomes 13, so -1 or 20 runs the ODT-to-DOCX branch.
      switch (this.takeFormat) {
         case 0:
            return new FormatExportTask(this.this$0, this.$input, continuation, 0).l(U1.o_2.a);
         case 1:
            return new FormatExportTask(this.this$0, this.$input, continuation, 1).l(U1.o_2.a);
         case 2:
            return new FormatExportTask(this.this$0, this.$input, continuation, 2).l(U1.o_2.a);
         case 3:
            return new FormatExportTask(this.this$0, this.$input, continuation, 3).l(U1.o_2.a);
         case 4:
            return new FormatExportTask(this.this$0, this.$input, continuation, 4).l(U1.o_2.a);
         case 5:
            return new FormatExportTask(this.this$0, this.$input, continuation, 5).l(U1.o_2.a);
         case 6:
            return new FormatExportTask(this.this$0, this.$input, continuation, 6).l(U1.o_2.a);
         case 7:
            return new FormatExportTask(this.this$0, this.$input, continuation, 7).l(U1.o_2.a);
         case 8:
            return new FormatExportTask(this.this$0, this.$input, continuation, 8).l(U1.o_2.a);
         case 9:
            return new FormatExportTask(this.this$0, this.$input, continuation, 9).l(U1.o_2.a);
         case 10:
            return new FormatExportTask(this.this$0, this.$input, continuation, 10).l(U1.o_2.a);
         case 11:
            return new FormatExportTask(this.this$0, this.$input, continuation, 11).l(U1.o_2.a);
         case 12:
            return new FormatExportTask(this.this$0, this.$input, continuation, 12).l(U1.o_2.a);
         default:
            return new FormatExportTask(this.this$0, this.$input, continuation, 13).l(U1.o_2.a);
      }
   }

   @Override
   public final Object l(Object parsed) {
      WorkItem input = this.$input;
      ExportModule module = this.this$0;
      // Each branch converts the input, writes the result to a new temp file and hands an output
      // record to CollectionsKt.listOf. Input a converter cannot handle ends the export with an
      // IllegalArgumentException carrying a user-facing message.
      switch (this.takeFormat) {
         // YAML to spreadsheet.
         case 0:
            // Rethrows when parsed carries a failure instead of a value, so no conversion starts
            // after a failed resume.
            ResultKt.throwOnFailure(parsed);
            DocumentExporter exporter = module.officeExporter;
            // getClass() serves only as a null check: a null exporter field throws
            // NullPointerException here, before any reading.
            exporter.getClass();
            // The parsed value arrives in the pair's b field and the YAML warnings in its i field,
            // as the casts below show.
            U1.h_2 pair2 = app.media.ui.MediaUtils.parseYamlDocs(
               input, DocumentExporter.readBytes(input)
            );
            JsonValue json2 = (JsonValue)pair2.b;
            List warnings2 = (List)pair2.i;
            // A non-null result from checkCsvShape names what stops the value from being a table.
            // With null the value moves on to toTable, which can still return null for a shape it
            // doesn't recognise.
            String bad2 = JsonTableConverter.checkCsvShape(json2);
            if (bad2 != null) {
               throw new IllegalArgumentException("转不成表：" + bad2);
            } else {
               PartNameList table2 = JsonTableConverter.toTable(json2);
               if (table2 == null) {
                  throw new IllegalArgumentException("转不成表：这份 YAML 的形状没认出来");
               } else {
                  // The notes run in this order: YAML warnings, then the converter's warnings on
                  // the value, then the fixed header-row note.
                  ArrayList notes2 = new ArrayList(warnings2);
                  CollectionsKt.addAll(notes2, JsonTableConverter.collectWarnings(json2));
                  notes2.add("第一行是列名");
                  String base2 = input.name;
                  Intrinsics.checkNotNullParameter(base2, "fileName");
                  // The larger of the '/' and '\\' positions marks the directory cut, so either
                  // separator style is handled, and a negative result from both leaves the name
                  // whole. After that, only a positive dot position cuts, so a result of 0 keeps
                  // the name whole.
                  int cut2 = Math.max(r2.k_2.f0(base2, '/', 0, 6), r2.k_2.f0(base2, '\\', 0, 6));
                  if (cut2 >= 0) {
                     base2 = base2.substring(cut2 + 1, base2.length());
                     Intrinsics.checkNotNullExpressionValue(base2, "substring(...)");
                  }

                  int dot2 = r2.k_2.f0(base2, '.', 0, 6);
                  if (dot2 > 0) {
                     base2 = base2.substring(0, dot2);
                     Intrinsics.checkNotNullExpressionValue(base2, "substring(...)");
                  }

                  Sheet doc2 = new Sheet(base2, table2.getNames());
                  return CollectionsKt.listOf(
                     exporter.buildTableOutput(input, CollectionsKt.listOf(doc2), notes2)
                  );
               }
            }
         // JSON to TOML.
         case 1:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter config3 = module.configExporter;
            config3.getClass();
            JsonValue json3 = DocumentExporter.parseJsonValue(input);
            // The TOML text is built before the temp file is created, so a value that TomlCodec
            // rejects leaves no temp file behind.
            String out3 = TomlCodec.toToml(json3);
            // The empty tag argument here differs from the document branches, which pass a tag
            // such as Markdown.
            String outName3 = MediaUtils.buildOutputFileName(input.name, "", "toml");
            File temp3 = config3.tempFiles.createTempFile("toml");
            f2.d_2.f0(temp3, out3);
            // The note counts top-level entries via describeTopLevel and states how objects,
            // arrays of objects and null are written.
            String note3 = "顶层 "
               + DocumentExporter.describeTopLevel(json3)
               + " 项 · 对象写成表、对象数组写成数组表 · null 没有对应写法所以会直说";
            return CollectionsKt.listOf(new EngineOutput(outName3, temp3, note3));
         // YAML to TOML. This works as in case 1, but the value comes from parseYamlDocs and its
         // warnings feed the note together with the count line and the fixed null remark.
         case 2:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter config2 = module.configExporter;
            config2.getClass();
            U1.h_2 pair3 = app.media.ui.MediaUtils.parseYamlDocs(
               input, DocumentExporter.readBytes(input)
            );
            JsonValue json4 = (JsonValue)pair3.b;
            List warnings3 = (List)pair3.i;
            String out4 = TomlCodec.toToml(json4);
            String outName4 = MediaUtils.buildOutputFileName(input.name, "", "toml");
            File temp4 = config2.tempFiles.createTempFile("toml");
            f2.d_2.f0(temp4, out4);
            List headLine = CollectionsKt.listOf(
               "顶层 " + DocumentExporter.describeTopLevel(json4) + " 项"
            );
            String note4 = V1.l_2.x0(
               V1.l_2.C0(
                  V1.l_2.B0(headLine, warnings3), "null 没有对应写法所以会直说"
               ),
               " · ",
               null,
               null,
               null,
               62
            );
            return CollectionsKt.listOf(new EngineOutput(outName4, temp4, note4));
         // TOML to spreadsheet.
         case 3:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter exporter2 = module.officeExporter;
            exporter2.getClass();
            // Only the decoded text from TextDecoder is parsed; the raw bytes are not used
            // further.
            String text = TextDecoder.decode(DocumentExporter.readBytes(input), null).text;

            JsonObject root;
            // A TomlValueException becomes an IllegalArgumentException with the parser's message
            // appended; other exceptions pass through unchanged.
            try {
               root = TomlCodec.parse(text);
            } catch (TomlValueException err) {
               throw new IllegalArgumentException("这不是合法 TOML：" + err.getMessage());
            }

            LinkedHashMap fields = root.fields;
            JsonValue json5;
            // a single top-level array of tables is used as the table itself
            if (fields.size() == 1 && !((JsonValue)CollectionsKt.first((Iterable)fields.values())).getItems().isEmpty()) {
               JsonValue only = (JsonValue)CollectionsKt.first((Iterable)fields.values());
               List items = only.getItems();
               // allObjects holds only when the list is non-empty and every item is a JsonObject.
               // For example, [[rows]] holding two tables uses that array, while a list that mixes
               // a table and a number falls back to the whole root.
               boolean allObjects = items != null && !items.isEmpty();
               if (items != null && !items.isEmpty()) {
                  for (Object item : items) {
                     if (!(item instanceof JsonObject)) {
                        allObjects = false;
                        break;
                     }
                  }
               }

               json5 = allObjects ? only : root;
            } else {
               json5 = root;
            }

            String bad3 = JsonTableConverter.checkCsvShape(json5);
            if (bad3 != null) {
               throw new IllegalArgumentException("转不成表：" + bad3);
            } else {
               PartNameList table3 = JsonTableConverter.toTable(json5);
               if (table3 == null) {
                  throw new IllegalArgumentException("转不成表：这份 TOML 的形状没认出来");
               } else {
                  ArrayList notes3 = new ArrayList();
                  // Warnings are gathered from root even when json5 is the unwrapped array, and
                  // there are no parser warnings to prepend here as there are in case 0.
                  CollectionsKt.addAll(notes3, JsonTableConverter.collectWarnings(root));
                  notes3.add("第一行是列名");
                  // The base name is cut exactly as in case 0.
                  String base3 = input.name;
                  Intrinsics.checkNotNullParameter(base3, "fileName");
                  int cut3 = Math.max(r2.k_2.f0(base3, '/', 0, 6), r2.k_2.f0(base3, '\\', 0, 6));
                  if (cut3 >= 0) {
                     base3 = base3.substring(cut3 + 1, base3.length());
                     Intrinsics.checkNotNullExpressionValue(base3, "substring(...)");
                  }

                  int dot3 = r2.k_2.f0(base3, '.', 0, 6);
                  if (dot3 > 0) {
                     base3 = base3.substring(0, dot3);
                     Intrinsics.checkNotNullExpressionValue(base3, "substring(...)");
                  }

                  Sheet doc3 = new Sheet(base3, table3.getNames());
                  return CollectionsKt.listOf(
                     exporter2.buildTableOutput(input, CollectionsKt.listOf(doc3), notes3)
                  );
               }
            }
         // JSON to INI; the note is fixed and carries no count.
         case 4:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter config5 = module.configExporter;
            config5.getClass();
            JsonValue json6 = DocumentExporter.parseJsonValue(input);
            // As in case 1, the output text exists before the temp file is created.
            String ini6 = FormatConverter.toIniString(json6);
            String outName6 = MediaUtils.buildOutputFileName(input.name, "", "ini");
            File temp6 = config5.tempFiles.createTempFile("ini");
            f2.d_2.f0(temp6, ini6);
            return CollectionsKt.listOf(
               new EngineOutput(outName6, temp6, "一层对象写成节 · 数组、内联表与 null 摆不下会点名")
            );
         // YAML to INI, with the note built from the count line, the YAML warnings and a fixed
         // remark, as in case 2.
         case 5:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter config6 = module.configExporter;
            config6.getClass();
            U1.h_2 pair4 = app.media.ui.MediaUtils.parseYamlDocs(
               input, DocumentExporter.readBytes(input)
            );
            JsonValue json7 = (JsonValue)pair4.b;
            List warnings4 = (List)pair4.i;
            String ini7 = FormatConverter.toIniString(json7);
            String outName7 = MediaUtils.buildOutputFileName(input.name, "", "ini");
            File temp7 = config6.tempFiles.createTempFile("ini");
            f2.d_2.f0(temp7, ini7);
            List headLine2 = CollectionsKt.listOf(
               "顶层 " + DocumentExporter.describeTopLevel(json7) + " 项"
            );
            String note7 = V1.l_2.x0(
               V1.l_2.C0(
                  V1.l_2.B0(headLine2, warnings4), "数组与嵌套表摆不下会点名"
               ),
               " · ",
               null,
               null,
               null,
               62
            );
            return CollectionsKt.listOf(new EngineOutput(outName7, temp7, note7));
         // TOML to INI: parseTable yields a JsonObject directly, and the note is fixed.
         case 6:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter config7 = module.configExporter;
            config7.getClass();
            JsonObject table7 = DocumentExporter.parseTable(input);
            String ini8 = FormatConverter.toIniString(table7);
            String outName8 = MediaUtils.buildOutputFileName(input.name, "", "ini");
            File temp8 = config7.tempFiles.createTempFile("ini");
            f2.d_2.f0(temp8, ini8);
            return CollectionsKt.listOf(
               new EngineOutput(outName8, temp8, "表写成节 · 数组与内联表摆不下会点名")
            );
         // INI to TOML.
         case 7:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter config8 = module.configExporter;
            config8.getClass();
            JsonObject iniRoot = DocumentExporter.parseIniObject(input);
            ArrayList notes8 = new ArrayList();
            LinkedHashMap iniFields = iniRoot.fields;
            JsonValue global = (JsonValue)iniFields.get("");
            // When the value under the empty key is absent or not a JsonObject, iniRoot is written
            // unchanged and no global note is added.
            JsonObject iniRoot2 = iniRoot;
            // keys outside any section are moved into a [global] table
            if (global instanceof JsonObject) {
               // global goes in first, then every other entry in its original order, skipping the
               // empty key. For example, {"": {a=1}, db: {…}} becomes {global: {a=1}, db: {…}}. A
               // section already named global replaces the moved value, and LinkedHashMap keeps it
               // in the first position.
               LinkedHashMap merged = new LinkedHashMap();
               merged.put("global", global);

               for (Map.Entry entry8 : (Set<Map.Entry>)iniFields.entrySet()) {
                  if (((String)entry8.getKey()).length() > 0) {
                     merged.put(entry8.getKey(), entry8.getValue());
                  }
               }

               iniRoot2 = new JsonObject(merged);
               notes8.add("文件里没有节的全局键收进了 [global] 表");
            }

            String tomlText = TomlCodec.toToml(iniRoot2);
            String generated = MediaUtils.buildOutputFileName(input.name, "", "toml");
            File temp9 = config8.tempFiles.createTempFile("toml");
            f2.d_2.f0(temp9, tomlText);
            // The fixed sections note comes first, followed by the global note when one was added.
            String note8 = V1.l_2.x0(
               V1.l_2.B0(CollectionsKt.listOf("节写成表"), notes8), " · ", null, null, null, 62
            );
            return CollectionsKt.listOf(new EngineOutput(generated, temp9, note8));
         // DOCX to Markdown.
         case 8:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter exporter3 = module.officeExporter;
            exporter3.getClass();
            // OfficeDocument reads input.file directly, not the bytes that
            // DocumentExporter.readBytes returns to the other branches.
            OfficeDocument reader6 = new OfficeDocument(input.file);
            ParseResult result6;
            // The reader reaches CloseableKt.closeFinally exactly once on either path: with the thrown error when
            // parsing fails, and with null after success.
            try {
               result6 = reader6.parseDocx();
            } catch (Throwable err6) {
               try {
                  throw err6;
               } finally {
                  CloseableKt.closeFinally(reader6, err6);
               }
            }
            CloseableKt.closeFinally(reader6, null);
            List parts6 = result6.section.parts;
            // An empty part list fails with the parser's notes plus a fixed no-body message, so
            // the user also sees why nothing was read.
            if (parts6.isEmpty()) {
               throw new IllegalArgumentException(
                  V1.l_2.x0(
                        V1.l_2.C0(result6.notes, "这份 docx 里没有可读的正文"), " · ", null, null, null, 62
                     )
                     .toString()
               );
            }

            MarkupParser parser = MarkupParser.instance;
            // Parts can still give blank Markdown, when only images or text boxes are present,
            // which is why the second check is needed.
            MarkupResult md = MarkupParser.toMarkdown(MarkupBuilder.extractParts(parts6), true);
            String text6 = md.text;
            if (StringsKt.isBlank(text6)) {
               throw new IllegalArgumentException("这份 docx 里没有可搬的文字（图与文本框不算正文）");
            }

            // Parser notes come first, then the Markdown converter's extra notes.
            ArrayList notes5 = V1.l_2.B0(result6.notes, md.extraNotes);
            ArrayList out6 = new ArrayList(notes5);
            // The part count goes to index 0 so it leads the note. Entries for which StringsKt.isBlank
            // holds are then left out before joining.
            out6.add(0, parts6.size() + " 块内容");
            // The temp file is made only after both checks pass, so rejected input leaves none.
            File temp10 = exporter3.tempFiles.createTempFile("md");
            FilesKt.writeText(temp10, text6, r2.a_2.a);
            String name10 = MediaUtils.buildOutputFileName(input.name, "Markdown", "md");
            ArrayList shown10 = new ArrayList();
            for (Object line : out6) {
               String line10 = (String)line;
               Intrinsics.checkNotNull(line10);
               if (!StringsKt.isBlank(line10)) {
                  shown10.add(line);
               }
            }
            String note10 = V1.l_2.x0(shown10, " · ", null, null, null, 62);
            return CollectionsKt.listOf(new EngineOutput(name10, temp10, note10));
         // DOCX to HTML.
         case 9:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter exporter4 = module.officeExporter;
            exporter4.getClass();
            OfficeDocument reader11 = new OfficeDocument(input.file);
            ParseResult docxResult;
            try {
               docxResult = reader11.parseDocx();
            } catch (Throwable err11) {
               try {
                  throw err11;
               } finally {
                  CloseableKt.closeFinally(reader11, err11);
               }
            }
            CloseableKt.closeFinally(reader11, null);
            DocSection section = docxResult.section;
            List parts7 = section.parts;
            if (parts7.isEmpty()) {
               throw new IllegalArgumentException(
                  V1.l_2.x0(
                        V1.l_2.C0(docxResult.notes, "这份 docx 里没有可读的正文"), " · ", null, null, null, 62
                     )
                     .toString()
               );
            }

            String docName11 = input.name;
            // The page title is the input name with stripExtension applied, not the separator cut
            // used in case 12.
            TaggedHolder html = MarkupBuilder.buildHtml(
               MediaUtils.stripExtension(docName11), parts7, TransformPlanner.extractNotes(section)
            );
            // buildHtml's page text comes from primary and its warnings from secondary, as the
            // casts show.
            ArrayList warn11 = (ArrayList)html.secondary;
            ArrayList notes11 = V1.l_2.B0(docxResult.notes, (List)warn11);
            ArrayList out11 = new ArrayList(notes11);
            out11.add(0, parts7.size() + " 块内容 · 带 charset 的完整页面");
            File temp11 = exporter4.tempFiles.createTempFile("html");
            FilesKt.writeText(temp11, (String)html.primary, r2.a_2.a);
            String name11 = MediaUtils.buildOutputFileName(input.name, "网页", "html");
            // Blank notes are dropped before joining, as in case 8.
            ArrayList shown11 = new ArrayList();
            for (Object line : out11) {
               String line11 = (String)line;
               Intrinsics.checkNotNull(line11);
               if (!StringsKt.isBlank(line11)) {
                  shown11.add(line);
               }
            }
            String note11 = V1.l_2.x0(shown11, " · ", null, null, null, 62);
            return CollectionsKt.listOf(new EngineOutput(name11, temp11, note11));
         // ODT to plain text. Unlike the other document branches it has no empty-parts check and
         // relies only on the blank-text check below.
         case 10:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter exporter5 = module.officeExporter;
            exporter5.getClass();
            ParseResult result12 = DocumentExporter.parseDocument(input);
            List parts12 = result12.section.parts;
            String text12 = MarkupBuilder.extractPlainText(parts12);
            if (StringsKt.isBlank(text12)) {
               throw new IllegalArgumentException("这份 ODT 里没有可搬的文字（图与批注不算正文）");
            }

            ArrayList out12 = new ArrayList(result12.notes);
            out12.add(0, parts12.size() + " 块内容");
            File temp12 = exporter5.tempFiles.createTempFile("txt");
            FilesKt.writeText(temp12, text12, r2.a_2.a);
            // The notes go to buildOutput as a list, with the part count first, instead of being
            // filtered and joined here.
            return CollectionsKt.listOf(DocumentExporter.buildOutput(input, "纯文本", "txt", temp12, out12));
         // ODT to Markdown: the DOCX path of case 8, with parseDocument in place of OfficeDocument
         // and buildOutput producing the record.
         case 11:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter exporter6 = module.officeExporter;
            exporter6.getClass();
            ParseResult result13 = DocumentExporter.parseDocument(input);
            List parts13 = result13.section.parts;
            if (parts13.isEmpty()) {
               throw new IllegalArgumentException(
                  V1.l_2.x0(
                        V1.l_2.C0(result13.notes, "这份 ODT 里没有可读的正文"), " · ", null, null, null, 62
                     )
                     .toString()
               );
            }

            MarkupParser mdParser = MarkupParser.instance;
            MarkupResult md13 = MarkupParser.toMarkdown(MarkupBuilder.extractParts(parts13), true);
            String text13 = md13.text;
            if (StringsKt.isBlank(text13)) {
               throw new IllegalArgumentException("这份 ODT 里没有可搬的文字（图与批注不算正文）");
            }

            ArrayList notes13 = V1.l_2.B0(result13.notes, md13.extraNotes);
            ArrayList out13 = new ArrayList(notes13);
            out13.add(0, parts13.size() + " 块内容");
            File temp13 = exporter6.tempFiles.createTempFile("md");
            FilesKt.writeText(temp13, text13, r2.a_2.a);
            return CollectionsKt.listOf(DocumentExporter.buildOutput(input, "Markdown", "md", temp13, out13));
         // ODT to HTML. The title comes from the same separator and dot cut as case 0, not from
         // stripExtension.
         case 12:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter exporter7 = module.officeExporter;
            exporter7.getClass();
            ParseResult result14 = DocumentExporter.parseDocument(input);
            DocSection sec14 = result14.section;
            List parts14 = sec14.parts;
            if (parts14.isEmpty()) {
               throw new IllegalArgumentException(
                  V1.l_2.x0(
                        V1.l_2.C0(result14.notes, "这份 ODT 里没有可读的正文"), " · ", null, null, null, 62
                     )
                     .toString()
               );
            }

            String baseName14 = input.name;
            Intrinsics.checkNotNullParameter(baseName14, "fileName");
            int cut14 = Math.max(
               r2.k_2.f0(baseName14, '/', 0, 6), r2.k_2.f0(baseName14, '\\', 0, 6)
            );
            if (cut14 >= 0) {
               baseName14 = baseName14.substring(cut14 + 1, baseName14.length());
               Intrinsics.checkNotNullExpressionValue(baseName14, "substring(...)");
            }

            int dot14 = r2.k_2.f0(baseName14, '.', 0, 6);
            if (dot14 > 0) {
               baseName14 = baseName14.substring(0, dot14);
               Intrinsics.checkNotNullExpressionValue(baseName14, "substring(...)");
            }

            TaggedHolder html14 = MarkupBuilder.buildHtml(
               baseName14, parts14, TransformPlanner.extractNotes(sec14)
            );
            ArrayList warn14 = (ArrayList)html14.secondary;
            ArrayList notes14 = V1.l_2.B0(result14.notes, (List)warn14);
            ArrayList out14 = new ArrayList(notes14);
            out14.add(0, parts14.size() + " 块内容 · 带 charset 的完整页面");
            File temp14f = exporter7.tempFiles.createTempFile("html");
            FilesKt.writeText(temp14f, (String)html14.primary, r2.a_2.a);
            return CollectionsKt.listOf(DocumentExporter.buildOutput(input, "网页", "html", temp14f, out14));
         // ODT to DOCX, also run for any takeFormat above 12.
         default:
            ResultKt.throwOnFailure(parsed);
            DocumentExporter exporter8 = module.officeExporter;
            exporter8.getClass();
            ParseResult result15 = DocumentExporter.parseDocument(input);
            DocSection sec15 = result15.section;
            List parts15 = sec15.parts;
            if (parts15.isEmpty()) {
               throw new IllegalArgumentException(
                  V1.l_2.x0(
                        V1.l_2.C0(result15.notes, "这份 ODT 里没有可读的正文"), " · ", null, null, null, 62
                     )
                     .toString()
               );
            }

            // The input file's last-modified time is passed to DocxWriter.write together with the
            // parsed section.
            ZipResult bytes15 = DocxWriter.write(sec15, input.file.lastModified());
            ArrayList out15 = new ArrayList(result15.notes);
            out15.add(0, parts15.size() + " 块内容");
            File temp15 = exporter8.tempFiles.createTempFile("docx");
            FilesKt.writeBytes(temp15, bytes15.bytes);
            String name15 = MediaUtils.buildOutputFileName(input.name, "", "docx");
            // The note lists the part count, then the parse notes, then the writer's own notes.
            String note15 = V1.l_2.x0(
               V1.l_2.B0(out15, bytes15.notes), " · ", null, null, null, 62
            );
            return CollectionsKt.listOf(new EngineOutput(name15, temp15, note15));
      }
   }
}
