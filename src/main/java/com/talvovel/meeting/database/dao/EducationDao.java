/*
 * Declares the Room data-access contract for the education table: a bulk insert that replaces
 * conflicting rows, a read of every row, and a single-row lookup matched on the value column
 * rather than id.
 */
package com.talvovel.meeting.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvovel.meeting.bean.dict.education.DictValueEducation;

import java.util.List;

@Dao
public interface EducationDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<DictValueEducation> mData);

    @Query("SELECT * FROM education")
    List<DictValueEducation> getAll();

    @Query("SELECT * FROM education WHERE value = :id")
    DictValueEducation getEducationById(String id);
}
