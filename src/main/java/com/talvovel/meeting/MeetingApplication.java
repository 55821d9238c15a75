package com.talvovel.meeting;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;

import com.talvovel.meeting.database.AppDataBase;

/**
 * The application: holds the application context and the dictionary database.
 */
public class MeetingApplication extends Application {
    /**
     * Both fields are null until onCreate runs.
     */
    private static Context context;
    private static AppDataBase appDataBase;

    @Override
    public void onCreate() {
        super.onCreate();
        // SharedPrefUtils and DynamicUrls read the context, so it is set first.
        context = getApplicationContext();
        // build() returns at once; Room opens the file on first use and by default refuses queries
        // on the main thread.
        appDataBase = Room.databaseBuilder(context, AppDataBase.class, AppDataBase.DB_NAME).build();
    }

    public static Context getContext() {
        return context;
    }

    public static AppDataBase getAppDataBase() {
        return appDataBase;
    }
}
