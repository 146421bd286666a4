/*
 * Watches the SMS content provider and, on each change, reads the newest inbox row. It posts that
 * row's {address, body} pair to a SmsCaptchaHandler. That handler is also the Handler passed to
 * ContentObserver, so onChange runs on its thread. Call registerSMSObserver after construction and
 * unregisterSMSObserver to stop. Unregistering also drops the handler, so a late onChange posts
 * nothing.
 */
package com.misara.utils.sms;

import android.app.Activity;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;

/**
 * Smsobserver
 */
public class SmsCaptchaObserver extends ContentObserver {


    /**
     * Serves both as the observer's dispatch handler and as the target of posted messages.
     * unregisterSMSObserver nulls it.
     */
    private SmsCaptchaHandler mHandler;
    //全局context
    private Context mContext;
    /**
     * The what code that SmsCaptchaHandler.handleMessage switches on.
     */
    public static final int MSG_RECEIVED_CODE = 1001;//接收到短信

    public interface SmsCallback {
        /**
         * sms message
         *
         * @param phoneNumber
         * @param smsBody
         */
        void onSmsMessage(String phoneNumber, String smsBody);
    }

    /**
     * Only this constructor sets mContext. Register, unregister and onChange all depend on it.
     */
    public SmsCaptchaObserver(Activity activity, SmsCallback smsCallback) {
        this(new SmsCaptchaHandler(smsCallback));
        mContext = activity;
    }


    private SmsCaptchaObserver(SmsCaptchaHandler handler) {
        super(handler);
        this.mHandler = handler;
    }

    public void registerSMSObserver() {
        try {
            Uri SMS_INBOX = Uri.parse("content://sms");
            if (mContext != null) {
                mContext.getContentResolver().registerContentObserver(SMS_INBOX, true, this);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void unregisterSMSObserver() {
        try {
            if (mContext != null) {
                mContext.getContentResolver().unregisterContentObserver(this);
            }
            if (mHandler != null) {
                // From here on, onChange still queries the inbox but sends no message.
                mHandler = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onChange(boolean selfChange) {
        super.onChange(selfChange);
        Uri inboxUri = Uri.parse("content://sms/inbox");

        try {

            // 获取短信收件箱Cursor对象，按时间倒序

            Cursor cursor = mContext.getContentResolver().query(inboxUri, null, null, null," date desc ");

            // 判断Cursor是否为空，要是空的就不用查询了~~~

            if (null != cursor) {

                // 判断 Cursor中是否有数据，如果有数据就取最新一条短信

                if (cursor.moveToFirst()) {
                    String phoneNumber = null;
                    String smsBody = null;
                    // Only the first row is read. Because of the "date desc" order, that is the
                    // most recently received SMS.
                    String number = cursor.getString(cursor.getColumnIndex("address"));

                    String body = cursor.getString(cursor.getColumnIndex("body"));

                    phoneNumber = number;

                    smsBody = body;
                    if (mHandler != null) {
                        // Delivered asynchronously to handleMessage with the pair stored in
                        // msg.obj.
                        mHandler.obtainMessage(MSG_RECEIVED_CODE, new String[]{phoneNumber, smsBody}).sendToTarget();
                    }
                }

                cursor.close();

            }

        } catch (Exception e) {

            e.printStackTrace();

        }

    }

    @Override
    public void onChange(boolean selfChange, Uri uri) {
        if (!uri.toString().equals("content://sms/raw")) {
            super.onChange(selfChange, uri);
        }
    }
}
