// Stand-in for Cloud Storage for Firebase's reference (com.google.firebase:firebase-storage),
// which is not served here: a path to a file in the FirebaseStorage stand-in's folder.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final FirebaseStorage storage;
    private final String path;

    StorageReference(FirebaseStorage storage, String path) {
        this.storage = storage;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.startsWith("/") ? pathString.substring(1) : pathString;
        return new StorageReference(storage, path.isEmpty() ? child : path + "/" + child);
    }

    public String getPath() {
        return "/" + path;
    }

    public Task<Uri> getDownloadUrl() {
        File file = storage.fileFor(path);
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + path));
        }
        // This gives a file: URI on this device, while Firebase gives an HTTPS download URL.
        return Tasks.forResult(Uri.fromFile(file));
    }

    public Task<Void> getFile(Uri destination) {
        return getFile(new File(destination.getPath()));
    }

    public Task<Void> getFile(File destination) {
        File file = storage.fileFor(path);
        try {
            if (!file.isFile()) throw new FileNotFoundException("Object does not exist at location: " + path);
            Files.copy(file.toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> putStream(InputStream stream) {
        File file = storage.fileFor(path);
        file.getParentFile().mkdirs();
        try (InputStream in = stream; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(e);
        }
    }

    public Task<Void> delete() {
        // The task succeeds whether or not a file was there, while Firebase fails it with an
        // object-not-found StorageException.
        storage.fileFor(path).delete();
        return Tasks.forResult(null);
    }
}
