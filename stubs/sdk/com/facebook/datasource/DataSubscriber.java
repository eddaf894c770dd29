// Stand-in for Facebook Fresco (com.facebook.datasource.DataSubscriber): told when a DataSource's
// fetch succeeds or fails.
package com.facebook.datasource;

public interface DataSubscriber<T> {

    void onNewResult(DataSource<T> dataSource);

    void onFailure(DataSource<T> dataSource);
}
