// Stands in for AMap's PoiSearch: searches the POI data file stubs/res/raw/amap_pois.txt by keyword
// (in a place's name or address) within a city (its name or city code), a page at a time.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.solrolia.app.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String keyword;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        /** category is not used: the data file has no categories. */
        public Query(String keyword, String category, String city) {
            this.keyword = keyword;
            this.city = city;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        /** Pages count from 0. */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }
    }

    private final Context context;
    private final Query query;
    private OnPoiSearchListener listener;

    /**
     * Never throws here, whereas AMap's PoiSearch throws an AMapException when the app has not
     * reported the user's privacy consent.
     */
    public PoiSearch(Context context, Query query) throws AMapException {
        this.context = context.getApplicationContext();
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    /** Searches on a background thread and answers on the main thread. */
    public void searchPOIAsyn() {
        Handler main = new Handler(Looper.getMainLooper());
        Thread thread = new Thread(() -> {
            ArrayList<PoiItem> page = new ArrayList<>();
            int code = AMapException.CODE_AMAP_SUCCESS;
            try {
                page = search();
            } catch (IOException | RuntimeException e) {
                code = AMapException.CODE_AMAP_CLIENT_UNKNOWN_ERROR;
            }
            PoiResult result = new PoiResult(page);
            int rCode = code;
            main.post(() -> {
                if (listener != null) listener.onPoiSearched(result, rCode);
            });
        }, "PoiSearch");
        thread.setDaemon(true);
        thread.start();
    }

    private ArrayList<PoiItem> search() throws IOException {
        String keyword = query.keyword == null ? "" : query.keyword.trim().toLowerCase();
        String city = query.city == null ? "" : query.city.trim();
        int from = Math.max(query.pageNum, 0) * query.pageSize;
        int matched = 0;
        ArrayList<PoiItem> page = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                context.getResources().openRawResource(R.raw.amap_pois), StandardCharsets.UTF_8))) {
            for (String line; (line = in.readLine()) != null && page.size() < query.pageSize; ) {
                if (line.isEmpty() || line.startsWith("#")) continue;
                // title, address, city name, city code, latitude, longitude
                String[] place = line.split("\t");
                boolean inCity = city.isEmpty() || city.equals(place[3]) || place[2].startsWith(city);
                boolean hasKeyword = place[0].toLowerCase().contains(keyword) || place[1].toLowerCase().contains(keyword);
                if (inCity && hasKeyword && matched++ >= from) {
                    page.add(new PoiItem(place[0], place[1], place[2],
                        new LatLonPoint(Double.parseDouble(place[4]), Double.parseDouble(place[5]))));
                }
            }
        }
        return page;
    }
}
