package com.ixteza.app.content;

import android.content.AsyncTaskLoader;
import android.content.Context;

/**
 * Keeps the delivered result: a started loader hands it out again, and loads anew only when it has
 * none or its content changed.
 */
public abstract class AbstractAsyncTaskLoader<T> extends AsyncTaskLoader<T> {
    private T result;

    public AbstractAsyncTaskLoader(Context context) {
        super(context);
    }

    @Override
    public void deliverResult(T data) {
        if (isReset()) {
            return;
        }
        result = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
    }

    @Override
    protected void onStartLoading() {
        if (result != null) {
            deliverResult(result);
        }
        if (takeContentChanged() || result == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        result = null;
    }
}
