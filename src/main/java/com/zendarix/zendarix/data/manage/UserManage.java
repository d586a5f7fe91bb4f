/*
 * Keeps the signed-in user record and its profile record in memory and mirrors each to its own
 * local database table through DAOs from the app's DaoSession. The single instance is created on
 * first use, and its constructor loads the first stored row of each table. Each setter changes the
 * cached User in place and then rewrites its table through saveUserLocal, which deletes every row
 * before inserting. The table therefore holds at most one row once it is written through this
 * class. Setters do nothing while no user is cached, and isLogin needs both records plus a
 * non-empty token.
 */
package com.zendarix.zendarix.data.manage;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.zendarix.zendarix.base.App;
import com.zendarix.zendarix.data.local.db.User;
import com.zendarix.zendarix.data.local.db.gen.DaoSession;
import com.zendarix.zendarix.data.local.db.gen.UserDao;
import com.zendarix.zendarix.data.local.db.gen.UserInfoRepDao;
import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;

import java.util.List;

public class UserManage {

    /**
     * Created lazily by getInstance while holding the class lock.
     */
    private static UserManage mInstance = null;

    private final UserInfoRepDao mUserInfoDao;
    private final UserDao mUserDbDao;

    /**
     * Cached profile; null means nothing is stored or the profile DAO is unavailable.
     */
    private UserInfoRep mInfoRep;
    /**
     * Cached account record; null means no one is signed in locally.
     */
    private User mUser;

    private UserManage() {
        // Reads the session from the App instance, so App must be set up before the first
        // getInstance call.
        final DaoSession daoSession = App.getAppInstance().getDaoSession();
        mUserInfoDao = daoSession.getUserInfoRepDao();
        mUserDbDao = daoSession.getUserDao();
        // Fills the caches from disk at construction, so the state is ready before getInstance
        // returns.
        loadUser();
    }

    /**
     * Takes row 0 of each table and treats a null or empty result, or a missing DAO, as no record.
     */
    private void loadUser() {
        if (mUserInfoDao != null) {
            final List<UserInfoRep> reps = mUserInfoDao.loadAll();
            if (reps != null) {
                mInfoRep = reps.isEmpty() ? null : reps.get(0);
            } else {
                mInfoRep = null;
            }
        } else {
            mInfoRep = null;
        }
        if (mUserDbDao != null) {
            final List<User> users = mUserDbDao.loadAll();
            if (users == null || users.isEmpty()) {
                mUser = null;
            } else {
                mUser = users.get(0);
            }
        } else {
            mUser = null;
        }
    }

    /**
     * Synchronized so that concurrent first calls build only one instance.
     */
    @NonNull
    public static synchronized UserManage getInstance() {
        if (mInstance == null) {
            mInstance = new UserManage();
        }
        return mInstance;
    }

    /**
     * The cache is updated even when the DAO is null, so memory and disk can differ in that case.
     */
    private synchronized void saveUserLocal(User user) {
        mUser = user;
        if (mUserDbDao != null) {
            // Clearing first keeps the table at one row even when the new user has a different
            // key.
            mUserDbDao.deleteAll();
            mUserDbDao.insertOrReplace(user);
        }
    }

    /**
     * Replaces any previously stored user instead of adding a second one.
     */
    public void signIn(@NonNull User user) {
        saveUserLocal(user);
    }

    /**
     * Clears only when both DAOs exist; if either is missing, the caches stay as they are.
     */
    public synchronized void signOut() {
        if (mUserDbDao != null && mUserInfoDao != null) {
            mUserDbDao.deleteAll();
            mUserInfoDao.deleteAll();
            mUser = null;
            mInfoRep = null;
        }
    }

    /**
     * Changes the cached object in place, then persists it; does nothing when no user is cached.
     */
    public void changeUserPwd(String pwd) {
        if (hadUser()) {
            mUser.setPwd(pwd);
            saveUserLocal(mUser);
        }
    }

    public String getAccount() {
        return hadUser() ? mUser.getAccount() : "";
    }

    private boolean hadUser() {
        return mUser != null;
    }

    /**
     * A user whose token is "" gives false even when the profile exists.
     */
    public boolean isLogin() {
        return mUser != null && !TextUtils.isEmpty(mUser.getToken()) && mInfoRep != null;
    }

    public String getToken() {
        return hadUser() ? mUser.getToken() : "";
    }

    /**
     * Returns "0" when there is no user or its id is null or empty, so callers always get a usable
     * start id.
     */
    public String getLastMessageId() {
        return !hadUser() || TextUtils.isEmpty(mUser.getLastMsgId()) ? "0" : mUser.getLastMsgId();
    }

    public void setLastMessageId(String lastId) {
        if (hadUser()) {
            mUser.setLastMsgId(lastId);
            saveUserLocal(mUser);
        }
    }

    public void setToken(String token) {
        if (hadUser()) {
            mUser.setToken(token);
            saveUserLocal(mUser);
        }
    }

    /**
     * Uses the same delete-then-insert step as saveUserLocal to keep a single profile row.
     */
    public synchronized void saveUserInfo(@NonNull UserInfoRep userInfoRep) {
        mInfoRep = userInfoRep;
        if (mUserInfoDao != null) {
            mUserInfoDao.deleteAll();
            mUserInfoDao.insertOrReplace(userInfoRep);
        }
    }

    public UserInfoRep getUserInfo() {
        return mInfoRep;
    }

    /**
     * True only for status 2 or 3, so status 1 gives false, and no profile gives false.
     */
    public boolean isOpenMoneySafe() {
        return mInfoRep != null && (mInfoRep.getBindBankCardStatus() == 2 || mInfoRep.getBindBankCardStatus() == 3);
    }

    /**
     * Returns the profile's pay-password flag, or false when no profile is cached.
     */
    public boolean isOpenRealName() {
        Log.e("qsd" , "122323" +(mInfoRep != null)+""+(mInfoRep != null && mInfoRep.getIsSetPayPwd()));
        return mInfoRep != null && mInfoRep.getIsSetPayPwd();
    }

    public void setAccount(String newMobile) {
        if (hadUser()) {
            mUser.setAccount(newMobile);
            saveUserLocal(mUser);
        }
    }

    /**
     * An empty input never matches. Otherwise the input must match the stored digest.
     */
    public boolean checkLoginPwd(String pwd) {
        // Also false when no user is cached; the comparison itself is done by User.matchesPwd.
        return !TextUtils.isEmpty(pwd) && hadUser() && mUser.matchesPwd(pwd);
    }
}
