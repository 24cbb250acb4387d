/*
 * Query listener base whose four hooks default to no-ops, so subclasses override only those
 * needed.
 */
package app.storage;

import java.util.List;

public abstract class QueryCallback<T> {
    public void onResult(T value) {
    }

    public void onResults(List<T> items) {
    }

    public void onFinished() {
    }

    public void onEmpty() {
    }
}
