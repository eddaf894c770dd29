// Stand-in for Facebook Fresco (com.facebook.datasource.DataSource): the pending result of a fetch,
// to which subscribers attach.
package com.facebook.datasource;

import java.util.concurrent.Executor;

public interface DataSource<T> {

    /** The result once the fetch has succeeded, else null. */
    T getResult();

    /** The subscriber is told on the executor when the fetch ends, at once if it already has. */
    void subscribe(DataSubscriber<T> subscriber, Executor executor);
}
