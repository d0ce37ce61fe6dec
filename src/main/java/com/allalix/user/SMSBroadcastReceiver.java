/*
 * Handles incoming SMS broadcasts. It decodes each PDU and passes the first run of exactly six
 * digits to the registered listener as a verification code. Message bodies are inspected only
 * while a listener is set.
 */
package com.allalix.user;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.telephony.SmsMessage;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SMSBroadcastReceiver extends BroadcastReceiver {

    private final static String LOG_TAG = "SMSBroadcastReceiver";
    public final static String ACTION_SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

    private OnReceiveSMSListener listener;

    public interface OnReceiveSMSListener {
        void onCodeReceived(String code);
    }

    public void setOnReceiveSMSListener(OnReceiveSMSListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent.getAction().equals(ACTION_SMS_RECEIVED)) {
            Bundle bundle = intent.getExtras();
            // The SMS_RECEIVED intent carries the raw PDUs as an array under the "pdus" extra.
            Object[] pdus = (Object[]) bundle.get("pdus");
            if (pdus != null && pdus.length > 0) {
                for (Object pdu : pdus) {
                    SmsMessage smsMessage = SmsMessage.createFromPdu((byte[]) pdu);
                    String sender = smsMessage.getDisplayOriginatingAddress();
                    String content = smsMessage.getDisplayMessageBody();
                    //执行自己的业务逻辑
                    if (listener != null && content != null) {
                        // The lookarounds forbid a digit on either side: "code 123456." yields
                        // 123456, while a seven-digit run such as 1234567 gives no match.
                        Pattern continuousNumberPattern = Pattern.compile("(?<![0-9])([0-9]{6})(?![0-9])");
                        Matcher m = continuousNumberPattern.matcher(content);
                        if (m.find()) {
                            listener.onCodeReceived(m.group());
                        }
                        // Reached for each message part that has a listener and a non-null body,
                        // whether or not a code matched.
                        this.abortBroadcast();
                    }
                }
            }
        }
    }
}
