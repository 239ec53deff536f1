// Stand-in for Firebase StorageReference: gs://<bucket>/<path> is the file <System property storage.dir, default stubs/storage>/<bucket>/<path>.
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class StorageReference {
    private final String bucket;
    private final String path;

    StorageReference(String bucket, String path) {
        this.bucket = bucket;
        this.path = trimSlashes(path);
    }

    public StorageReference child(String pathString) {
        String name = trimSlashes(pathString);
        return new StorageReference(bucket, path.isEmpty() ? name : path + "/" + name);
    }

    // Copies the object into the destination file; the listeners hear the outcome on the main thread.
    public FileDownloadTask getFile(Uri destination) {
        FileDownloadTask task = new FileDownloadTask();
        try (InputStream in = new FileInputStream(localFile());
             OutputStream out = new FileOutputStream(destination.getPath())) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            task.fail(e);
            return task;
        }
        task.succeed();
        return task;
    }

    // The file on this machine that stands for the object (read by getFile and the Glide loader).
    public File localFile() {
        return new File(System.getProperty("storage.dir", "stubs/storage"), bucket + File.separator + path);
    }

    @Override
    public String toString() {
        return "gs://" + bucket + "/" + path;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StorageReference && other.toString().equals(toString());
    }

    @Override
    public int hashCode() {
        return toString().hashCode();
    }

    private static String trimSlashes(String s) {
        int start = 0;
        int end = s.length();
        while (start < end && s.charAt(start) == '/') {
            start++;
        }
        while (end > start && s.charAt(end - 1) == '/') {
            end--;
        }
        return s.substring(start, end);
    }
}
