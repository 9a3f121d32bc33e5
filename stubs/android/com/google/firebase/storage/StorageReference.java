// Stand-in for Firebase Storage (firebase-storage is not served by the registry): a path in the in-memory bucket.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Arrays;

/**
 * An object's download URL names its path and a token made from its content; nothing serves
 * that URL, the bytes stay in this process.
 */
public class StorageReference {

    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(storage, path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** Reads the local file and stores its bytes at this path. */
    public Task<Void> putFile(Uri uri) {
        try {
            // Only a file path is read; Firebase Storage also takes content URIs through the
            // ContentResolver.
            byte[] bytes = Files.readAllBytes(new File(uri.getPath()).toPath());
            synchronized (storage) {
                storage.objects.put(path, bytes);
            }
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Uri> getDownloadUrl() {
        byte[] bytes;
        synchronized (storage) {
            bytes = storage.objects.get(path);
        }
        if (bytes == null) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        return Tasks.forResult(Uri.parse("https://storage.example/o/" + Uri.encode(path)
                + "?alt=media&token=" + Integer.toHexString(Arrays.hashCode(bytes))));
    }
}
