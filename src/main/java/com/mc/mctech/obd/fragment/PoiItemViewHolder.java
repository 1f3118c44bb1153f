/*
 * Caches a row's TextView so a reused row skips building a new one.
 */
package com.mc.mctech.obd.fragment;

import android.widget.TextView;

class PoiItemViewHolder {
    TextView nameView;
    final ParkFragment parkFragment;

    PoiItemViewHolder(ParkFragment fragment) {
        this.parkFragment = fragment;
    }

}
