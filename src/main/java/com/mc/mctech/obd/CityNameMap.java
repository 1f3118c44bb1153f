/*
 * A raw HashMap, built for an AddCarinfoActivity, preloaded with four entries that map escaped
 * string keys to lowercase city names.
 */
package com.mc.mctech.obd;

import java.util.HashMap;

class CityNameMap extends HashMap {
    final AddCarinfoActivity activity;

    CityNameMap(AddCarinfoActivity addcarinfoactivity) {
        activity = addcarinfoactivity;
        // A later put with an equal key overwrites that entry.
        put("\u5317\u4EAC", "beijing");
        put("\u4E0A\u6D77", "shanghai");
        put("\u5929\u6D25", "tianjin");
        put("\u91CD\u5E86", "chongqing");
    }
}
