/*
 * Passes an existing file to the Android print framework as a single document. onLayout reports
 * the document under fileName with an unknown page count. onWrite copies the bytes stored at
 * pathName into the descriptor the framework supplies, 16 KiB at a time. Both callbacks check the
 * cancellation signal and report a cancel through their result callbacks.
 */
package com.lanletia.printer;

import android.content.Context;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class PdfDocumentAdapter extends PrintDocumentAdapter{

    Context context = null;
    /**
     * Location of the file whose bytes are printed; fileName is only the display name given to the
     * framework.
     */
    String pathName = "";
    String fileName = "";


    public PdfDocumentAdapter(Context context,String fileName,String pathName) {
        super();
        this.context = context;
        this.pathName = pathName;
        this.fileName = fileName;
    }
    @Override
    public void onFinish() {
        super.onFinish();
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal, LayoutResultCallback layoutResultCallback, Bundle extras) {
        // Cancellation is checked before any work, so a cancelled layout reports nothing else.
        if(cancellationSignal.isCanceled())
        {
            layoutResultCallback.onLayoutCancelled();
        }else
        {
            // The file is never parsed here, so the page count is left unknown for the framework
            // to work out.
            PrintDocumentInfo info = new PrintDocumentInfo.Builder(fileName).setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT)
                    .setPageCount(PrintDocumentInfo.PAGE_COUNT_UNKNOWN)
                    .build();

            // The second argument says whether the layout changed; it is true whenever the new
            // attributes differ from the old ones, which leads the framework to request a fresh
            // write.
            layoutResultCallback.onLayoutFinished(info, !(newAttributes.equals(oldAttributes)));
        }

    }

    @Override
    public void onWrite(PageRange[] pageRanges, ParcelFileDescriptor parcelFileDescriptor, CancellationSignal cancellationSignal, WriteResultCallback writeResultCallback) {
        InputStream input = null;
        OutputStream output = null;

        try{
            File file = new File(pathName);
            input = new FileInputStream(file);
            output = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
            byte[] buff = new byte[16384];
            int bytesRead = 0;
            // read returns -1 at end of file, which ends the loop. The loop also stops early on
            // cancellation, leaving a partial copy that the check below reports as cancelled.
            while((bytesRead = input.read(buff))>=0 && !cancellationSignal.isCanceled())
            {
                output.write(buff,0, bytesRead);
            }
            if(cancellationSignal.isCanceled())
            {
                writeResultCallback.onWriteCancelled();
            }else
            {
                // All pages are reported whatever pageRanges asked for, because the whole file is
                // copied unchanged.
                writeResultCallback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
            }
        }catch(Exception e)
        {
            // Any exception, including a missing file at pathName, is reported as a write failure
            // carrying its message.
            writeResultCallback.onWriteFailed(e.getMessage());
            e.printStackTrace();
        }finally
        {
            try {
                if (input != null) input.close();
                if (output != null) output.close();
            }catch (IOException e)
            {
                e.printStackTrace();
            }
        }
    }
}
