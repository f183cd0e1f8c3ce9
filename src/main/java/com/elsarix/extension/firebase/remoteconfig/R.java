package com.elsarix.extension.firebase.remoteconfig;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int remoteconfig_extensionid = 2131689624;

        private string() {
        }
    }
}
