/*
 * Holds one read-only enabled flag. The constructor is private, so instances come from Builder,
 * which leaves enabled true unless setEnabled is called before build.
 */
package com.android.wiimu.config;

public class WiimuConfig {
    private boolean enabled;

    private WiimuConfig(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }

    public static class Builder {
        private boolean enabled = true;
        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public WiimuConfig build() {
            return new WiimuConfig(enabled);
        }
    }
}
