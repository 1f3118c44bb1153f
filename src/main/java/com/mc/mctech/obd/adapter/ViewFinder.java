/*
 * Gives adapters a lookup helper that calls findViewById for a child only when the parent's cache
 * has no view for that id.
 */
package com.mc.mctech.obd.adapter;

import android.util.SparseArray;
import android.view.View;

public class ViewFinder {
    // Caches looked-up child views in the parent view's tag
    public static View findCachedView(View view, int id) {
        // The parent's tag must be null or this cache; any other tag object causes a
        // ClassCastException, so rows using a holder tag cannot use this helper.
        SparseArray<View> array = (SparseArray<View>) view.getTag();
        if (array == null) {
            array = new SparseArray<View>();
            view.setTag(array);
        }
        View target = array.get(id);
        if (target == null) {
            target = view.findViewById(id);
            array.put(id, target);
        }
        return target;
    }
}
