/*
 * Lets the user open a location in one of three external map apps, chosen from a centered
 * bottom-sheet list. show builds the list, and each tap dismisses the sheet and checks with
 * Utils.isAppInstalled whether the matching package is present. If it is, an ACTION_VIEW intent
 * fires with a URI built from the stored MarkerInfo; otherwise a toast says the app is missing.
 * The three URI builders put the same latitude, longitude and address into each app's own scheme.
 */
package com.talvovel.meeting.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.dialog.bottomsheet.BottomSheet;
import com.talvovel.meeting.utils.Utils;

public class ChooseMapsDialog {
    /**
     * Set once in the constructor and read by all three URI builders.
     */
    private MarkerInfo markerInfo;

    public ChooseMapsDialog(MarkerInfo info) {
        this.markerInfo = info;
    }

    /**
     * These package names are checked with Utils.isAppInstalled before any map intent is launched.
     */
    public static String GAODE_MAP_PACKAGE = "com.autonavi.minimap";
    public static String BAIDU_MAP_PACKAGE = "com.baidu.BaiduMap";
    public static final String TENCENT_MAP_PACKAGE = "com.tencent.map";

    public void show(Context context) {
        new BottomSheet.BottomListSheetBuilder(context)
                .addItem("腾讯地图")
                .addItem("百度地图")
                .addItem("高德地图")
                .setIsCenter(true)
                .setOnSheetItemClickListener((dialog, itemView, position, tag) -> {
                    dialog.dismiss();
                    // position follows the addItem order above, so 0, 1 and 2 map to the TENCENT,
                    // BAIDU and GAODE packages; reordering the items means reordering these cases.
                    switch (position) {
                        case 0:
                            if (Utils.isAppInstalled(TENCENT_MAP_PACKAGE)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse(getTencentMapInfo()));
                                // Uses the context passed to show, which the lambda captures.
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "您还未安装腾讯地图", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 1:
                            if (Utils.isAppInstalled(BAIDU_MAP_PACKAGE)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse(getBaiduMapInfo()));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "您还未安装百度地图", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        case 2:
                            if (Utils.isAppInstalled(GAODE_MAP_PACKAGE)) {
                                Intent intent = new Intent();
                                intent.setAction(Intent.ACTION_VIEW);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(Uri.parse(getGaodeMapInfo()));
                                context.startActivity(intent);
                            } else {
                                Toast.makeText(context, "您还未安装高德地图", Toast.LENGTH_SHORT).show();
                            }
                            break;
                        default:
                            break;
                    }
                })
                .build()
                .show();
    }

    /**
     * The coord value puts latitude before longitude, separated by a comma. The address fills both
     * title and addr, and Constants.TENCENT_MAP_KEY goes in as the referer.
     */
    private String getTencentMapInfo() {
        // The address is URL encoded, so characters like '&', '#' or ';' in it stay in the address.
        return "qqmap://map/marker?marker=coord:" + markerInfo.getLatitude() + "," + markerInfo.getLongitude() + ";title:" + Uri.encode(markerInfo.getAddress()) + ";addr:" + Uri.encode(markerInfo.getAddress()) + "&referer=" + Constants.TENCENT_MAP_KEY;
    }

    /**
     * Latitude and longitude go into separate lat and lon parameters exactly as stored, and only
     * the address is encoded.
     */
    private String getGaodeMapInfo() {
        return "androidamap://viewMap?sourceApplication=脉隆会议&poiname=" + Uri.encode(markerInfo.getAddress()) +
                "&lat=" + markerInfo.getLatitude() +
                "&lon=" + markerInfo.getLongitude() +
                "&dev=0";
    }

    /**
     * coord_type=gcj02 declares the stored coordinates to be GCJ-02. The encoded address fills
     * both title and content.
     */
    private String getBaiduMapInfo() {
        return "baidumap://map/marker?location=" + markerInfo.getLatitude() + "," + markerInfo.getLongitude() + "&title=" + Uri.encode(markerInfo.getAddress()) + "&content=" + Uri.encode(markerInfo.getAddress()) + "&coord_type=gcj02&traffic=on&src=com.talvovel.meeting";
    }

    /**
     * Coordinates are kept as strings, so they go into each URI exactly as given, with no number
     * formatting.
     */
    public static class MarkerInfo {
        private String latitude;
        private String longitude;
        private String address;

        public MarkerInfo(String latitude, String longitude, String address) {
            this.latitude = latitude;
            this.longitude = longitude;
            this.address = address;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getAddress() {
            return address;
        }

    }
}
