/*
 * Forwards storing and reading of the group-scoped master lists to StaticDataDao, and keeps one
 * shared instance after the first getInstance call.
 */
package com.tallavia.sudlife.lite.localbase;

import android.content.Context;

import java.util.List;

/**
 * Manager of the local master (static) lists: hands each call to StaticDataDao.
 */
public class StaticDataMgr {

    private static StaticDataMgr instance;

    private StaticDataDao staticDataDao;

    public static StaticDataMgr getInstance(Context context) {
        if (instance == null) {
            instance = new StaticDataMgr(context);
        }
        return instance;
    }

    public StaticDataMgr(Context context) {
        // Gives the DAO the application context; because the DAO keeps the context from its first
        // creation, this is the context it stores if this call creates it.
        staticDataDao = StaticDataDao.getInstance(context.getApplicationContext());
    }

    public void insertStaticList(List<StaticDataDto> staticList, String groupid) {
        staticDataDao.insertStaticList(staticList, groupid);
    }

    public List<StaticDataDto> getStaticList(String groupid, String listType) {
        return staticDataDao.getStaticList(groupid, listType);
    }
}
