/*
 * Wraps the app's private SharedPreferences files and a small xUtils database table behind static
 * helpers. Most values live in the "SP_HLY" file; overloads with a file-name argument reach other
 * files, and the department list is stored separately in "SP_DEPTS" as a Base64 string of a
 * Java-serialized list. The server base address is chosen by the "server_type" flag and joined
 * with fixed handler paths by the getURL_ methods, so setServer must store values before those
 * differ from the built-in defaults. The int type codes select which typed getter or putter
 * readConfig and saveConfig call, and del_for_logout empties both preference files. Printer MAC
 * addresses are kept one row per index in the database.
 */
package com.evlevia.hlystaff.util;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;

import com.evlevia.hlystaff.model.Dept;
import com.evlevia.hlystaff.model.Printer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StreamCorruptedException;
import java.util.List;

import org.apache.commons.codec.binary.Base64;
import org.xutils.DbManager;
import org.xutils.db.sqlite.WhereBuilder;
import org.xutils.ex.DbException;
import org.xutils.x;

public class SPUtil {

    /**
     * Type codes passed as returnType or valueType to readConfig and saveConfig. A code outside 1
     * to 5 matches no case, so readConfig returns null and saveConfig puts nothing, though it
     * still commits the empty editor when asked.
     */
    public final static int INTEGER_TYPE = 1;
    public final static int BOOLEAN_TYPE = 2;
    public final static int FLOAT_TYPE   = 3;
    public final static int LONG_TYPE    = 4;
    public final static int STRING_TYPE  = 5;

    /*
     * HLY SERVER
     */

    public static String getServer(Context mContext) {
        String server = "";
        TelephonyManager tm = (TelephonyManager) mContext.getSystemService(Context.TELEPHONY_SERVICE);
        // The flag defaults to true, so before any setServer call the production address is used
        // and only a stored false switches to the test address. Each address also falls back to
        // its built-in default when its own key is missing.
        Boolean isLogin = SPUtil.readBoolean(mContext, "server_type", true);
        if (true == isLogin) {
            server = SPUtil.readString(mContext, "server_prod_url", "http://apphome.company.example:9891");    //生产
        } else {
            server = SPUtil.readString(mContext, "server_test_url", "http://apphome.company.example:9892");   //测试
        }
        return server;
    }

    public static void setServer(Context mContext, boolean isLogged, String prod_url, String test_url) {
        // All three values are committed at once, so the next getServer call, and with it every
        // getURL_ method, already sees them.
        saveConfig(mContext, "server_type", isLogged, BOOLEAN_TYPE, true);
        saveConfig(mContext, "server_prod_url", prod_url, STRING_TYPE, true);
        saveConfig(mContext, "server_test_url", test_url, STRING_TYPE, true);
    }

    /**
     * Every getURL_ method re-reads the server choice on each call, so a setServer change takes
     * effect without a restart. Each result ends in "?", ready for query parameters to be
     * appended.
     */
    public static String getURL_Recall(Context mContext) {
        return getServer(mContext) + "/Recall.ashx?";
    }

    public static String getURL_LOGIN(Context mContext) {
        return getServer(mContext) + "/Order.ashx?";
    }

    public static String getURL_SIGN(Context mContext) {
        return getServer(mContext) + "/UploadFile.ashx?";
    }

    public static String getURL_RECEIVE(Context mContext) {
        return getServer(mContext) + "/inawbno.ashx?";
    }

    public static String getURL_SceneBarcode(Context mContext) {
        return getServer(mContext) + "/SceneBarcode.ashx?";
    }

    public static String getURL_BaseData(Context mContext) {
        return getServer(mContext) + "/basedata.ashx?";
    }

    public static String getURL_depot(Context mContext) {
        return getServer(mContext) + "/depot.ashx?";
    }

    public static String getURL_takegoods(Context mContext) {
        return getServer(mContext) + "/takegoods.ashx?";
    }

    public static String getURL_Taishi(Context mContext) {
        return getServer(mContext) + "/ApiTaishi.ashx?";
    }

    public static String getURL_TALK(Context mContext) {
        return getServer(mContext) + "/Talk.ashx?";
    }

    public static String getURL_wms(Context mContext) {
        // Unlike the other getURL_ methods, this address is a stored value of its own: it does not
        // go through getServer and ignores the server_type flag.
        return SPUtil.readString(mContext, "server_wms_url", "http://wms.partner.example/Interface/");
    }

    /*
     * HLY SHARED
     */
    public static int getSyncDays(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        // Defaults to 1 when no value has been saved.
        return share.getInt("SHARE_UPDATE_DATA_DAY", 1);
    }

    public static void setSyncDays(Context mContext, int days) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = share.edit();
        edit.putInt("SHARE_UPDATE_DATA_DAY", days);
        // commit writes synchronously, so the value is on disk before the method returns.
        edit.commit();
    }

    public static String getLastSyncDate(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        // Returns "" rather than null until setLastSyncDate has stored a value.
        return share.getString("SHARE_LAST_SYNC_DATE", "");
    }

    public static void setLastSyncDate(Context mContext, String value) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = share.edit();
        edit.putString("SHARE_LAST_SYNC_DATE", value);
        edit.commit();
    }

    /**
     * User id, token and name have only getters among these helpers; saveConfig with the same
     * SHARE_ key is the way to write them here.
     */
    public static String getUserId(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        return share.getString("SHARE_USER_ID", "");
    }

    public static String getUserToken(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        return share.getString("SHARE_TOKEN", "");
    }

    public static String getUserName(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        return share.getString("SHARE_USER_NAME", "");
    }

    public static String getUserDeptArea(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        return share.getString("SHARE_DEPT_AREA", "");
    }

    public static void setUserDeptArea(Context mContext, String value) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = share.edit();
        edit.putString("SHARE_DEPT_AREA", value);
        edit.commit();
    }

    public static String getUserDeptCity(Context mContext) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        return share.getString("SHARE_DEPT_FCITY", "");
    }

    public static void setUserDeptCity(Context mContext, String value) {
        SharedPreferences share = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);

        SharedPreferences.Editor edit = share.edit();
        edit.putString("SHARE_DEPT_FCITY", value);
        edit.commit();
    }

    public static String readString(Context context, String keyValue) {
        SharedPreferences share    = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        String            defValue = "";
        return share.getString(keyValue, defValue);
    }

    public static String readString(Context context, String keyValue, Object defaultValue) {
        SharedPreferences share = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        // The default is cast to String, so a non-String default throws ClassCastException, and a
        // null default returns null for a missing key.
        String            value = share.getString(keyValue, (String) defaultValue);
        return value;
    }

    /**
     * The overloads without a default read a missing key as 0 for int, 0L for long, true for
     * boolean and "" for String.
     */
    public static Integer readInt(Context context, String keyValue) {
        SharedPreferences share    = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        Integer           defValue = 0;
        return share.getInt(keyValue, defValue);
    }

    public static Integer readInt(Context context, String keyValue, Integer defaultValue) {
        SharedPreferences share = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        // A null Integer default is unboxed for getInt and throws NullPointerException. The same
        // holds for the Boolean and Long overloads.
        Integer           value = share.getInt(keyValue, defaultValue);
        return value;
    }

    public static Boolean readBoolean(Context context, String keyValue) {
        SharedPreferences share    = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        // Missing booleans read as true, not false, so an unset flag counts as on.
        Boolean           defValue = true;
        return share.getBoolean(keyValue, defValue);
    }

    public static Boolean readBoolean(Context context, String keyValue, Boolean defaultValue) {
        SharedPreferences share = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        Boolean           value = share.getBoolean(keyValue, defaultValue);
        return value;
    }

    public static Long readLong(Context context, String keyValue) {
        SharedPreferences share    = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        Long              defValue = 0L;
        return share.getLong(keyValue, defValue);
    }

    public static Long readLong(Context context, String keyValue, Long defaultValue) {
        SharedPreferences share = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        Long              value = share.getLong(keyValue, defaultValue);
        return value;
    }

    /**
     * Picks the getter by returnType and casts defaultValue to the matching wrapper, so the
     * default must be of that type. For example, readConfig(ctx, "server_type", true,
     * BOOLEAN_TYPE) returns a Boolean, while passing "true" as the default throws
     * ClassCastException.
     */
    public static Object readConfig(Context context, String keyValue, Object defaultValue, int returnType) {
        SharedPreferences share = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);

        Object obj = null;
        switch (returnType) {

            case INTEGER_TYPE:
                obj = share.getInt(keyValue, (Integer) defaultValue);
                break;

            case BOOLEAN_TYPE:
                obj = share.getBoolean(keyValue, (Boolean) defaultValue);
                break;

            case FLOAT_TYPE:
                obj = share.getFloat(keyValue, (Float) defaultValue);
                break;

            case LONG_TYPE:
                obj = share.getLong(keyValue, (Long) defaultValue);
                break;

            case STRING_TYPE:
                obj = share.getString(keyValue, (String) defaultValue);
                break;

        }

        return obj;
    }

    /**
     * Same as the four-argument readConfig, but it reads the preferences file named by loginSave
     * instead of SP_HLY.
     */
    public static Object readConfig(Context context, String loginSave, String keyValue, Object defaultValue, int returnType) {
        SharedPreferences share = context.getSharedPreferences(loginSave, Context.MODE_PRIVATE);

        Object obj = null;
        switch (returnType) {

            case INTEGER_TYPE:
                obj = share.getInt(keyValue, (Integer) defaultValue);
                break;

            case BOOLEAN_TYPE:
                obj = share.getBoolean(keyValue, (Boolean) defaultValue);
                break;

            case FLOAT_TYPE:
                obj = share.getFloat(keyValue, (Float) defaultValue);
                break;

            case LONG_TYPE:
                obj = share.getLong(keyValue, (Long) defaultValue);
                break;

            case STRING_TYPE:
                obj = share.getString(keyValue, (String) defaultValue);
                break;

        }

        return obj;
    }

    /**
     * Writes one typed value to SP_HLY. The edit lives only in this local editor, so with isCommit
     * false nothing is stored. The value must match valueType or the cast throws
     * ClassCastException.
     */
    public static void saveConfig(Context context, String keyValue, Object value, int valueType, boolean isCommit) {
        SharedPreferences share = context.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = share.edit();

        switch (valueType) {

            case INTEGER_TYPE:
                editor.putInt(keyValue, (Integer) value);
                break;

            case BOOLEAN_TYPE:
                editor.putBoolean(keyValue, (Boolean) value);
                break;

            case FLOAT_TYPE:
                editor.putFloat(keyValue, (Float) value);
                break;

            case LONG_TYPE:
                editor.putLong(keyValue, (Long) value);
                break;

            case STRING_TYPE:
                editor.putString(keyValue, (String) value);
                break;

        }

        if (isCommit) {
            editor.commit();
        }
    }

    /**
     * Same as the five-argument saveConfig, but it writes to the file named by loginSave.
     */
    public static void saveConfig(Context context, String loginSave, String keyValue, Object value, int valueType, boolean isCommit) {
        SharedPreferences share = context.getSharedPreferences(loginSave, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = share.edit();

        switch (valueType) {

            case INTEGER_TYPE:
                editor.putInt(keyValue, (Integer) value);
                break;

            case BOOLEAN_TYPE:
                editor.putBoolean(keyValue, (Boolean) value);
                break;

            case FLOAT_TYPE:
                editor.putFloat(keyValue, (Float) value);
                break;

            case LONG_TYPE:
                editor.putLong(keyValue, (Long) value);
                break;

            case STRING_TYPE:
                editor.putString(keyValue, (String) value);
                break;

        }

        if (isCommit) {
            editor.commit();
        }
    }

    /**
     * Always commits. isReal chooses which argument is stored: value when true, realValue when
     * false. For example, isReal false with value 5 and realValue 0 stores 0 under keyValue.
     */
    public static void saveConfig(Context context, String loginSave, String keyValue, Object value, int valueType, boolean isReal, Object realValue) {
        SharedPreferences share = context.getSharedPreferences(loginSave, Context.MODE_PRIVATE);

        SharedPreferences.Editor editor = share.edit();
        switch (valueType) {

            case INTEGER_TYPE:
                if (isReal) {
                    editor.putInt(keyValue, (Integer) value);
                } else {
                    editor.putInt(keyValue, (Integer) realValue);
                }
                break;

            case BOOLEAN_TYPE:
                if (isReal) {
                    editor.putBoolean(keyValue, (Boolean) value);
                } else {
                    editor.putBoolean(keyValue, (Boolean) realValue);
                }
                break;

            case FLOAT_TYPE:
                if (isReal) {
                    editor.putFloat(keyValue, (Float) value);
                } else {
                    editor.putFloat(keyValue, (Float) realValue);
                }
                break;

            case LONG_TYPE:
                if (isReal) {
                    editor.putLong(keyValue, (Long) value);
                } else {
                    editor.putLong(keyValue, (Long) realValue);
                }
                break;

            case STRING_TYPE:
                if (isReal) {
                    editor.putString(keyValue, (String) value);
                } else {
                    editor.putString(keyValue, (String) realValue);
                }
                break;

        }

        editor.commit();
    }

    /**
     * Serializes the whole list with Java serialization, Base64-encodes the bytes and stores them
     * as one string, so the list and every Dept in it must be Serializable. An IOException such as
     * NotSerializableException is printed and nothing is saved.
     */
    public static void saveDepts(Context context, List<Dept> value) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_DEPTS", Context.MODE_PRIVATE);

        ByteArrayOutputStream baos;
        baos = new ByteArrayOutputStream();
        try {
            ObjectOutputStream oos = new ObjectOutputStream(baos);
            oos.writeObject(value);
            String value_base64 = new String(Base64.encodeBase64(baos.toByteArray()));

            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString("SHARE_DEPTS", value_base64);
            editor.commit();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reverses saveDepts. Any stream or class failure is printed and the method returns null
     * instead of throwing, so callers must handle null.
     */
    @SuppressWarnings("unchecked")
    public static List<Dept> readDepts(Context context) {
        List<Dept> list = null;

        SharedPreferences sharedPreferences = context.getSharedPreferences("SP_DEPTS", Context.MODE_PRIVATE);
        String            stored            = sharedPreferences.getString("SHARE_DEPTS", "");
        byte[]            value_base64      = Base64.decodeBase64(stored.getBytes());

        ByteArrayInputStream baos = new ByteArrayInputStream(value_base64);
        try {
            ObjectInputStream ois = new ObjectInputStream(baos);
            try {
                // The cast is unchecked, so the element type is not verified here; a stored list
                // of another type only fails when its elements are used.
                list = (List<Dept>) ois.readObject();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        } catch (StreamCorruptedException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return list;
    }

    /**
     * Clears every key in both files, including user fields, sync settings and the server choice,
     * so getServer falls back to the production default afterwards. Printer addresses in the
     * database are not touched.
     */
    public static void del_for_logout(Context mContext) {
        /**************************************************************
         ** 删除配置
         **************************************************************/
        SharedPreferences          settings = mContext.getSharedPreferences("SP_HLY", Context.MODE_PRIVATE);
        SharedPreferences.Editor   editor   = settings.edit();
        editor.clear();
        editor.commit();

        SharedPreferences        settings_Depts = mContext.getSharedPreferences("SP_DEPTS", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor_Depts   = settings_Depts.edit();
        editor_Depts.clear();
        editor_Depts.commit();
    }

    /**
     * Replaces the printer entry for index by deleting rows with that index and then saving one
     * new row, so this method leaves at most one row per index. A DbException is printed, not
     * rethrown.
     */
    public static void saveMacToDB(Context context, int index, String value) {
        DbManager db = x.getDb(DBUtil.getDbConfig(context));

        try {
            List<Printer> printers = db.selector(Printer.class).where("index", "=", index).findAll();
            if (null != printers && printers.size() > 0) {
                db.delete(Printer.class, WhereBuilder.b("index", "=", index));
            }

            Printer printer = new Printer();
            printer.setIndex(index);
            printer.setMacAddress(value);

            db.save(printer);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first matching row's address, or "" when there is no row or the query fails.
     */
    public static String readMacFromDB(Context context, int index) {
        String     result = "";
        DbManager  db     = x.getDb(DBUtil.getDbConfig(context));

        try {
            List<Printer> printers = db.selector(Printer.class).where("index", "=", index).findAll();
            if (null != printers && printers.size() > 0) {
                result = printers.get(0).getMacAddress();
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        return result;
    }

    public static String getDeviceId(Context context) {
        String device_id = "";
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // Without READ_PHONE_STATE the method returns "" and TelephonyManager is never queried.
        int permissionCheck = ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            device_id = tm.getDeviceId();
        }
        return device_id;
    }
}
