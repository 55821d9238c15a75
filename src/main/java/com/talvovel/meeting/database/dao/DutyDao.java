/*
 * Declares the Room data-access contract for the duty table: a bulk insert that replaces
 * conflicting rows, a read of every row, and a single-row lookup matched on the value column.
 */
package com.talvovel.meeting.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvovel.meeting.bean.dict.duty.DictValueDuty;

import java.util.List;

@Dao
public interface DutyDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DictValueDuty> mData);

    @Query("SELECT * FROM duty")
    List<DictValueDuty> getAll();

    @Query("SELECT * FROM duty WHERE value = :id")
    DictValueDuty getDutyById(String id);
}
