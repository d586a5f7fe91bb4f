/*
 * Maps UserInfoRep objects to rows of the USER_INFO_REP table and back through greenDAO. The
 * Property ordinals, the column order in createTable, the 1-based bind indices in bindValues and
 * the 0-based cursor offsets in readEntity all describe the same 19 columns, so any change to one
 * must be made in all four. String fields become nullable TEXT columns; boolean and int fields
 * become NOT NULL INTEGER columns, with booleans written as 1 or 0. The table has no primary key,
 * so the key methods return null or false.
 */
package com.zendarix.zendarix.data.local.db.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.zendarix.zendarix.data.remote.responseBean.UserInfoRep;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "USER_INFO_REP".
*/
public class UserInfoRepDao extends AbstractDao<UserInfoRep, Void> {

    public static final String TABLENAME = "USER_INFO_REP";

    /**
     * Properties of entity UserInfoRep.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, the Java type, the field name, a false primary-key flag
         * and the column name; ordinal n is read at cursor offset + n and bound at statement index
         * n + 1.
         */
        public final static Property UserId = new Property(0, String.class, "userId", false, "USER_ID");
        public final static Property Mobile = new Property(1, String.class, "mobile", false, "MOBILE");
        /**
         * Boolean properties like this one live in INTEGER columns holding 1 for true and 0 for
         * false.
         */
        public final static Property ReadNameAuthFlag = new Property(2, boolean.class, "readNameAuthFlag", false, "READ_NAME_AUTH_FLAG");
        public final static Property IsActive = new Property(3, boolean.class, "isActive", false, "IS_ACTIVE");
        /**
         * Int properties are stored as plain INTEGER values, with no conversion.
         */
        public final static Property BindBankCardStatus = new Property(4, int.class, "bindBankCardStatus", false, "BIND_BANK_CARD_STATUS");
        public final static Property UserRole = new Property(5, int.class, "userRole", false, "USER_ROLE");
        public final static Property IsSetPayPwd = new Property(6, boolean.class, "isSetPayPwd", false, "IS_SET_PAY_PWD");
        public final static Property IsNew = new Property(7, boolean.class, "isNew", false, "IS_NEW");
        public final static Property InviteCode = new Property(8, String.class, "inviteCode", false, "INVITE_CODE");
        public final static Property RealName = new Property(9, String.class, "realName", false, "REAL_NAME");
        public final static Property IdCardNo = new Property(10, String.class, "idCardNo", false, "ID_CARD_NO");
        public final static Property BankCardNo = new Property(11, String.class, "bankCardNo", false, "BANK_CARD_NO");
        public final static Property BankCardCode = new Property(12, String.class, "bankCardCode", false, "BANK_CARD_CODE");
        public final static Property BankCardName = new Property(13, String.class, "bankCardName", false, "BANK_CARD_NAME");
        public final static Property Sex = new Property(14, String.class, "sex", false, "SEX");
        public final static Property IsOld = new Property(15, boolean.class, "isOld", false, "IS_OLD");
        public final static Property RiskType = new Property(16, String.class, "riskType", false, "RISK_TYPE");
        public final static Property RiskMoneyLimit = new Property(17, String.class, "riskMoneyLimit", false, "RISK_MONEY_LIMIT");
        public final static Property RiskInvestSwitch = new Property(18, boolean.class, "riskInvestSwitch", false, "RISK_INVEST_SWITCH");
    }


    /**
     * Builds the DAO without a session; DaoSession uses the two-argument constructor below.
     */
    public UserInfoRepDao(DaoConfig config) {
        super(config);
    }
    
    public UserInfoRepDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement gains "IF NOT EXISTS ", so calling it on an
        // existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column order here must match the Property ordinals; primitive fields get NOT NULL
        // because their Java values can never be null, while TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_INFO_REP\" (" + //
                "\"USER_ID\" TEXT," + // 0: userId
                "\"MOBILE\" TEXT," + // 1: mobile
                "\"READ_NAME_AUTH_FLAG\" INTEGER NOT NULL ," + // 2: readNameAuthFlag
                "\"IS_ACTIVE\" INTEGER NOT NULL ," + // 3: isActive
                "\"BIND_BANK_CARD_STATUS\" INTEGER NOT NULL ," + // 4: bindBankCardStatus
                "\"USER_ROLE\" INTEGER NOT NULL ," + // 5: userRole
                "\"IS_SET_PAY_PWD\" INTEGER NOT NULL ," + // 6: isSetPayPwd
                "\"IS_NEW\" INTEGER NOT NULL ," + // 7: isNew
                "\"INVITE_CODE\" TEXT," + // 8: inviteCode
                "\"REAL_NAME\" TEXT," + // 9: realName
                "\"ID_CARD_NO\" TEXT," + // 10: idCardNo
                "\"BANK_CARD_NO\" TEXT," + // 11: bankCardNo
                "\"BANK_CARD_CODE\" TEXT," + // 12: bankCardCode
                "\"BANK_CARD_NAME\" TEXT," + // 13: bankCardName
                "\"SEX\" TEXT," + // 14: sex
                "\"IS_OLD\" INTEGER NOT NULL ," + // 15: isOld
                "\"RISK_TYPE\" TEXT," + // 16: riskType
                "\"RISK_MONEY_LIMIT\" TEXT," + // 17: riskMoneyLimit
                "\"RISK_INVEST_SWITCH\" INTEGER NOT NULL );"); // 18: riskInvestSwitch
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_INFO_REP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserInfoRep entity) {
        // Bindings are cleared first because the statement is reused: a null string leaves its
        // slot unbound, and only the cleared state turns that slot into NULL instead of the
        // previous entity's value.
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            // Statement indices are 1-based, so userId, at ordinal 0, binds at index 1.
            stmt.bindString(1, userId);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
        // True binds as 1L and false as 0L; readEntity turns any nonzero value back into true.
        stmt.bindLong(3, entity.getReadNameAuthFlag() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsActive() ? 1L: 0L);
        // Int fields are widened to long for binding and read back with getInt.
        stmt.bindLong(5, entity.getBindBankCardStatus());
        stmt.bindLong(6, entity.getUserRole());
        stmt.bindLong(7, entity.getIsSetPayPwd() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsNew() ? 1L: 0L);
 
        // From here, each nullable string is bound only when present; absent ones stay NULL
        // because of the clearBindings call above.
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(9, inviteCode);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(10, realName);
        }
 
        String idCardNo = entity.getIdCardNo();
        if (idCardNo != null) {
            stmt.bindString(11, idCardNo);
        }
 
        String bankCardNo = entity.getBankCardNo();
        if (bankCardNo != null) {
            stmt.bindString(12, bankCardNo);
        }
 
        String bankCardCode = entity.getBankCardCode();
        if (bankCardCode != null) {
            stmt.bindString(13, bankCardCode);
        }
 
        String bankCardName = entity.getBankCardName();
        if (bankCardName != null) {
            stmt.bindString(14, bankCardName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(15, sex);
        }
        // isOld sits between string columns (ordinal 15, index 16), so the bind order follows the
        // column order, not the field types.
        stmt.bindLong(16, entity.getIsOld() ? 1L: 0L);
 
        String riskType = entity.getRiskType();
        if (riskType != null) {
            stmt.bindString(17, riskType);
        }
 
        String riskMoneyLimit = entity.getRiskMoneyLimit();
        if (riskMoneyLimit != null) {
            stmt.bindString(18, riskMoneyLimit);
        }
        // Index 19 is the last of the 19 columns; a new column needs a slot here, in the other
        // bindValues overload, in both readEntity methods and in createTable.
        stmt.bindLong(19, entity.getRiskInvestSwitch() ? 1L: 0L);
    }

    /**
     * Binds the same values to the raw Android statement type; the two overloads must stay
     * identical, or inserts would differ depending on which statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserInfoRep entity) {
        stmt.clearBindings();
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(1, userId);
        }
 
        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(2, mobile);
        }
        stmt.bindLong(3, entity.getReadNameAuthFlag() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsActive() ? 1L: 0L);
        stmt.bindLong(5, entity.getBindBankCardStatus());
        stmt.bindLong(6, entity.getUserRole());
        stmt.bindLong(7, entity.getIsSetPayPwd() ? 1L: 0L);
        stmt.bindLong(8, entity.getIsNew() ? 1L: 0L);
 
        String inviteCode = entity.getInviteCode();
        if (inviteCode != null) {
            stmt.bindString(9, inviteCode);
        }
 
        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(10, realName);
        }
 
        String idCardNo = entity.getIdCardNo();
        if (idCardNo != null) {
            stmt.bindString(11, idCardNo);
        }
 
        String bankCardNo = entity.getBankCardNo();
        if (bankCardNo != null) {
            stmt.bindString(12, bankCardNo);
        }
 
        String bankCardCode = entity.getBankCardCode();
        if (bankCardCode != null) {
            stmt.bindString(13, bankCardCode);
        }
 
        String bankCardName = entity.getBankCardName();
        if (bankCardName != null) {
            stmt.bindString(14, bankCardName);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(15, sex);
        }
        stmt.bindLong(16, entity.getIsOld() ? 1L: 0L);
 
        String riskType = entity.getRiskType();
        if (riskType != null) {
            stmt.bindString(17, riskType);
        }
 
        String riskMoneyLimit = entity.getRiskMoneyLimit();
        if (riskMoneyLimit != null) {
            stmt.bindString(18, riskMoneyLimit);
        }
        stmt.bindLong(19, entity.getRiskInvestSwitch() ? 1L: 0L);
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is never a key to read, and the result is always null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public UserInfoRep readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row, so each column is read at
        // offset + ordinal even when other columns come before them.
        UserInfoRep entity = new UserInfoRep( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // userId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // mobile
            cursor.getShort(offset + 2) != 0, // readNameAuthFlag
            cursor.getShort(offset + 3) != 0, // isActive
            cursor.getInt(offset + 4), // bindBankCardStatus
            cursor.getInt(offset + 5), // userRole
            cursor.getShort(offset + 6) != 0, // isSetPayPwd
            cursor.getShort(offset + 7) != 0, // isNew
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // inviteCode
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // realName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // idCardNo
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bankCardNo
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // bankCardCode
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // bankCardName
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // sex
            cursor.getShort(offset + 15) != 0, // isOld
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // riskType
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // riskMoneyLimit
            cursor.getShort(offset + 18) != 0 // riskInvestSwitch
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserInfoRep entity, int offset) {
        // Refills an existing entity in place, using the same column-to-field mapping as the
        // constructor-based readEntity above.
        entity.setUserId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMobile(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setReadNameAuthFlag(cursor.getShort(offset + 2) != 0);
        entity.setIsActive(cursor.getShort(offset + 3) != 0);
        entity.setBindBankCardStatus(cursor.getInt(offset + 4));
        entity.setUserRole(cursor.getInt(offset + 5));
        entity.setIsSetPayPwd(cursor.getShort(offset + 6) != 0);
        entity.setIsNew(cursor.getShort(offset + 7) != 0);
        entity.setInviteCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRealName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setIdCardNo(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBankCardNo(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBankCardCode(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBankCardName(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSex(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsOld(cursor.getShort(offset + 15) != 0);
        entity.setRiskType(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setRiskMoneyLimit(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRiskInvestSwitch(cursor.getShort(offset + 18) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(UserInfoRep entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(UserInfoRep entity) {
        // The entity has no key field, so every entity has a null key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserInfoRep entity) {
        // Every entity reports having no key, consistent with getKey returning null.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports that entities can be updated; the three-argument readEntity above supports
        // refilling an existing instance.
        return true;
    }
    
}
