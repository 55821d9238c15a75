package com.talvovel.meeting.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvovel.meeting.bean.dict.sex.DictValueSex;

import java.util.List;

/**
 * Room DAO for the sex dictionary table. Single lookups key on the value column, which is what
 * the user's profile holds.
 */
@Dao
public interface SexDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DictValueSex> mData);

    @Query("SELECT * FROM sex")
    List<DictValueSex> getAll();

    /**
     * Matches the value column, not id. When several rows share a value, only one of them is
     * returned.
     */
    @Query("SELECT * FROM sex WHERE value = :id")
    DictValueSex getSexById(String id);
}
