// Stand-in for Play Core's Task: finished when returned, so each listener runs as it is added.
package com.google.android.play.core.tasks;

public class Task<T> {
    private final T result;
    private final Exception exception;

    public Task(T result, Exception exception) {
        this.result = result;
        this.exception = exception;
    }

    public boolean isSuccessful() {
        return exception == null;
    }

    public T getResult() {
        return result;
    }

    public Exception getException() {
        return exception;
    }

    /**
     * This returns nothing, unlike Play Core's Task, which returns the task so that calls can be
     * chained.
     */
    public void addOnCompleteListener(OnCompleteListener<T> listener) {
        listener.onComplete(this);
    }

    public void addOnFailureListener(OnFailureListener listener) {
        if (exception != null) {
            listener.onFailure(exception);
        }
    }
}
