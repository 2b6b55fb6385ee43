/*
 * Builds the conversion engines for one DownloadConfig and maps each ConvertOption to the suspend
 * task that runs it. Five static tables give each option class a position number, in the order the
 * classes are listed. task() looks up the option's class and its superclasses in those tables in a
 * fixed order, then falls back to instanceof tests. It hands the number to the matching task
 * class, which uses it to pick a branch. Engines are shared: several fields name the same
 * instance, so tasks that read different fields can still reach one engine.
 */
package app.export;

import android.app.Application;
import app.convert.*;
import app.download.DownloadConfig;
import app.download.WorkItem;
import app.imaging.FlipMode;
import app.preview.FilePreviews;
import app.progress.ProgressSink;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;

public final class ExportModule {
   /**
    * Every exporter built in the constructor receives this config, and staging() creates its temp
    * files from it.
    */
   public final DownloadConfig config;
   public final DocumentExporter officeExporter;
   public final FilePreviews bufferPool;
   public final DocumentExporter configExporter;
   public final FilePreviews charPool;
   public final DocumentExporter textExporter;
   public final DocumentExporter plainExporter;
   public final DocumentExporter docExporter;
   public final DocumentExporter sheetExporter;
   public final PlatformExporter platformExporter;
   // Second names the tasks read for the same engines.
   public final DownloadConfig outputs;
   public final DownloadConfig tempFiles;
   public final PlatformExporter pdfs;
   public final DocumentExporter gifs;
   public final DocumentExporter videos;
   public final DocumentExporter videoExporter;
   public final DocumentExporter sheets;
   public final DocumentExporter texts;
   public final FilePreviews iconExporter;
   public final FilePreviews archiveExporter;
   /** The workbench's items, where a watermark's logo is picked from. */
   public java.util.function.Supplier<List> workbench = java.util.Collections::emptyList;

   /**
    * sheetExporter and docExporter are built on the one bufferPool, so they share it; the other
    * four DocumentExporters get config alone, and only PlatformExporter receives context.
    */
   public ExportModule(Application context, DownloadConfig config) {
      Intrinsics.checkNotNullParameter(context, "context");
      this.config = config;
      this.bufferPool = new FilePreviews(14);
      this.sheetExporter = new DocumentExporter(config, this.bufferPool);
      this.platformExporter = new PlatformExporter(context, config);
      this.docExporter = new DocumentExporter(config, this.bufferPool);
      this.plainExporter = new DocumentExporter(config);
      this.configExporter = new DocumentExporter(config);
      this.charPool = new FilePreviews(13);
      this.officeExporter = new DocumentExporter(config);
      this.textExporter = new DocumentExporter(config);
      // Each alias below holds the very same instance as the field it copies, so outputs and
      // tempFiles are config itself.
      this.outputs = config;
      this.tempFiles = config;
      this.pdfs = this.platformExporter;
      this.gifs = this.sheetExporter;
      this.videos = this.docExporter;
      // videos and videoExporter both name docExporter, which shares bufferPool with sheetExporter
      // (also reachable as gifs).
      this.videoExporter = this.docExporter;
      this.sheets = this.officeExporter;
      this.texts = this.textExporter;
      // iconExporter and archiveExporter are the two FilePreviews pools, not DocumentExporters.
      this.iconExporter = this.bufferPool;
      this.archiveExporter = this.charPool;
   }

   /** A new output file with the given extension. */
   public final File staging(String extension) {
      // Same as calling createTempFile on outputs or tempFiles, since both are this config object.
      return config.createTempFile(extension);
   }

   /**
    * Each map gives an option class its position in the put call below, and the task class chosen
    * for that map branches on this position. Inserting or reordering a class therefore shifts
    * every later class onto a different branch.
    */
   private static final Map<Class<?>, Integer> OPERATION_TASKS = new HashMap<>();
   private static final Map<Class<?>, Integer> EXPORT_TASKS = new HashMap<>();
   private static final Map<Class<?>, Integer> FORMAT_TASKS = new HashMap<>();
   private static final Map<Class<?>, Integer> JOBS = new HashMap<>();
   private static final Map<Class<?>, Integer> BATCH_TASKS = new HashMap<>();

   /**
    * Indices run first, first+1, and so on in argument order; a class given twice keeps the later
    * index, because HashMap.put replaces the earlier value.
    */
   private static void put(Map<Class<?>, Integer> map, int first, Class<?>... classes) {
      for (int i = 0; i < classes.length; i++) {
         map.put(classes[i], first + i);
      }
   }

   static {
      put(OPERATION_TASKS, 0, ConvertImage.class, OdsToCsv.class, ExtractPdfPages.class, CsvToHtml.class,
            PdfToHtml.class, InsertBlankPages.class, CropPdfPages.class, ExtractPdfImages.class, PdfToEpub.class,
            RemovePdfPages.class, RotatePdfPages.class, SplitPdfIntoParts.class, PdfToText.class, PdfToDocx.class,
            PdfToCsv.class, PdfToXlsx.class, CompressImage.class, PageNumbers.class, PdfWatermark.class,
            PdfToImages.class, PdfMetadata.class, EncryptPdf.class, DecryptPdf.class, CompressGif.class,
            GifToImages.class, VideoTrim.class, PdfReorder.class, VideoToImage.class, ConvertTextEncoding.class,
            ConvertSubtitle.class);
      put(EXPORT_TASKS, 0, UnpackArchive.class, UntarArchive.class, FormatJson.class, JsonToCsv.class,
            CsvToJson.class, XmlToJson.class, JsonToXml.class, XmlToCsv.class, ImageToIco.class, TextToPdf.class,
            XlsxToCsv.class, YamlToJson.class, JsonToYaml.class, YamlToCsv.class, CsvToYaml.class,
            GifWatermark.class, HtmlToCsv.class, TextToEpub.class, XmlToYaml.class, YamlToXml.class,
            CsvToXml.class, TomlToJson.class, TomlToYaml.class, TomlToCsv.class, IniToJson.class, IniToYaml.class);
      // Positions here must match FormatExportTask's cases: YamlToXlsx is 0 and OdtToDocx is 13,
      // which that class runs as its default branch.
      put(FORMAT_TASKS, 0, YamlToXlsx.class, JsonToToml.class, YamlToToml.class, TomlToXlsx.class, JsonToIni.class,
            YamlToIni.class, TomlToIni.class, IniToToml.class, DocxToMarkdown.class, DocxToHtml.class, OdtToText.class,
            OdtToMarkdown.class, OdtToHtml.class, OdtToDocx.class);
      put(JOBS, 0, CompressPdf.class, VideoToGif.class, AudioTrim.class, AudioVolume.class, AudioDenoise.class,
            AudioConvert.class, SplitPdfBySize.class);
      put(BATCH_TASKS, 0, ImagesToGif.class, PackArchive.class, PackTarGz.class, ImagesToPdf.class);
   }

   /**
    * Checks the option's own class first, then each superclass up to Object, and the first listed
    * class decides. A subclass that isn't listed itself therefore inherits its parent's index.
    * Interfaces are never looked at, and null comes back when no class in the chain is listed.
    */
   private static Integer branch(Map<Class<?>, Integer> map, ConvertOption option) {
      for (Class<?> type = option.getClass(); type != null; type = type.getSuperclass()) {
         Integer index = map.get(type);
         if (index != null) {
            return index;
         }
      }
      return null;
   }

   /** Whether option turns the whole batch into one result instead of converting item by item. */
   public static boolean takesBatch(ConvertOption option) {
      // These are exactly the options for which task() reads items rather than item. AudioMerge
      // and MergePdfs are not in BATCH_TASKS, so they are tested by type.
      return option instanceof AudioMerge || option instanceof MergePdfs || branch(BATCH_TASKS, option) != null;
   }

   /**
    * The suspend task that runs option on item, or on all items when takesBatch(option). Its f(cont)
    * returns one EngineOutput list. Throws when no engine handles the option.
    */
   public final a2.i_2 task(ConvertOption option, WorkItem item, List items, ProgressSink progress) {
      // The five tables are tried in this order before any instanceof test. An option class
      // present in a table is routed there even if it also extends a type tested further down.
      Integer index;
      if ((index = branch(OPERATION_TASKS, option)) != null) {
         return new OperationTask(this, item, option, null, index);
      }
      if ((index = branch(EXPORT_TASKS, option)) != null) {
         return new ItemExportTask(this, item, option, null, index);
      }
      if ((index = branch(FORMAT_TASKS, option)) != null) {
         return new FormatExportTask(this, item, null, index);
      }
      if ((index = branch(JOBS, option)) != null) {
         return new OperationJob(this, item, option, progress, null, index);
      }
      if ((index = branch(BATCH_TASKS, option)) != null) {
         // The batch gets its own copy of items, so later changes to the caller's list don't reach
         // it; AudioMerge below does the same.
         return new BatchExportTask(this, new ArrayList(items), option, null, index);
      }
      if (option instanceof AudioMerge) {
         return new MediaTask(this, new ArrayList(items), progress, null);
      }
      if (option instanceof FlipImage) {
         // A mode of 1 gives Vertical and 2 gives Both; any other value, such as 0 or a negative
         // one, gives Horizontal.
         int mode = ((FlipImage) option).mode;
         return new MediaTask(item, this, mode == 1 ? FlipMode.Vertical : mode == 2 ? FlipMode.Both : FlipMode.Horizontal, null);
      }
      if (option instanceof ImageWatermark) {
         // The logo is resolved and the workbench list read when the task is built, so a missing
         // logo throws from task() itself, before anything runs.
         return new WatermarkExporter(this, item, option, logoFile(((ImageWatermark) option).logoFrom, workbench.get()), null);
      }
      if (option instanceof RotateImage) {
         // The label joins the fixed word and the degrees, so 90 degrees gives 旋转90.
         return new WatermarkExporter(item, this, option, "旋转" + ((RotateImage) option).degrees, null, 1);
      }
      if (option instanceof CropImage) {
         CropImage crop = (CropImage) option;
         return new WatermarkExporter(item, this, crop.rect, crop.aspect, null, 2);
      }
      if (option instanceof MergePdfs) {
         // Calls inside EngineTask lambdas happen only when the task runs; merge receives the
         // caller's items list itself, so the list as it stands at that moment is what gets
         // merged.
         return new EngineTask(() -> pdfs.merge(items));
      }
      if (option instanceof SplitPdfByOutline) {
         return new EngineTask(() -> pdfs.splitByOutline(item));
      }
      if (option instanceof CompressVideo) {
         // compressVideo yields one output, wrapped in a one-element list so the result has the
         // same shape as the other tasks' results.
         return new EngineTask(() -> List.of(videos.compressVideo(item, (CompressVideo) option, new ProgressUpdater(progress, item, 4))));
      }
      if (option instanceof CleanMetadata) {
         return new EngineTask(() -> List.of(app.metadata.MetadataScanner.cleanImage(item, outputs)));
      }
      if (option instanceof IcoToImages) {
         return new EngineTask(() -> toml.FormatConverter.icoToImages(item, outputs));
      }
      // OfficeConversions is asked last, so an option matched by any earlier test never reaches
      // it.
      if (OfficeConversions.handles(option)) {
         return new EngineTask(() -> OfficeConversions.convert(option, item, officeExporter));
      }
      // The message includes the option's label, so the user sees which conversion has no engine.
      throw new UnsupportedOperationException("「" + option.label() + "」还没有可用的处理引擎");
   }

   /** The logo picked for a watermark: a file path, or the name of one of the workbench's items; null for none. */
   private static File logoFile(String logo, List items) {
      // A null logo means the watermark has no logo, and nothing is searched.
      if (logo == null) {
         return null;
      }
      // Workbench names win over paths: the first item whose name equals logo exactly is used,
      // even if logo is also a valid path. Each element is cast to WorkItem.
      for (Object item : items) {
         if (((WorkItem) item).name.equals(logo)) {
            return ((WorkItem) item).file;
         }
      }
      // Otherwise logo is taken as a path and must name an existing regular file; a directory or a
      // missing file throws IllegalArgumentException with the path in its message.
      File file = new File(logo);
      if (!file.isFile()) {
         throw new IllegalArgumentException("找不到 Logo 图：" + logo);
      }
      return file;
   }
}
