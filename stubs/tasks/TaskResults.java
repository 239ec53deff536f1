// Stand-in for Play services TaskUtil (tasks.TaskResults): setResultOrError = setResultOrApiException.
package tasks;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class TaskResults {
    public static <T> void setResultOrError(Status status, T result, TaskCompletionSource<T> source) {
        if (status.isSuccess()) {
            source.setResult(result);
        } else {
            source.setException(new Exception(status.toString()));
        }
    }
}
