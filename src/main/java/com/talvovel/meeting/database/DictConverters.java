/*
 * Converts lists of child dictionary entries to JSON strings and back with fastjson for Room
 * columns; null passes through as null in both directions.
 */
package com.talvovel.meeting.database;

import androidx.room.TypeConverter;

import com.alibaba.fastjson.JSON;
import com.talvovel.meeting.bean.dict.region.RegionCity;
import com.talvovel.meeting.bean.dict.title.TitleLVTwo;

import java.util.List;

/**
 * Stores the nested children of a province or a level-one title as JSON text in its row.
 */
public class DictConverters {
    @TypeConverter
    public static String citiesToJson(List<RegionCity> cities) {
        return cities == null ? null : JSON.toJSONString(cities);
    }

    @TypeConverter
    public static List<RegionCity> jsonToCities(String json) {
        // Parsing follows the element class passed in, so text written by citiesToJson reads back
        // as RegionCity objects; malformed text is left to fastjson's own handling.
        return json == null ? null : JSON.parseArray(json, RegionCity.class);
    }

    @TypeConverter
    public static String titlesToJson(List<TitleLVTwo> titles) {
        return titles == null ? null : JSON.toJSONString(titles);
    }

    @TypeConverter
    public static List<TitleLVTwo> jsonToTitles(String json) {
        return json == null ? null : JSON.parseArray(json, TitleLVTwo.class);
    }
}
