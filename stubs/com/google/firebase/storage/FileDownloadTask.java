// Stand-in for Firebase FileDownloadTask and its TaskSnapshot.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    public static final class TaskSnapshot {
    }

    // failure null = the file was copied
    FileDownloadTask(Exception failure) {
        super(failure == null ? new TaskSnapshot() : null, failure);
    }
}
