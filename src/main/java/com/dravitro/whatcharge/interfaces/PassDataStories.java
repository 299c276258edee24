/*
 * Callback that hands a single Uri on to its receiver.
 */
package com.dravitro.whatcharge.interfaces;

import android.net.Uri;

public interface PassDataStories {
    void passData(Uri uri);
}
