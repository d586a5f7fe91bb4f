/*
 * Maps the User entity to the USER table for greenDAO: it creates the table, binds an entity's
 * fields into insert and update statements by position, and rebuilds entities from cursor rows.
 * The Properties ordinal, the column order in createTable, the bind index minus one and the cursor
 * offset all name the same column, so a change must be made to all four in step. Booleans are
 * stored as INTEGER 1 or 0, and text columns hold NULL when the field is null.
 */
package com.zendarix.zendarix.data.local.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendarix.zendarix.data.local.db.User;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER".
*/
public class UserDao extends AbstractDao<User, Long> {

    public static final String TABLENAME = "USER";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal; true marks _id as the primary key, which is a
         * primitive long and so can never be null.
         */
        public final static Property Id = new Property(0, long.class, "id", true, "_id");
        public final static Property Account = new Property(1, String.class, "account", false, "ACCOUNT");
        public final static Property Pwd = new Property(2, String.class, "pwd", false, "PWD");
        public final static Property IsLogin = new Property(3, boolean.class, "isLogin", false, "IS_LOGIN");
        public final static Property HadGesture = new Property(4, boolean.class, "hadGesture", false, "HAD_GESTURE");
        public final static Property HadFingerprint = new Property(5, boolean.class, "hadFingerprint", false, "HAD_FINGERPRINT");
        public final static Property Token = new Property(6, String.class, "token", false, "TOKEN");
        public final static Property LastMsgId = new Property(7, String.class, "lastMsgId", false, "LAST_MSG_ID");
    }


    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "USER" and does
        // nothing on an existing table; with false a second call fails because the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"USER\" (" + //
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: id
                "\"ACCOUNT\" TEXT," + // 1: account
                "\"PWD\" TEXT," + // 2: pwd
                "\"IS_LOGIN\" INTEGER NOT NULL ," + // 3: isLogin
                "\"HAD_GESTURE\" INTEGER NOT NULL ," + // 4: hadGesture
                "\"HAD_FINGERPRINT\" INTEGER NOT NULL ," + // 5: hadFingerprint
                "\"TOKEN\" TEXT," + // 6: token
                "\"LAST_MSG_ID\" TEXT);"); // 7: lastMsgId
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings are cleared first because the statement is reused; a null text field then stays
        // NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
        // Bind indexes start at 1, one above the Properties ordinal.
        stmt.bindLong(1, entity.getId());
        bindString(stmt, 2, entity.getAccount());
        bindString(stmt, 3, entity.getPwd());
        // Example: isLogin true binds 1 and false binds 0; readEntity turns any non-zero value
        // back into true.
        stmt.bindLong(4, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(5, entity.getHadGesture() ? 1L: 0L);
        stmt.bindLong(6, entity.getHadFingerprint() ? 1L: 0L);
        bindString(stmt, 7, entity.getToken());
        bindString(stmt, 8, entity.getLastMsgId());
    }

    /**
     * Skipping a null value leaves the parameter unbound, which SQLite stores as NULL.
     */
    private static void bindString(DatabaseStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the raw Android statement type.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        stmt.clearBindings();
        stmt.bindLong(1, entity.getId());
        bindString(stmt, 2, entity.getAccount());
        bindString(stmt, 3, entity.getPwd());
        stmt.bindLong(4, entity.getIsLogin() ? 1L: 0L);
        stmt.bindLong(5, entity.getHadGesture() ? 1L: 0L);
        stmt.bindLong(6, entity.getHadFingerprint() ? 1L: 0L);
        bindString(stmt, 7, entity.getToken());
        bindString(stmt, 8, entity.getLastMsgId());
    }

    private static void bindString(SQLiteStatement stmt, int index, String value) {
        if (value != null) {
            stmt.bindString(index, value);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, so the key sits at offset
        // + 0.
        return cursor.getLong(offset + 0);
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Text columns are checked with isNull so SQL NULL comes back as Java null; booleans are
        // read as short and are true for any non-zero value.
        User entity = new User( //
            cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // account
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pwd
            cursor.getShort(offset + 3) != 0, // isLogin
            cursor.getShort(offset + 4) != 0, // hadGesture
            cursor.getShort(offset + 5) != 0, // hadFingerprint
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // token
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // lastMsgId
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Fills an existing entity in place, with the same column mapping as the constructor form.
        entity.setId(cursor.getLong(offset + 0));
        entity.setAccount(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPwd(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsLogin(cursor.getShort(offset + 3) != 0);
        entity.setHadGesture(cursor.getShort(offset + 4) != 0);
        entity.setHadFingerprint(cursor.getShort(offset + 5) != 0);
        entity.setToken(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastMsgId(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(User entity, long rowId) {
        // After an insert, the row id SQLite assigned is written back into the entity so its id
        // matches the stored row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(User entity) {
        // A null entity yields a null key rather than an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(User entity) {
        // With a primitive long id the entity always carries a key, so this check throws instead
        // of answering.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update calls write changes to an existing row back to the table.
        return true;
    }
    
}
