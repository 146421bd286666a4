/*
 * Receives an Intent holding result data to pass back.
 */
package com.misara.bill.other;

import android.content.Intent;

public interface ActivitySetResultCallBack {


    void setDataResult(Intent data);
}
