package com.dravitro.whatcharge.models;

import android.net.Uri;

/**
 * A picture file in the image cleaner's grid and whether it is selected.
 */
public class CleanerItem {
    private Uri uri;
    private boolean checked;

    public CleanerItem(Uri uri, boolean checked) {
        this.uri = uri;
        this.checked = checked;
    }

    public Uri getUri() {
        return uri;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
