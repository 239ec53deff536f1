// Stand-in for Play services TaskUtil (tasks.TaskResults), declared only: setResultOrError = setResultOrApiException.
package tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResults {
    public static void setResultOrError(Status status, Object result, TaskCompletionSource source) {
    }
}
