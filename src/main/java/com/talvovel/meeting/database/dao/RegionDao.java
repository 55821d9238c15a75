/*
 * Declares the Room data-access contract for RegionProvince rows in the province table: a bulk
 * insert that replaces conflicting rows, a read of every row, and a lookup matched on the id
 * column.
 */
package com.talvovel.meeting.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvovel.meeting.bean.dict.region.RegionProvince;

import java.util.List;

@Dao
public interface RegionDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<RegionProvince> mData);

    @Query("SELECT * FROM province")
    List<RegionProvince> getAll();

    @Query("SELECT * FROM province WHERE id = :id")
    RegionProvince getProvinceById(String id);
}
