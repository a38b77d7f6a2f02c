// Stand-in for EasyBLE (cn.wandersnail.ble), which no registry serves: only the members this project calls.
package cn.wandersnail.ble;

/**
 * How a write is cut into packets and paced. The simulated link carries a value whole and without
 * delay, so the options change nothing here.
 */
public class WriteOptions {

    public static class Builder {
        public Builder setPackageSize(int size) {
            return this;
        }

        public Builder setPackageWriteDelayMillis(int millis) {
            return this;
        }

        public Builder setRequestWriteDelayMillis(int millis) {
            return this;
        }

        public Builder setWaitWriteResult(boolean wait) {
            return this;
        }

        public Builder setWriteType(int writeType) {
            return this;
        }

        public WriteOptions build() {
            return new WriteOptions();
        }
    }
}
