/*
 * Opens one shared database for the whole process, lazily on the first getInstance call, with the
 * HfsApp instance as its context.
 */
package com.allalix.hfs.room.common;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.allalix.hfs.HfsApp;
import com.allalix.hfs.room.common.dao.AccountDao;
import com.allalix.hfs.room.common.entities.AccountDb;

/**
 * Database of data shared by all users of the device: the remembered login accounts. Version 3;
 * an older file is rebuilt.
 */
@Database(entities = {AccountDb.class}, version = 3, exportSchema = false)
public abstract class CommonDataBaseV2 extends RoomDatabase {

    private static final String DB_NAME = "hfs_common_db_v2";
    private static volatile CommonDataBaseV2 instance;

    public abstract AccountDao getAccountDao();

    public static CommonDataBaseV2 getInstance() {
        // Double-checked locking: the volatile field lets the unlocked first check see a fully
        // built instance, and the second check inside the lock stops two threads from both
        // building one.
        if (instance == null) {
            synchronized (CommonDataBaseV2.class) {
                if (instance == null) {
                    Context context = HfsApp.getInstance();
                    // Queries may run on the main thread. A version change without a migration
                    // rebuilds the file, which wipes the stored accounts instead of failing to
                    // open.
                    instance = Room.databaseBuilder(context, CommonDataBaseV2.class, DB_NAME)
                            .allowMainThreadQueries()
                            .fallbackToDestructiveMigration()
                            .build();
                }
            }
        }
        return instance;
    }
}
