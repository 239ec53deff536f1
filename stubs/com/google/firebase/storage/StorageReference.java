// Stand-in for Firebase StorageReference: gs://<bucket>/<path> is the file <system property storage.dir, default stubs/storage>/<bucket>/<path>.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StorageReference {
    // <bucket>/<path>
    private final String location;

    StorageReference(String location) {
        this.location = location;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(location + "/" + pathString);
    }

    // Copies the object into the destination file; the task's listeners hear the outcome.
    public FileDownloadTask getFile(Uri destination) {
        // Copies before returning, unlike Firebase, which downloads in the background.
        try (InputStream in = new FileInputStream(localFile());
             OutputStream out = new FileOutputStream(destination.getPath())) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            return new FileDownloadTask(e);
        }
        return new FileDownloadTask(null);
    }

    // The file on this machine that stands for the object (read by getFile and the Glide loader).
    public File localFile() {
        return new File(System.getProperty("storage.dir", "stubs/storage"), location);
    }

    // Glide keys its caches on these three.
    @Override
    public String toString() {
        return "gs://" + location;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && ((StorageReference) other).location.equals(location);
    }

    @Override
    public int hashCode() {
        return location.hashCode();
    }
}
