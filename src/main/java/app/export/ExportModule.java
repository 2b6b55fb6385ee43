package app.export;

import android.app.Application;
import app.download.DownloadConfig;
import app.preview.FilePreviews;

public final class ExportModule {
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

   /**
    * bufferPool is assigned before the two exporters that receive it, because reading the field
    * any earlier would pass null. sheetExporter and docExporter share that one instance, and the
    * other exporters get none.
    */
   public ExportModule(Application context, DownloadConfig config) {
      j2.j_2.e("context", context);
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
   }
}
