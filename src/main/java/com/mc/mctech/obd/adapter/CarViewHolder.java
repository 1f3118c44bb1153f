/*
 * Holds the icon and name views of one car list row.
 */
package com.mc.mctech.obd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CarViewHolder {
    ImageView icon;
    TextView nameView;

    CarViewHolder() {
    }
}
