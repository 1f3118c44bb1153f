/*
 * Parking assistant screen. On creation it searches for parking within 2000 m of the application's
 * last known location, then lists up to 10 results and marks them on the map with a car marker at
 * that location. The first result becomes the navigation destination. The route button converts
 * start and destination to GCJ-02 and launches the navigator. startLocation is set only when a
 * search starts and destination only by a successful result, so navigation is refused until both
 * exist.
 */
package com.mc.mctech.obd.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.PoiOverlay;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.mc.mctech.obd.R;
import com.mc.mctech.obd.ScanApp;

import java.util.ArrayList;
import java.util.List;

public class ParkFragment extends Fragment implements View.OnClickListener, OnGetPoiSearchResultListener {
    /**
     * Taken from ScanApp.lastLocation when the search starts; stays null if no location was known
     * then.
     */
    LatLng startLocation;
    /**
     * First POI of the latest successful search; null until one arrives.
     */
    LatLng destination;
    TextView titleView;
    MapView mapView;
    BaiduMap baiduMap;
    ListView poiList;
    /**
     * Reused for every result; its options are updated in place, and each call adds a new overlay
     * built from it.
     */
    MarkerOptions myCarMarker;
    Overlay selectedMarker;
    List poiInfos;
    /**
     * Set by the one-argument constructor, or filled from the host activity in onCreateView when
     * still null.
     */
    Context context;
    PoiResult lastPoiResult;
    PoiSearch poiSearch = null;

    // 系统重建页面时用无参构造，界面从所在的 activity 取
    public ParkFragment() {
    }

    /**
     * When this constructor is used, the given context is used for inflation instead of the
     * activity.
     */
    public ParkFragment(Context ctx) {
        context = ctx;
    }

    private void initViews(View view) {
        titleView = (TextView)view.findViewById(R.id.inn_header_title);
        titleView.setText("停车助手");
        view.findViewById(R.id.real_btn).setOnClickListener(this);
        poiList = (ListView)view.findViewById(R.id.poilist);
        // The search object and its listener must exist before searchNearbyParking runs;
        // onCreateView calls initViews first for that reason.
        poiSearch = PoiSearch.newInstance();
        poiSearch.setOnGetPoiSearchResultListener(this);
        mapView = (MapView) view.findViewById(R.id.mapview_layout);
        baiduMap = mapView.getMap();
        poiList.setOnItemClickListener(new ParkItemClickListener(this));
    }

    private void showMyCar() {
        // With no known location, no car marker is drawn.
        BDLocation location = ScanApp.lastLocation;
        if (location != null) {
            if (myCarMarker == null) {
                myCarMarker = new MarkerOptions();
            }
            myCarMarker.visible(true);
            BitmapDescriptor bdA = BitmapDescriptorFactory
                    .fromResource(R.drawable.mycar);
            myCarMarker.icon(bdA);
            LatLng ll = new LatLng(location.getLatitude(), location.getLongitude());
            myCarMarker.position(ll);
            // onGetPoiResult clears the map before calling this, so the car marker is added again
            // after every clear.
            baiduMap.addOverlay(myCarMarker);
        }
    }

    private void searchNearbyParking() {
        BDLocation location = ScanApp.lastLocation;
        // Without a location no search starts, and on first open startLocation stays null, so the
        // route button shows the not-found toast.
        if (location != null) {
            startLocation = new LatLng(location.getLatitude(), location.getLongitude());
            // The radius is in metres; pageNum 0 with a capacity of 10 asks for the first 10
            // matches.
            poiSearch.searchNearby(new PoiNearbySearchOption().location(startLocation)
                    .radius(2000).keyword("停车场").pageCapacity(10).pageNum(0));
        }
    }
    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.real_btn) {
            // 还没有位置或停车场时不导航
            if (startLocation == null || destination == null) {
                Toast.makeText(getActivity(), "未找到结果", Toast.LENGTH_LONG).show();
                return;
            }
            // Both points are wrapped as locations tagged bd09ll so the SDK can convert them
            // before building route nodes.
            BDLocation pt1 = new BDLocation();
            pt1.setCoorType("bd09ll");
            if (startLocation != null) {
                pt1.setLatitude(startLocation.latitude);
                pt1.setLongitude(startLocation.longitude);
            }
            BDLocation pt2 = new BDLocation();
            pt2.setCoorType("bd09ll");
            if (destination != null) {
                pt2.setLatitude(destination.latitude);
                pt2.setLongitude(destination.longitude);
            }
            // Converts each point from bd09ll to GCJ-02, the coordinate type that the route nodes
            // below declare.
            BDLocation sl = LocationClient.getBDLocationInCoorType(pt1, "bd09ll2gcj");
            BDLocation dl = LocationClient.getBDLocationInCoorType(pt2, "bd09ll2gcj");
            // BNRoutePlanNode takes longitude before latitude, the reverse of LatLng.
            BNRoutePlanNode sNode = new BNRoutePlanNode(sl.getLongitude(), sl.getLatitude(), "wdwz", null, BNRoutePlanNode.CoordinateType.GCJ02);
            BNRoutePlanNode mNode = new BNRoutePlanNode(dl.getLongitude(), dl.getLatitude(), "mdd", null, BNRoutePlanNode.CoordinateType.GCJ02);
            List list = new ArrayList();
            list.add(sNode);
            list.add(mNode);
            // The route callback is given the start node along with this fragment.
            BaiduNaviManager.getInstance().launchNavigator(
                    getActivity(),
                    list,
                    4,
                    true,
                    new ParkRoutePlanCallback(this, sNode));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (context == null) {
            context = getActivity();
        }
        // Inflates with the stored context and no parent view.
        View view = LayoutInflater.from(context).inflate(R.layout.activity_parkingassistant, null);
        initViews(view);
        // Starts the search at once; results arrive later in onGetPoiResult.
        searchNearbyParking();
        return view;
    }

    @Override
    public void onGetPoiResult(PoiResult result) {
        // A null result or "not found" shows a toast and leaves the map and list as they were.
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(getActivity(), "未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        // Error codes other than NO_ERROR and RESULT_NOT_FOUND fall through with no change and no
        // message.
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            lastPoiResult = result;
            // Clearing removes the old result markers and the car marker before both are redrawn.
            baiduMap.clear();
            // Navigation always targets the first entry of the result list, whatever the user
            // taps.
            destination = result.getAllPoi().get(0).location;
            poiInfos = result.getAllPoi();
            poiList.setAdapter(new PoiInfoAdapter(this, poiInfos));
            showMyCar();
            PoiOverlay overlay = new ParkPoiOverlay(this, baiduMap);
            // The overlay also becomes the map's marker click listener, so marker taps are routed
            // through it.
            baiduMap.setOnMarkerClickListener(overlay);
            overlay.setData(result);
            overlay.addToMap();
            // Moves the camera so that all of the overlay's markers fit on screen.
            overlay.zoomToSpan();
        }
    }

    /**
     * Detail searches are never requested here, so this callback has no work to do.
     */
    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {

    }

}
