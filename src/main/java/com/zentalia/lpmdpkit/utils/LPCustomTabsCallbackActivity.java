/*
 * Receives the redirect back from a Custom Tab and hands its data URI to
 * LPCustomTabsUtil.handlerCallback unless the intent carries the LPMS_OPEN_WEB_URL extra, then
 * always finishes at once so it does not stay on the back stack.
 */
package com.zentalia.lpmdpkit.utils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.zentalia.lpmdpkit.R;

public class LPCustomTabsCallbackActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lp_custom_tabs_callback);
        final Intent intent = getIntent();
        if (intent != null
                && TextUtils.isEmpty(intent.getStringExtra(LPCustomTabsUtil.LPMS_OPEN_WEB_URL))) {
            Uri uri = intent.getData();
            if (uri != null) {
                // Logging is wrapped so a failure there cannot stop the callback from being
                // dispatched.
                try {
                    LPLogUtil.d("LPMDPKit", "CustomTabsCallback data = " + uri);
                } catch (Exception e) {
                }
                LPCustomTabsUtil.handlerCallback(this, uri);
            }
        }
        finish();
    }
}
