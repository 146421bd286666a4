/*
 * Table and column names shared by the DAO queries, which must match the CREATE statements in
 * RemindDatabaseOpenHelp, for example REMIND_PARENT_ID is the account_id column.
 */
package com.misara.bill.remind;

public class TableParams {

    /**
     * Both tables use this key column.
     */
    public static final String _ID = "_id";//主键
    public static final String TABLE_REMIND_NAME = "t_remind";//账单提醒表
    public static final String REMIND_DATE = "date";//提醒日期
    public static final String REMIND_PARENT_ID = "account_id";//所属账单主键

    public static final String TABLE_BILLREMIND_NAME = "t_bill";//账单表
    public static final String BILLREMIND_NAME = "name";//账单名
    public static final String BILLREMIND_DESCRIPTION = "description";//账单描述信息
    public static final String BILLREMIND_PAYDAY = "pay_day";//还款日期
}
