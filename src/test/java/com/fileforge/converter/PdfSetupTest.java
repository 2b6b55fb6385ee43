package com.fileforge.converter;

import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;
import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.font.PDType1Font;
import com.tom_roush.pdfbox.text.PDFTextStripper;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The PDF jobs rest on pdfbox reading its fonts and glyph lists from the app's assets. */
@RunWith(RobolectricTestRunner.class)
public class PdfSetupTest {
    @Test
    public void pdfboxWritesAndReadsTextWithTheAppsAssets() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PDFBoxResourceLoader.init(context);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (PDDocument doc = new PDDocument()) {
            PDPage page = new PDPage();
            doc.addPage(page);
            try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                text.beginText();
                text.setFont(PDType1Font.HELVETICA, 12);
                text.newLineAtOffset(72, 700);
                text.showText("workbench");
                text.endText();
            }
            doc.save(out);
        }
        try (PDDocument doc = PDDocument.load(out.toByteArray())) {
            assertTrue(new PDFTextStripper().getText(doc).contains("workbench"));
        }
    }
}
