/*
 * Declares the local Room database. It holds six tables: four dictionaries (duty, education,
 * hotel, sex), one for provinces and one for first-level titles. There is an accessor for the DAO
 * of each table, and DictConverters translates the field types Room cannot store directly.
 * AppDataBase_Impl provides the concrete tables and DAO instances.
 */
package com.talvovel.meeting.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

import com.talvovel.meeting.bean.dict.duty.DictValueDuty;
import com.talvovel.meeting.bean.dict.education.DictValueEducation;
import com.talvovel.meeting.bean.dict.hotel.DictValueHotel;
import com.talvovel.meeting.bean.dict.region.RegionProvince;
import com.talvovel.meeting.bean.dict.sex.DictValueSex;
import com.talvovel.meeting.bean.dict.title.TitleLVOne;
import com.talvovel.meeting.database.dao.DutyDao;
import com.talvovel.meeting.database.dao.EducationDao;
import com.talvovel.meeting.database.dao.HotelDao;
import com.talvovel.meeting.database.dao.RegionDao;
import com.talvovel.meeting.database.dao.SexDao;
import com.talvovel.meeting.database.dao.TitleDao;

/**
 * Cache of the dictionaries, regions and titles the app downloads, read back by the pickers.
 */
@Database(entities = {DictValueDuty.class, DictValueEducation.class, DictValueHotel.class,
        DictValueSex.class, RegionProvince.class, TitleLVOne.class}, version = 1, exportSchema = false)
@TypeConverters(DictConverters.class)
public abstract class AppDataBase extends RoomDatabase {
    // This is the file name the database is opened under. Changing it makes the app start from a
    // new, empty cache file and leaves the old file in place.
    public static final String DB_NAME = "meeting_dict.db";

    // Each accessor returns the DAO for one table. The implementation creates each DAO once and
    // hands back that same instance on every later call.
    public abstract DutyDao dutyDao();

    public abstract EducationDao educationDao();

    public abstract HotelDao hotelDao();

    public abstract RegionDao regionDao();

    public abstract SexDao sexDao();

    public abstract TitleDao titleDao();
}
