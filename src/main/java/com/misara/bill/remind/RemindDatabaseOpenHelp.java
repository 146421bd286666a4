/*
 * Creates and versions the SQLite file that holds the t_bill and t_remind tables used by
 * DatabaseDAOManager. onCreate runs both CREATE statements the first time the database is opened.
 * onUpgrade drops and recreates both tables, so raising DB_VERSION discards every stored bill and
 * reminder.
 */
package com.misara.bill.remind;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class RemindDatabaseOpenHelp extends SQLiteOpenHelper {

    //数据库名称
    public static final String DB_NAME = "remind.db";
    //数据库版本号
    public static final int DB_VERSION = 1;

    /**
     * Columns other than _id have no declared type, so SQLite keeps each value as it is given. _id
     * has no autoincrement, so callers supply it.
     */
    private static final String BILLITEM_SQL = "create table t_bill(_id integer primary key,name,description,pay_day);";

    /**
     * _id autoincrements, and account_id holds the owning t_bill _id without any foreign key
     * constraint.
     */
    private static final String REMIND_SQL = "create table t_remind(_id integer primary key autoincrement,date,account_id integer);";

    public RemindDatabaseOpenHelp(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        Log.i("info",BILLITEM_SQL);
        db.execSQL(BILLITEM_SQL);
        Log.i("info",REMIND_SQL);
        db.execSQL(REMIND_SQL);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        //表结构发生变化
        //1.删除表
        if (newVersion > oldVersion) {
            db.execSQL("drop table if exists t_bill;");
            db.execSQL("drop table if exists t_remind;");
            onCreate(db);
        }

    }
}
