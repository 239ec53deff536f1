// Stand-in for Firebase FileDownloadTask and its TaskSnapshot.
package com.google.firebase.storage;

import com.google.android.gms.tasks.Task;

public class FileDownloadTask extends Task<FileDownloadTask.TaskSnapshot> {
    public static final class TaskSnapshot {
        TaskSnapshot() {
        }
    }

    FileDownloadTask() {
    }

    void succeed() {
        setResult(new TaskSnapshot());
    }

    void fail(Exception e) {
        setException(e);
    }
}
