package com.selvavia.dblite;

//自动生成
public final class R {
    private R() {
    }

    public static final class string {
        public static final int app_name = 2131755054;

        private string() {
        }
    }
}
