/*
 * Builds a browser intent that opens a tweet composer with the given text already filled in.
 */
package com.apps.tiger.braintraining;

import android.content.Intent;
import android.net.Uri;

public class ShareHelper {
    public static Intent createTwitterIntent(String message) {
        // The message is appended after text= exactly as given.
        Uri uri = Uri.parse("https://twitter.com/intent/tweet?text=" + message);
        return new Intent(Intent.ACTION_VIEW, uri);
    }

}
