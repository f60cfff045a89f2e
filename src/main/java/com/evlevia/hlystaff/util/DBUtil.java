/*
 * Builds the xUtils database configuration for hlystaff.db and deletes that database. getDbConfig
 * only returns settings and opens nothing itself. dropDb repeats the same name, directory and
 * version so that it acts on the same database.
 */
package com.evlevia.hlystaff.util;

import android.content.Context;
import android.util.Log;

import com.evlevia.hlystaff.model.DeliverySignOrder;
import com.evlevia.hlystaff.model.Dest;
import com.evlevia.hlystaff.model.Dict;
import com.evlevia.hlystaff.model.PassGet;
import com.evlevia.hlystaff.model.ScanHistory;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.ex.DbException;
import org.xutils.x;

public class DBUtil {
    public static DbManager.DaoConfig getDbConfig(Context context){
        File aaatext = context.getDatabasePath("hlystaff.db");
        Log.e("数据库路径","路径:"+ new File(aaatext.getAbsolutePath()));
        // The directory is the path Android reports for a database named hlystaff.db, and the name
        // is hlystaff.db again. Joined, that gives …/databases/hlystaff.db/hlystaff.db, a pairing
        // dropDb must keep.
        DbManager.DaoConfig daoConfig = new DbManager.DaoConfig()
                .setDbName("hlystaff.db")
                .setDbDir(new File(aaatext.getAbsolutePath())) //使用自定义数据库的路径,有可读写权限的路径
                .setDbVersion(4)
                .setDbUpgradeListener(new DbManager.DbUpgradeListener() {
                    @Override
                    public void onUpgrade(DbManager db, int oldVersion, int newVersion) {
                        // 判断当前安装版本与数据库版本不匹配
                        //设置版本之后onUpgrade方法才起作用。
                        if(oldVersion < newVersion){
                            // Raising the version above 4 drops these five tables with no data
                            // copied. One try wraps all the drops, so a failure stops the
                            // remaining ones.
                            try {
                                db.dropTable(Dict.class);
                                db.dropTable(DeliverySignOrder.class);
                                db.dropTable(Dest.class);
                                db.dropTable(PassGet.class);
                                db.dropTable(ScanHistory.class);
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
        return daoConfig;
    }

    public static void dropDb(Context context){
        DbManager dbManager = x.getDb(new DbManager.DaoConfig()
                .setDbName("hlystaff.db")
                .setDbDir(new File(context.getDatabasePath("hlystaff.db").getAbsolutePath()))
                .setDbVersion(4));
        try {
            dbManager.dropDb();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
