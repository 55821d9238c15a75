package com.talvovel.meeting.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.talvovel.meeting.bean.dict.title.TitleLVOne;

import java.util.List;

/**
 * Room DAO for level-one titles, each read back with its level-two titles. Lookups key on id.
 */
@Dao
public interface TitleDao {
    /**
     * A title replaced on conflict is replaced whole, so saving it again also replaces its stored
     * level-two list.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertAll(List<TitleLVOne> mData);

    @Query("SELECT * FROM title")
    List<TitleLVOne> getAll();

    @Query("SELECT * FROM title WHERE id = :id")
    TitleLVOne getTitleById(String id);
}
