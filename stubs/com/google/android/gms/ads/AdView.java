// Stand-in for the ad service's banner view: the ad network is not rebuilt here. It shows a plain
// empty slot, and loadAd fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0xFFDDDDDD);
    }

    public void loadAd(AdRequest adRequest) {
    }
}
