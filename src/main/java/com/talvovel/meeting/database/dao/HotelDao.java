/*
 * Declares the Room data-access contract for the hotel table: a bulk insert that replaces
 * conflicting rows, a read of every row, and a single-row lookup matched on the value column.
 */
package com.talvovel.meeting.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvovel.meeting.bean.dict.hotel.DictValueHotel;

import java.util.List;

@Dao
public interface HotelDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DictValueHotel> mData);

    @Query("SELECT * FROM hotel")
    List<DictValueHotel> getAll();

    @Query("SELECT * FROM hotel WHERE value = :id")
    DictValueHotel getHotelById(String id);
}
