// Part of the Realm stand-in (see Realm): the settings an instance opens with.
package io.realm;

public class RealmConfiguration {

    public final boolean allowQueriesOnUiThread;

    RealmConfiguration(boolean allowQueriesOnUiThread) {
        this.allowQueriesOnUiThread = allowQueriesOnUiThread;
    }

    public static class Builder {
        private boolean allowQueriesOnUiThread;

        public Builder allowQueriesOnUiThread(boolean allowQueriesOnUiThread) {
            this.allowQueriesOnUiThread = allowQueriesOnUiThread;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(allowQueriesOnUiThread);
        }
    }
}
