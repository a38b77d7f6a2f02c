package com.elmemex.mvvm.http;

/**
 * The local data source of DataRepository. It keeps nothing yet: every call goes to the server.
 */
public class LocalDataSource {
    private static class LocalDataSourceHolder {
        private static final LocalDataSource INSTANCE = new LocalDataSource();
    }

    public static LocalDataSource getInstance() {
        return LocalDataSourceHolder.INSTANCE;
    }

    private LocalDataSource() {
    }
}
