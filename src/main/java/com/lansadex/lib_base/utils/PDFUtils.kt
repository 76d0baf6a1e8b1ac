/*
 * Reads PDF page counts with iText, renders pages to bitmaps with Android's PdfRenderer, and
 * writes image files into new PDFs with iText. New PDFs go into FileUtils.documentFile. Each is
 * named after the first source file with the current time in milliseconds appended, and its parent
 * directory is created when missing. Each method opens and closes its own reader, renderer or
 * document, so calls share no state.
 */
package com.lansadex.lib_base.utils

import android.graphics.Bitmap
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import com.itextpdf.io.image.ImageDataFactory
import com.itextpdf.kernel.pdf.PdfDocument
import com.itextpdf.kernel.pdf.PdfReader
import com.itextpdf.kernel.pdf.PdfWriter
import com.itextpdf.layout.Document
import com.itextpdf.layout.element.Image
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.net.MalformedURLException

object PDFUtils {
    // 获取指定pdf文件的页数
    @Throws(IOException::class)
    fun getPageCount(filePath: String): Int {
        // use closes the document once the page count has been read.
        return PdfDocument(PdfReader(filePath)).use { document ->
            document.numberOfPages
        }
    }

    @Throws(IOException::class)
    fun pdf2Bitmap(file: File, pageCount: Int): List<Bitmap> {
        // The renderer and its descriptor are closed however this ends, and pageCount must not
        // exceed the document's page count or openPage throws.
        val fileDescriptor = ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
        val bitmaps = mutableListOf<Bitmap>()
        fileDescriptor.use {
            PdfRenderer(it).use { pdfRenderer ->
                for (i in 0 until pageCount) {
                    val currentPdfPage = pdfRenderer.openPage(i)
                    // Page width and height are in points, so the bitmap gets one pixel per point.
                    val bitmap = Bitmap.createBitmap(
                        currentPdfPage.width, currentPdfPage.height, Bitmap.Config.ARGB_8888
                    )
                    // A null clip and transform draw the whole page stretched to fill the bitmap.
                    currentPdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_PRINT)
                    bitmaps.add(bitmap)
                    // PdfRenderer allows only one open page at a time, so each page is closed
                    // before the loop opens the next.
                    currentPdfPage.close()
                }
            }
        }
        return bitmaps
    }

    @Throws(IOException::class)
    fun pdf2Bitmap(filePath: String, pageCount: Int): List<Bitmap> = pdf2Bitmap(File(filePath), pageCount)

    @Throws(FileNotFoundException::class, MalformedURLException::class)
    fun bitmap2pdf(file: File) {
        val targetFile = File(
            FileUtils.documentFile,
            "${file.nameWithoutExtension}-${System.currentTimeMillis()}.pdf"
        )
        targetFile.parentFile?.takeIf { !it.exists() }?.mkdirs()
        val writer = PdfWriter(targetFile)
        val pdf = PdfDocument(writer)
        // Closing the layout Document through use also closes the PdfDocument and its writer,
        // which finishes the file on disk.
        Document(pdf).use { document ->
            val imageData = ImageDataFactory.create(file.path)
            val img = Image(imageData)
            document.add(img)
        }
    }

    @Throws(FileNotFoundException::class, MalformedURLException::class)
    fun bitmaps2pdf(files: List<File>): File {
        val targetFile = File(
            FileUtils.documentFile,
            "${files[0].nameWithoutExtension}-${System.currentTimeMillis()}.pdf"
        )
        targetFile.parentFile?.takeIf { !it.exists() }?.mkdirs()
        val writer = PdfWriter(targetFile)
        val pdf = PdfDocument(writer)
        Document(pdf).use { document ->
            for (file in files) {
                val imageData = ImageDataFactory.create(file.path)
                val img = Image(imageData)
                document.add(img)
            }
        }
        return targetFile
    }
}
