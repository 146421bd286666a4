/*
 * Receives the messages that the SMS observer posts and looks in the SMS body for a verification
 * code of 4 to 8 digits. The body is only searched if it contains a fixed bracketed marker. The
 * sender and the code are then passed to the callback given at construction.
 */
package com.misara.utils.sms;

import android.os.Handler;
import android.os.Message;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 获取验证码handler
 */

public class SmsCaptchaHandler extends Handler {
    /**
     * May be null, in which case received messages are dropped without parsing.
     */
    private SmsCaptchaObserver.SmsCallback mCallback;

    public SmsCaptchaHandler(SmsCaptchaObserver.SmsCallback callback) {
        mCallback = callback;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case SmsCaptchaObserver.MSG_RECEIVED_CODE:
                // Expected to be the two-element array {address, body} that the observer builds
                // from the newest inbox row.
                String[] message = (String[]) msg.obj;
                //处理消息的内容，判断是否是验证码
                if (message != null && message.length == 2) {
                    if (mCallback != null) {
                        // filter returns {null, null} when there is no match, so the callback is
                        // still invoked, with both arguments null.
                        String[] filter = filter(message[0], message[1]);
                        //传出验证码用于自动填充
                        mCallback.onSmsMessage(filter[0], filter[1]);
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * 过滤短信，只要符合短信的规则，则获取接收到的验证码数字
     *
     * @param phoneNumber
     * @param smsBody
     */
    private String[] filter(String phoneNumber, String smsBody) {
        if (smsBody.contains("【示例应用】")) {
            // Greedy search for 4 to 8 digits. In "code 123456, valid 5 min" the first run found
            // is "123456". A run of nine digits such as "123456789" yields "12345678".
            Pattern pattern = Pattern.compile("(\\d{4,8})");
            Matcher matcher = pattern.matcher(smsBody);
            // The return inside the loop means only the first match is used.
            while (matcher.find()) {
                return new String[]{phoneNumber, matcher.group(0)};
            }
        }

        return new String[]{null, null};
    }
}
