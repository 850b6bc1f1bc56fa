/*
 * Maps GroupMemberItemEntity objects to and from rows of a six-column SQLite table through
 * greenDAO's AbstractDao, which calls the overrides here when it inserts, updates or loads
 * entities. createTable and dropTable issue the schema DDL directly. bindValues writes the six
 * string fields into a prepared statement in column order, and the two readEntity overloads read
 * them back from a cursor starting at a caller-given offset. The table declares no primary key and
 * the key type is Void, so readKey, getKey and updateKeyAfterInsert all return null and no entity
 * is ever given a key.
 */
package com.garlelio.chat.model.im;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.Property;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * DAO for table "GROUP_MEMBER_ITEM_ENTITY".
*/
public class GroupMemberItemEntityDao extends AbstractDao<GroupMemberItemEntity, Void> {
    /**
     * The DDL strings below spell the table name out literally instead of using this constant, so
     * a rename has to change all three places.
     */
    public static final String TABLENAME = "GROUP_MEMBER_ITEM_ENTITY";

    /**
     * Properties of entity GroupMemberItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are the cursor offsets used in readEntity, and each ordinal plus one is
         * the bind index in bindValues; the false flag marks none of them as a primary key.
         */
        public final static Property GroupId = new Property(0, String.class, "groupId", false, "GROUP_ID");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Version = new Property(2, String.class, "version", false, "VERSION");
        public final static Property UserNickName = new Property(3, String.class, "userNickName", false, "USER_NICK_NAME");
        public final static Property CreateTime = new Property(4, String.class, "createTime", false, "CREATE_TIME");
        public final static Property UserImg = new Property(5, String.class, "userImg", false, "USER_IMG");
    }


    public GroupMemberItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    public GroupMemberItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(SQLiteDatabase db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so a repeated call
        // is harmless; with false, SQLite rejects a second call because the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is nullable TEXT with no PRIMARY KEY or UNIQUE constraint, so the same
        // group and user pair can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP_MEMBER_ITEM_ENTITY\" (" + //
                "\"GROUP_ID\" TEXT," + // 0: groupId
                "\"USER_ID\" TEXT," + // 1: userId
                "\"VERSION\" TEXT," + // 2: version
                "\"USER_NICK_NAME\" TEXT," + // 3: userNickName
                "\"CREATE_TIME\" TEXT," + // 4: createTime
                "\"USER_IMG\" TEXT);"); // 5: userImg
    }

    /** Drops the underlying database table. */
    public static void dropTable(SQLiteDatabase db, boolean ifExists) {
        // ifExists avoids the SQLite error raised when dropping a table that is not there.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP_MEMBER_ITEM_ENTITY\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected void bindValues(SQLiteStatement stmt, GroupMemberItemEntity entity) {
        // Clearing first matters because null fields are skipped below; without it a reused
        // statement would keep the previous entity's value in that slot instead of leaving the
        // parameter unbound, which SQLite stores as NULL.
        stmt.clearBindings();
 
        String groupId = entity.getGroupId();
        if (groupId != null) {
            // SQLite bind indexes start at 1, so column 0 (groupId) binds at 1 and column 5
            // (userImg) binds at 6.
            stmt.bindString(1, groupId);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
 
        String version = entity.getVersion();
        if (version != null) {
            stmt.bindString(3, version);
        }
 
        String userNickName = entity.getUserNickName();
        if (userNickName != null) {
            stmt.bindString(4, userNickName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(5, createTime);
        }
 
        String userImg = entity.getUserImg();
        if (userImg != null) {
            stmt.bindString(6, userImg);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read at the offset.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public GroupMemberItemEntity readEntity(Cursor cursor, int offset) {
        // Reads columns offset+0 to offset+5 in constructor parameter order; for example, with
        // offset 3, groupId comes from cursor column 3 and userImg from column 8. A NULL column
        // becomes a null field, not an empty string.
        GroupMemberItemEntity entity = new GroupMemberItemEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // groupId
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // version
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // userNickName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // createTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // userImg
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, GroupMemberItemEntity entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor form and
        // overwrites every field, setting it to null where the column is NULL.
        entity.setGroupId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setVersion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserNickName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserImg(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected Void updateKeyAfterInsert(GroupMemberItemEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(GroupMemberItemEntity entity) {
        // With a Void key, entities never report an identity.
        return null;
    }

    @Override
    protected boolean isEntityUpdateable() {
        return true;
    }
    
}
