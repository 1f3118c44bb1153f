/*
 * Supplies a fixed nine-cell grid whose labels and icons come from two parallel arrays. Cells are
 * inflated only when no view is passed in for reuse, and their child views are looked up through a
 * cached finder.
 */
package com.mc.mctech.obd.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mc.mctech.obd.R;

public class MyGridAdapter extends BaseAdapter {
    private Context context;
    /**
     * The last three entries are blank placeholders. Labels and icons must keep the same length
     * and order, because getView indexes both by position.
     */
    public String[] labels = {"酬金任务", "道路救援","我的车联","违章查询","会员礼品", "商业保险", "", "", ""};
    public int[] icons = { R.drawable.gridcointask,R.drawable.gridroadsave,R.drawable.gridperson,
    		R.drawable.gridbadrule,R.drawable.gridmembergift,R.drawable.gridinsure, -1, -1, -1 };

    public MyGridAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return labels.length;
    }

    /**
     * Returns the position itself rather than a data object.
     */
    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int id) {
        return id;
    }

    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(this.context).inflate(R.layout.grid_item, viewGroup, false);
        }
        TextView textview = (TextView) ViewFinder.findCachedView(view, R.id.tv_item);
        ImageView imageview = (ImageView) ViewFinder.findCachedView(view, R.id.iv_item);
        // Placeholder entries of -1 fail this check, so those cells set no icon.
        if (this.icons[position] > 0) {
            imageview.setBackgroundResource(this.icons[position]);
        }
        textview.setText(this.labels[position]);
        return view;
    }
}
