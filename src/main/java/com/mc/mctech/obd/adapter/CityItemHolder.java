/*
 * Holds the delete icon and city label views of one selected-city row.
 */
package com.mc.mctech.obd.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class CityItemHolder {
    ImageView icon;
    TextView label;
}
