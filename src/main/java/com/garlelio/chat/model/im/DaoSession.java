package com.garlelio.chat.model.im;

import android.database.sqlite.SQLiteDatabase;

import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * greenDAO session over the app database; it registers GroupMemberItemEntityDao, reachable through
 * getDao(GroupMemberItemEntity.class).
 */
public class DaoSession extends AbstractDaoSession {

    public DaoSession(SQLiteDatabase db) {
        super(db);
        // No identity scope: the entity has no key to cache it by.
        DaoConfig config = new DaoConfig(db, GroupMemberItemEntityDao.class);
        registerDao(GroupMemberItemEntity.class, new GroupMemberItemEntityDao(config, this));
    }
}
