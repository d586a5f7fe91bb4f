/*
 * Runs once per process start: stores itself as the static instance, initialises the utility
 * library and opens the database, keeping one shared DAO session.
 */
package com.zendarix.zendarix.base;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.zendarix.zendarix.data.local.db.gen.DaoMaster;
import com.zendarix.zendarix.data.local.db.gen.DaoSession;

/**
 * The application: sets up the utilities and the local database.
 */
public class App extends Application {

    private static App sInstance;
    private DaoSession mDaoSession;

    public static App getAppInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
        Utils.init(this);
        DaoMaster.OpenHelper helper = new DaoMaster.OpenHelper(this, "zendarix.db");
        // getWritableDb creates the tables on first open via OpenHelper.onCreate; getDaoSession
        // returns null until this line runs.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }
}
