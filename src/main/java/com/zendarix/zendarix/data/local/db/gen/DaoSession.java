/*
 * Builds one greenDAO session over a database, with one DAO for User and one for UserInfoRep. The
 * constructor clones each DAO's config from the shared map, gives each clone an identity scope of
 * the requested type, and registers each DAO against its entity class. clear empties both identity
 * scopes.
 */
package com.zendarix.zendarix.data.local.db.gen;

import com.zendarix.zendarix.data.local.db.User;
import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig userDaoConfig;
    private final DaoConfig userInfoRepDaoConfig;

    private final UserDao userDao;
    private final UserInfoRepDao userInfoRepDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The config is cloned so this session's identity scope is its own and is not shared with
        // other sessions built from the same map.
        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        userInfoRepDaoConfig = daoConfigMap.get(UserInfoRepDao.class).clone();
        userInfoRepDaoConfig.initIdentityScope(type);

        userDao = new UserDao(userDaoConfig, this);
        userInfoRepDao = new UserInfoRepDao(userInfoRepDaoConfig, this);

        // Registering maps the entity class to its DAO, so the base session's generic entity
        // methods reach the right table.
        registerDao(User.class, userDao);
        registerDao(UserInfoRep.class, userInfoRepDao);
    }
    
    /**
     * Empties both identity scopes, so later reads build new entity objects instead of reusing
     * cached ones.
     */
    public void clear() {
        userDaoConfig.clearIdentityScope();
        userInfoRepDaoConfig.clearIdentityScope();
    }

    public UserDao getUserDao() {
        return userDao;
    }

    public UserInfoRepDao getUserInfoRepDao() {
        return userInfoRepDao;
    }

}
