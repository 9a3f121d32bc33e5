/*
 * Copies file content into local storage. A static method streams a URL's response into a given
 * file. An instance bound to a context, a content URI and a MIME filter copies that URI's content
 * into the public Download folder. getDownloadPath names the copy through getFileName and opens
 * the source through getInputStreamForVirtualFile, which uses isVirtualFile to choose a typed open
 * for virtual documents. It then returns the saved path.
 */
package com.lanletia.helpers;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class FileInputStream {
    private Context context;
    private Uri uri;
    private String mimeType;

    public FileInputStream(Context context, Uri uri, String mimeType) {
        this.context = context;
        this.uri = uri;
        this.mimeType = mimeType;
    }

    /**
     * Reads the response in 1024-byte chunks until read signals end of stream and writes each
     * chunk to saveDir, which is opened as the target file itself. Returns the connection's
     * stream, or null if an exception came before the stream was obtained. Any exception is
     * printed, not thrown.
     */
    public static InputStream downloadFile(String fileURL, File saveDir) {
        InputStream inputStream = null;
        try {
            FileOutputStream out = new FileOutputStream(saveDir);
            URL url = new URL(fileURL);
            HttpURLConnection conn = (HttpURLConnection) url.openConnection();
            conn.connect();
            inputStream = conn.getInputStream();
            int bytesRead = -1;
            byte[] buffer = new byte[1024];
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                out.write(buffer, 0, bytesRead);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return inputStream;
    }

    public String getDownloadPath() {
        try {
            // Only the last path segment of the display name is kept. The canonical-path check
            // then rejects any name that would resolve outside the Download folder.
            String fileName = new File(getFileName(uri)).getName();
            File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download");
            File file = new File(dir, fileName);
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                throw new IOException("Invalid file name: " + fileName);
            }
            OutputStream output = new FileOutputStream(file);
            InputStream inputStream = getInputStreamForVirtualFile(uri, mimeType);

            int bytesRead = -1;
            byte[] buffer = new byte[1024];
            while ((bytesRead = inputStream.read(buffer)) > 0) {
                output.write(buffer, 0, bytesRead);
            }

            // Returns the folder path plus the file name on success. On any IOException it returns
            // the literal string Error instead, so callers must compare against that value.
            return dir.getPath()+ "/"+ fileName;

        } catch (IOException e) {
            e.printStackTrace();
        }

        return "Error";
    }

    public InputStream getInputStreamForVirtualFile(Uri uri, String mimeTypeFilter) throws IOException {
        ContentResolver r = context.getContentResolver();
        String[] openableMimeTypes = r.getStreamTypes(uri, mimeTypeFilter);
        // Virtual documents have no direct byte stream, so they are opened as the first type the
        // provider offers for the filter. Other URIs are opened directly.
        if (isVirtualFile(uri)) {
            if (openableMimeTypes == null ||
                    openableMimeTypes.length < 1) {
                throw new FileNotFoundException();
            }
            return r.openTypedAssetFileDescriptor(uri, openableMimeTypes[0], null)
                    .createInputStream();
        }
        return r.openInputStream(uri);
    }

    public boolean isVirtualFile(Uri uri) {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return false;
        }

        Cursor cursor = context.getContentResolver().query(
                uri,
                new String[]{DocumentsContract.Document.COLUMN_FLAGS},
                null, null, null);

        int flags = 0;
        if (cursor.moveToFirst()) {
            flags = cursor.getInt(0);
        }

        cursor.close();

        // A query that returns no row leaves flags at 0, which reads as not virtual.
        return (flags & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }

    public String getFileName(Uri uri) {
        // Falls back to invalid_file when the query returns no cursor or no row.
        String result = "invalid_file";

        Cursor cursor = context.getContentResolver().query(uri, null, null, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {

                result = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));

                int mimeIndex = cursor.getColumnIndex("mime_type");
                // A PDF whose name lacks .pdf gets it appended, so report becomes report.pdf,
                // while report.pdf is left unchanged.
                if (mimeIndex >= 0 && "application/pdf".equals(cursor.getString(mimeIndex)) && !result.contains(".pdf"))
                    result += ".pdf";
            }
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }
}
