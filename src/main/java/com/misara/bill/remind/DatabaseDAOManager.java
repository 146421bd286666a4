/*
 * Keeps bill reminders in a local SQLite database, where each t_bill row can own many t_remind
 * rows linked through account_id. One lazily created instance holds the RemindDatabaseOpenHelp.
 * Each method opens a writable database through it, runs a statement or query, and maps cursor
 * rows to BillRemindEntity or RemindEntity. A bill's reminders are deleted before the bill row
 * itself.
 */
package com.misara.bill.remind;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class DatabaseDAOManager {

    public static final String TAG = "DatabaseDAOManager";
    /**
     * Set on the first getInstance call and kept afterwards.
     */
    private static DatabaseDAOManager daoManager;
    //sqlite帮助类
    private RemindDatabaseOpenHelp sqliteOpenHelper;
    //上下文
    private final Context context;

    private DatabaseDAOManager(Context context) {
        this.context = context;
        sqliteOpenHelper = new RemindDatabaseOpenHelp(context);
    }

    public static DatabaseDAOManager getInstance(Context context) {
        // Later calls return the same instance and ignore their context argument.
        if (daoManager == null) {
            daoManager = new DatabaseDAOManager(context);
        }
        return daoManager;
    }

    //打开数据库连接
    private SQLiteDatabase openContion() {
        // The first call creates the database file and tables through
        // RemindDatabaseOpenHelp.onCreate.
        return sqliteOpenHelper.getWritableDatabase();
    }

    //关闭数据库连接
    private void closeConnection(SQLiteDatabase db) {
        if (db != null) {
            db.close();
        }
    }

    public void insertABill(BillRemindEntity item) {
        SQLiteDatabase db = openContion();
        ContentValues values = new ContentValues();
        // The bill's own id becomes the primary key, because t_bill's _id does not autoincrement.
        // Inserting an id that already exists makes insert return -1, and nothing is stored.
        values.put(TableParams._ID, item.getIntId());
        // Null or empty strings are left out of the row, so those columns stay NULL.
        if (!TextUtils.isEmpty(item.getName())){
            values.put(TableParams.BILLREMIND_NAME, item.getName());
        }
        if (!TextUtils.isEmpty(item.getDescription())){
            values.put(TableParams.BILLREMIND_DESCRIPTION, item.getDescription());
        }
        if (!TextUtils.isEmpty(item.getPayDay())){
            values.put(TableParams.BILLREMIND_PAYDAY, item.getPayDay());

        }

        long id = db.insert(TableParams.TABLE_BILLREMIND_NAME, null, values);
        // Only a successful insert is logged, and the caller gets no result either way.
        if (id != -1) {
            Log.i(TAG,"插入成功"+ item.toString());
        }
        closeConnection(db);
    }

    public void updateBill(BillRemindEntity item) {
        SQLiteDatabase db = openContion();

        ContentValues values = new ContentValues();
        // Empty fields are skipped so the stored values are kept rather than cleared. If all three
        // are empty, ContentValues is empty, and SQLiteDatabase.update rejects that with
        // IllegalArgumentException.
        if (!TextUtils.isEmpty(item.getName())){
            values.put(TableParams.BILLREMIND_NAME, item.getName());
        }
        if (!TextUtils.isEmpty(item.getDescription())){
            values.put(TableParams.BILLREMIND_DESCRIPTION, item.getDescription());
        }
        if (!TextUtils.isEmpty(item.getPayDay())){
            values.put(TableParams.BILLREMIND_PAYDAY, item.getPayDay());
        }

        // The row is matched on item.getId() turned into text, so id 7 is bound as "7".
        db.update(TableParams.TABLE_BILLREMIND_NAME, values, "_id=?", new String[]{item.getId() + ""});
    }

    public List<BillRemindEntity> findAllRemindBill() {
        List<BillRemindEntity> list = new ArrayList<>();

        String columns[] = new String[]{TableParams._ID, TableParams.BILLREMIND_NAME, TableParams.BILLREMIND_DESCRIPTION, TableParams.BILLREMIND_PAYDAY};

        //打开数据库
        SQLiteDatabase db = openContion();
        Cursor cursor = db.query(TableParams.TABLE_BILLREMIND_NAME, columns,
                null, null, null, null, null);
        if (cursor != null) {
            // Each row becomes a new entity with reminds left unset, and an empty table yields an
            // empty list.
            while (cursor.moveToNext()) {
                BillRemindEntity item = new BillRemindEntity();
                // _id is read as an int and widened to long by setId.
                int id = cursor.getInt(cursor.getColumnIndex(TableParams._ID));
                item.setId(id);

                String name = cursor.getString(cursor.getColumnIndex(TableParams.BILLREMIND_NAME));
                item.setName(name);
                String description = cursor.getString(cursor.getColumnIndex(TableParams.BILLREMIND_DESCRIPTION));
                item.setDescription(description);

                String payDay = cursor.getString(cursor.getColumnIndex(TableParams.BILLREMIND_PAYDAY));
                item.setPayDay(payDay);


                list.add(item);
            }
            cursor.close();
        }
        return list;

    }

    public void insertARemind(RemindEntity item) {
        SQLiteDatabase db = openContion();

        ContentValues values = new ContentValues();
        // _id is omitted so that t_remind's autoincrement assigns it.
        values.put(TableParams.REMIND_DATE, item.getDate());
        values.put(TableParams.REMIND_PARENT_ID, item.getParentId());

        long id = db.insert(TableParams.TABLE_REMIND_NAME, null, values);
        if (id != -1) {
            Log.i(TAG,"插入成功");
        }
        closeConnection(db);

    }
    //根据账标主键查询
    public ArrayList<RemindEntity> findBillAllRemind(int pid) {
        // Holds every reminder whose account_id equals pid, and stays empty when none match.
        ArrayList<RemindEntity> list = new ArrayList<>();

        String columns[] = new String[]{TableParams._ID, TableParams.REMIND_DATE, TableParams.REMIND_PARENT_ID};

        //打开数据库
        SQLiteDatabase db = openContion();
        Cursor cursor = db.query(TableParams.TABLE_REMIND_NAME, columns,
                TableParams.REMIND_PARENT_ID + "=?", new String[]{pid + ""}, null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                RemindEntity item = new RemindEntity();
                int id = cursor.getInt(cursor.getColumnIndex(TableParams._ID));
                item.setId(id);

                long date = cursor.getLong(cursor.getColumnIndex(TableParams.REMIND_DATE));
                item.setDate(date);

                int parId = cursor.getInt(cursor.getColumnIndex(TableParams.REMIND_PARENT_ID));
                item.setParentId(parId);

                list.add(item);
            }
            cursor.close();
        }
        return list;
    }

    /**
     * Reminders are removed first, then the t_bill row whose _id equals pid.
     */
    public void deleteABillDelete(int pid) {
        //删除所有以pid为父节点的子项
        SQLiteDatabase db = openContion();
        int remindDelId = db.delete(TableParams.TABLE_REMIND_NAME, TableParams.REMIND_PARENT_ID + "=?", new String[]{pid + ""});
        if (remindDelId != -1) {
            Log.i(TAG,"删除" + pid + "的账单的所有提醒成功");
        }
        int rows = db.delete(TableParams.TABLE_BILLREMIND_NAME, TableParams._ID + "=?", new String[]{pid + ""});
        if (rows != -1) {
            Log.i(TAG,"删除" + pid + "的账单的所有提醒成功");
        }
    }

    /**
     * Returns null when no reminder has this id, and because _id is unique at most one row is
     * read.
     */
    public RemindEntity findRemindId(int rid) {
        RemindEntity item = null;

        String columns[] = new String[]{TableParams._ID, TableParams.REMIND_DATE, TableParams.REMIND_PARENT_ID};

        //打开数据库
        SQLiteDatabase db = openContion();
        Cursor cursor = db.query(TableParams.TABLE_REMIND_NAME, columns,
                TableParams._ID + "=?", new String[]{rid + ""}, null, null, null);
        // On a fresh cursor, moveToNext moves to the first row and returns false when there is
        // none.
        if (cursor != null && cursor.moveToNext()) {
            item = new RemindEntity();
            int id = cursor.getInt(cursor.getColumnIndex(TableParams._ID));
            item.setId(id);

            long date = cursor.getLong(cursor.getColumnIndex(TableParams.REMIND_DATE));
            item.setDate(date);

            int parId = cursor.getInt(cursor.getColumnIndex(TableParams.REMIND_PARENT_ID));
            item.setParentId(parId);
        }
        if (cursor != null) {
            cursor.close();
        }
        return item;
    }

    /**
     * Returns null when no bill has this id, and otherwise maps the single matching row.
     */
    public BillRemindEntity findBillId(int rid) {
        BillRemindEntity item = null;

        String columns[] = new String[]{TableParams._ID, TableParams.BILLREMIND_NAME, TableParams.BILLREMIND_DESCRIPTION, TableParams.BILLREMIND_PAYDAY};

        //打开数据库
        SQLiteDatabase db = openContion();
        Cursor cursor = db.query(TableParams.TABLE_BILLREMIND_NAME, columns,
                TableParams._ID + "=?", new String[]{rid + ""}, null, null, null);
        if (cursor != null && cursor.moveToNext()) {
            item = new BillRemindEntity();
            int id = cursor.getInt(cursor.getColumnIndex(TableParams._ID));
            item.setId(id);


            String name = cursor.getString(cursor.getColumnIndex(TableParams.BILLREMIND_NAME));
            item.setName(name);

            String description = cursor.getString(cursor.getColumnIndex(TableParams.BILLREMIND_DESCRIPTION));
            item.setDescription(description);

            String payday = cursor.getString(cursor.getColumnIndex(TableParams.BILLREMIND_PAYDAY));
            item.setPayDay(payday);
        }
        if (cursor != null) {
            cursor.close();
        }
        return item;
    }
}
