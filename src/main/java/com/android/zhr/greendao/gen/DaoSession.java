package com.android.zhr.greendao.gen;

import com.android.zhhr.http.api.ComicBean;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds the DAO of every greenDAO entity for one DaoMaster database (here only ComicBeanDao).
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig comicBeanDaoConfig;
    private final ComicBeanDao comicBeanDao;

    public DaoSession(Database db, IdentityScopeType type,
                      Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Each session works on its own copy of the config, with its own identity scope.
        comicBeanDaoConfig = daoConfigMap.get(ComicBeanDao.class).clone();
        comicBeanDaoConfig.initIdentityScope(type);
        comicBeanDao = new ComicBeanDao(comicBeanDaoConfig, this);
        registerDao(ComicBean.class, comicBeanDao);
    }

    /** Empties the identity scope, so later loads read the rows again. */
    public void clear() {
        comicBeanDaoConfig.clearIdentityScope();
    }

    public ComicBeanDao getComicBeanDao() {
        return comicBeanDao;
    }
}
