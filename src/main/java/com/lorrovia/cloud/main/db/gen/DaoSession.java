/*
 * Creates one DAO per entity table (course data, course info, download resources, sections) over a
 * shared Database and registers each under its entity class. Each DAO gets its own clone of the
 * configuration from the given map, with an identity scope of the requested type. The getters hand
 * out these same instances for the life of the session. clearIdentityScopes reaches each DAO's
 * cache through the retained configs.
 */
package com.lorrovia.cloud.main.db.gen;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import com.lorrovia.cloud.main.db.bean.CourseDataBean;
import com.lorrovia.cloud.main.db.bean.CourseInfoBean;
import com.lorrovia.cloud.main.db.bean.DownloadResBean;
import com.lorrovia.cloud.main.db.bean.SectionInfoBean;

/**
 * {@inheritDoc}
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * The configs are kept after construction only so clearIdentityScopes can reach each DAO's
     * identity scope.
     */
    private final DaoConfig courseDataBeanDaoConfig;
    private final DaoConfig courseInfoBeanDaoConfig;
    private final DaoConfig downloadResBeanDaoConfig;
    private final DaoConfig sectionInfoBeanDaoConfig;

    private final CourseDataBeanDao courseDataBeanDao;
    private final CourseInfoBeanDao courseInfoBeanDao;
    private final DownloadResBeanDao downloadResBeanDao;
    private final SectionInfoBeanDao sectionInfoBeanDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's identity scope apart from any other session built from the
        // same map. A map without an entry for the DAO class makes clone throw
        // NullPointerException here.
        courseDataBeanDaoConfig = daoConfigMap.get(CourseDataBeanDao.class).clone();
        // The scope is set on the config before the DAO is built from it.
        courseDataBeanDaoConfig.initIdentityScope(type);

        courseInfoBeanDaoConfig = daoConfigMap.get(CourseInfoBeanDao.class).clone();
        courseInfoBeanDaoConfig.initIdentityScope(type);

        downloadResBeanDaoConfig = daoConfigMap.get(DownloadResBeanDao.class).clone();
        downloadResBeanDaoConfig.initIdentityScope(type);

        sectionInfoBeanDaoConfig = daoConfigMap.get(SectionInfoBeanDao.class).clone();
        sectionInfoBeanDaoConfig.initIdentityScope(type);

        // Each DAO receives this session, so the session must be far enough built to pass; the
        // configs above are ready by now.
        courseDataBeanDao = new CourseDataBeanDao(courseDataBeanDaoConfig, this);
        courseInfoBeanDao = new CourseInfoBeanDao(courseInfoBeanDaoConfig, this);
        downloadResBeanDao = new DownloadResBeanDao(downloadResBeanDaoConfig, this);
        sectionInfoBeanDao = new SectionInfoBeanDao(sectionInfoBeanDaoConfig, this);

        // Registration ties the entity class to its DAO so the session's generic entity calls can
        // find the right DAO.
        registerDao(CourseDataBean.class, courseDataBeanDao);
        registerDao(CourseInfoBean.class, courseInfoBeanDao);
        registerDao(DownloadResBean.class, downloadResBeanDao);
        registerDao(SectionInfoBean.class, sectionInfoBeanDao);
    }

    /** Drops the cached entities of every DAO; the next reads load fresh rows. */
    public void clearIdentityScopes() {
        courseDataBeanDaoConfig.clearIdentityScope();
        courseInfoBeanDaoConfig.clearIdentityScope();
        downloadResBeanDaoConfig.clearIdentityScope();
        sectionInfoBeanDaoConfig.clearIdentityScope();
    }

    public CourseDataBeanDao getCourseDataBeanDao() {
        return courseDataBeanDao;
    }

    public CourseInfoBeanDao getCourseInfoBeanDao() {
        return courseInfoBeanDao;
    }

    public DownloadResBeanDao getDownloadResBeanDao() {
        return downloadResBeanDao;
    }

    public SectionInfoBeanDao getSectionInfoBeanDao() {
        return sectionInfoBeanDao;
    }

}
